/*
 * Turns a search response whose "wordslist" array holds matches into a list of
 * CarSearchResultEntity, copying each match's id and name in array order.
 */
package com.miravex.choosecar.lib.jsonparser;

import com.miravex.choosecar.lib.ui.car.entity.CarSearchResultEntity;
import com.miravex.choosecar.lib.volley.parser.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @title: CarSearchResultParser
 * @include: CarSearchResultParser.java
 * @description: 车型搜索结果解析器
 */
public class CarSearchResultParser extends
		JsonParser<List<CarSearchResultEntity>> {

	@Override
	protected List<CarSearchResultEntity> parseResult(String resultJson) throws JSONException {
		List<CarSearchResultEntity> entities=new ArrayList<CarSearchResultEntity>();
		JSONObject object=new JSONObject(resultJson);
		// The array sits under "wordslist", not "list" as in other responses, and a missing key or
		// field throws JSONException rather than skipping the entry.
		JSONArray array=object.getJSONArray("wordslist");
		for(int i=0;i<array.length();i++){
			JSONObject obj=array.getJSONObject(i);
			CarSearchResultEntity entity=new CarSearchResultEntity();
			entity.setId(obj.getInt("id"));
			entity.setName(obj.getString("name"));
			entities.add(entity);
		}
		return entities;
	}

}
