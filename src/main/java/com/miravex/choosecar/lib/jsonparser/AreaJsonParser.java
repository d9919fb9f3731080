/*
 * Turns a response whose "list" array holds area records into a list of AreaEntity, reading id,
 * areaname and firstcharacter from each record.
 */
package com.miravex.choosecar.lib.jsonparser;

import com.miravex.choosecar.lib.ui.more.entity.AreaEntity;
import com.miravex.choosecar.lib.volley.parser.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @title: AreaJsonParser
 * @include: AreaJsonParser.java
 * @description: 地区列表解析器
 */
public class AreaJsonParser extends JsonParser<List<AreaEntity>> {

	@Override
	protected List<AreaEntity> parseResult(String resultJson) throws JSONException {
		List<AreaEntity> entities = new ArrayList<AreaEntity>();
		// A missing "list" key or a missing field in any record throws JSONException, so no
		// partial list is returned; an empty array gives an empty list.
		JSONArray jsonArray = new JSONObject(resultJson).getJSONArray("list");
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			AreaEntity entity = new AreaEntity();
			entity.setAreaId(jsonObject.getInt("id"));
			entity.setName(jsonObject.getString("areaname"));
			entity.setLetter(jsonObject.getString("firstcharacter"));
			entities.add(entity);
		}
		return entities;
	}

}
