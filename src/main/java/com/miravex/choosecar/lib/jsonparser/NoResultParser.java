/*
 * Logs the raw response body and returns null, for requests whose reply carries nothing to parse.
 */
package com.miravex.choosecar.lib.jsonparser;

import com.miravex.choosecar.lib.utils.LogHelper;
import com.miravex.choosecar.lib.volley.parser.JsonParser;

/**
 * 
 * @title: NoResultParser
 * @include: NoResultParser.java
 * @description: 不需要进行业务解析
 */
public class NoResultParser extends JsonParser {

	@Override
	protected Object parseResult(String resultJson) {
		LogHelper.i(this, "resultJson:"+resultJson);
		return null;
	}

}
