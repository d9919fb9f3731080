package com.miravex.choosecar.lib.jsonparser;

import com.miravex.choosecar.lib.entity.SpecEntity;
import com.miravex.choosecar.lib.volley.parser.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a dealer's spec list for the order form: result.list of {specid, specname, price}.
 */
public class SubmitOrderSpecParser extends JsonParser<List<SpecEntity>> {

	@Override
	protected List<SpecEntity> parseResult(String resultJson) throws JSONException {
		List<SpecEntity> entities = new ArrayList<SpecEntity>();
		JSONArray array = new JSONObject(resultJson).getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			SpecEntity entity = new SpecEntity();
			entity.setSpecId(obj.getInt("specid"));
			entity.setSpecName(obj.getString("specname"));
			entity.setFctPrice(obj.getString("price"));
			entities.add(entity);
		}
		return entities;
	}

}
