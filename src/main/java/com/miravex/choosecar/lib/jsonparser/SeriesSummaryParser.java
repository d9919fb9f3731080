/*
 * Builds a SeriesSummaryEntity in two passes over one response object. The first pass copies the
 * series-level fields: logos, media counts, level, price, factory, displacement, transmission and
 * stopped-spec count. The second pass walks "enginelist", and for each engine it turns that
 * engine's "speclist" into SeriesSummarySpecEntity objects. Those objects are grouped under the
 * engine's name in the entity's spec map. Any missing key throws JSONException and aborts the
 * whole parse.
 */
package com.miravex.choosecar.lib.jsonparser;

import com.miravex.choosecar.lib.ui.car.entity.SeriesSummaryEntity;
import com.miravex.choosecar.lib.ui.car.entity.SeriesSummarySpecEntity;
import com.miravex.choosecar.lib.volley.parser.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @title: SeriesSummaryParser
 * @include: SeriesSummaryParser.java
 * @description: 车系概要解析器
 */
public class SeriesSummaryParser extends JsonParser<SeriesSummaryEntity> {

	@Override
	protected SeriesSummaryEntity parseResult(String resultJson)
			throws JSONException {
		List<Integer> saveList=new ArrayList<Integer>();// 已经收藏的车款ID
		SeriesSummaryEntity seriesSummaryEntity = new SeriesSummaryEntity();

		JSONObject obj = new JSONObject(resultJson);

		seriesSummaryEntity.setBrandLogo(obj.getString("brandlogo"));
		seriesSummaryEntity.setLogo(obj.getString("logo"));
		seriesSummaryEntity.setVideoCount(obj.getInt("videocount"));
		seriesSummaryEntity.setPicCount(obj.getInt("piccount"));

		seriesSummaryEntity.setLevelName(obj.getString("levelname"));
		seriesSummaryEntity.setFacPrice(obj.getString("fctprice"));
		seriesSummaryEntity.setFactoryName(obj.getString("fctname"));

		seriesSummaryEntity.setDisplacement(obj.getString("displacement"));
		seriesSummaryEntity.setTransmission(obj.getString("transmission"));

		seriesSummaryEntity.setStopSpecNum(obj.getInt("stopspecnum"));

		// Each engine entry carries a display name plus its own nested spec array.
		JSONArray enginelist = obj.getJSONArray("enginelist");

		for (int i = 0; i < enginelist.length(); i++) {
			JSONObject enginejson = enginelist.getJSONObject(i);
			String name = enginejson.getString("name");

			JSONArray speclist = enginejson.getJSONArray("speclist");

			// A new list is created for each engine so that specs stay grouped by engine.
			ArrayList<SeriesSummarySpecEntity> spclessSummarySpecEntities = new ArrayList<SeriesSummarySpecEntity>();
			for (int j = 0; j < speclist.length(); j++) {
				JSONObject specjson = speclist.getJSONObject(j);
				SeriesSummarySpecEntity specEntity = new SeriesSummarySpecEntity();

				specEntity.setSpecId(specjson.getInt("id"));
				specEntity.setSpecName(specjson.getString("name"));

				specEntity.setSpecImg(specjson
						.getString("speclogo"));

				specEntity.setFacPrice(specjson
						.getString("price"));
				specEntity.setStructure(specjson
						.getString("description"));
				// paramisshow is kept as the raw int from the response.
				specEntity.setParamisshow(specjson.getInt("paramisshow"));

				// 特惠
				specEntity.setPreferential(specjson.getInt("ispreferential")==1);
				specEntity.setPv(specjson.getString("pv"));
				// 经销商
				specEntity.setDealerId(specjson.getInt("dealerid"));
				specEntity.setDealerPrice(specjson
						.getString("dealerprice"));
				specEntity.setDealerCityId(specjson.getInt("dealercityid"));
				// isimonline is stored as the raw int state, not converted to a boolean.
				specEntity.setImState(specjson.getInt("isimonline"));
				specEntity.setDealerName(specjson.getString("dealername"));
				specEntity.setDealerPhone(specjson.getString("dealerphone"));
				// 在售状态
				specEntity.setSellType(specjson.getInt("salestate"));
				if (saveList.contains(specjson.getInt("id"))) {
					specEntity.setStore(true);
				} else {
					specEntity.setStore(false);
				}

				spclessSummarySpecEntities.add(specEntity);
			}

			// Each engine's spec list is stored under the engine's name from the response.
			seriesSummaryEntity.getSpecMap().put(name, spclessSummarySpecEntities);

		}

		return seriesSummaryEntity;
	}

}
