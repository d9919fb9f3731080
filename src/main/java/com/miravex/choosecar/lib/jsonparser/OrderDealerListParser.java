/*
 * Builds an OrderDealerEntity from a response holding the spec id and a "list" array of dealers,
 * adding one DealerEntity per element to the entity's own dealer list.
 */
package com.miravex.choosecar.lib.jsonparser;

import com.miravex.choosecar.lib.entity.DealerEntity;
import com.miravex.choosecar.lib.ui.order.entity.OrderDealerEntity;
import com.miravex.choosecar.lib.volley.parser.JsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDealerListParser extends JsonParser<OrderDealerEntity> {

	@Override
	protected OrderDealerEntity parseResult(String resultJson) throws JSONException {
		JSONObject baseObject = new JSONObject(resultJson);
		OrderDealerEntity dListEntity = new OrderDealerEntity();
		dListEntity.setSpecId(baseObject.getInt("specid"));
		JSONArray array = baseObject.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			DealerEntity dEntity = new DealerEntity();
			dEntity.setDealerId(object.getInt("dealerid"));
			dEntity.setShortName(object.getString("dealername"));
			dEntity.setAddress(object.getString("address"));
			// ishjkdealer must be a JSON boolean; a numeric flag such as 1 makes getBoolean throw
			// and fails the whole parse.
			dEntity.setHJK(object.getBoolean("ishjkdealer"));
			// Adds to the list returned by getDealerList(), so that getter must return an existing
			// mutable list.
			dListEntity.getDealerList().add(dEntity);
		}
		return dListEntity;
	}

}
