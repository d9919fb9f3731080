/*
 * Parses the whole response body as a decimal integer and returns it boxed.
 */
package com.miravex.choosecar.lib.jsonparser;

import com.miravex.choosecar.lib.volley.parser.JsonParser;

public class IntegerParser extends JsonParser{

	@Override
	protected Object parseResult(String resultJson) {
		return Integer.valueOf(resultJson);
	}

}
