/*
 * Converts a JSON array into cut-price result entities. The untyped parse entry point simply
 * forwards to the typed method.
 */
package cn.callalin.bitauto.data;

import cn.callalin.android.wuhan.api.parser.Parser;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class CutPriceResultParser extends Parser {

	@Override
	public Object parse(String source) {
		return parseCutPriceResults(source);
	}
	
	public List<CutPriceResultEntity> parseCutPriceResults(String source) {
		// Every element of the array is mapped onto a new CutPriceResultEntity through the
		// entity's setters.
		return JSON.parseObject(source, new CutPriceResultListType(this));
	}

}
