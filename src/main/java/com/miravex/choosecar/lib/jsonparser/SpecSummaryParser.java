/*
 * Builds a SpecSummaryEntity from one response object. Spec-level fields such as logos, prices,
 * displacement, transmission, drive type and body structure come first. Then the paging totals,
 * and then one SpecSummaryDealerEntity for each element of "dealerlist", filled through its inner
 * dealer entity and appended to the summary's dealer resource list. Any missing key throws
 * JSONException.
 */
package com.miravex.choosecar.lib.jsonparser;

import com.miravex.choosecar.lib.ui.car.entity.SpecSummaryDealerEntity;
import com.miravex.choosecar.lib.ui.car.entity.SpecSummaryEntity;
import com.miravex.choosecar.lib.volley.parser.JsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @title: SpecSummaryParser
 * @include: SpecSummaryParser.java
 * @description: 车款概要页
 */
public class SpecSummaryParser extends JsonParser {

	@Override
	protected Object parseResult(String resultJson) throws JSONException {
		JSONObject jsonObject = new JSONObject(resultJson);

		SpecSummaryEntity item = new SpecSummaryEntity();

		item.setBrandLogo(jsonObject.getString("brandlogo"));
		item.setFctName(jsonObject.getString("fctname"));
		item.setLevelName(jsonObject.getString("levelname"));
		item.setLogo(jsonObject.getString("logo"));
		item.setPicCount(jsonObject.getInt("piccount"));

		item.setMinPrice(jsonObject.getString("minprice"));
		item.setFacPrice(jsonObject.getString("facprice"));
		item.setDisplacement(jsonObject.getString("displacement"));
		item.setTransmission(jsonObject.getString("transmission"));
		item.setDriver(jsonObject.getString("drivertype"));
		item.setStructure(jsonObject.getString("structure"));
		JSONArray jsonArray = jsonObject.getJSONArray("dealerlist");
		// Paging totals come from the top-level object, not from the dealer array, so they
		// describe all dealers rather than only this page.
		item.getDealerList().total = jsonObject.getInt("rowcount");
		item.getDealerList().pageCount = jsonObject.getInt("pagecount");
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject obj = jsonArray.getJSONObject(i);

			SpecSummaryDealerEntity entity = new SpecSummaryDealerEntity();
			// Each dealer field is written into the object returned by getDealerEntity(), so that
			// object must already exist inside every new SpecSummaryDealerEntity.
			entity.getDealerEntity().setDealerId(obj.getInt("dealerid"));
			entity.getDealerEntity()
					.setFullName(obj.getString("dealername"));
			entity.getDealerEntity().setShortName(
					obj.getString("dealershortname"));
			entity.getDealerEntity().setAddress(obj.getString("dealeraddress"));
			entity.getDealerEntity().setDealerPrice(
					obj.getString("dealerprice"));
			entity.getDealerEntity().setPhone(obj.getString("dealerphone"));
			// The 24-hour, phone-auth and promotion flags are kept as raw ints.
			entity.getDealerEntity().setIs24Hour(obj.getInt("dealeris24hour"));
			entity.getDealerEntity().setIsPhoneAuth(
					obj.getInt("dealerisauth"));
			entity.getDealerEntity().setIsPromotion(
					obj.getInt("ispromotion"));
			entity.getDealerEntity().setBussinessArea(
					obj.getString("orderrange"));

			entity.getDealerEntity().setBaiduLat(
					obj.getDouble("latbaidu"));
			entity.getDealerEntity().setBaiduLon(
					obj.getDouble("lonbaidu"));
			entity.getDealerEntity().setDistance(
					obj.getDouble("distance") + "");
			
			entity.getDealerEntity().setHJK(obj.getBoolean("ishjkdealer"));

			item.getDealerList().resourceList.add(entity);
		}

		return item;
	}

}
