/*
 * Turns a JSON envelope with returncode, message and result fields into a Response and leaves
 * decoding the result to subclasses. All three fields are required, and a missing one throws
 * JSONException.
 */
package com.miravex.choosecar.lib.volley.parser;

import com.miravex.choosecar.lib.utils.LogHelper;
import com.miravex.choosecar.lib.volley.entry.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonParser<T> {

	public Response parser(String json) throws JSONException {
		LogHelper.i(this, json);
		JSONObject object = new JSONObject(json);
		int returnCode = object.getInt("returncode");
		String message = object.getString("message");
		String result = object.getString("result");
		T t = null;
		// For codes that are neither 0 nor start with 9, parseResult is skipped and the Response
		// carries null data.
		if(returnCode == 0 || (returnCode + "").startsWith("9")) {
			t = parseResult(result);
		}
		Response response = new Response(returnCode, message, t);
		return response;
	}
	
	protected abstract T parseResult(String object) throws JSONException;
}
