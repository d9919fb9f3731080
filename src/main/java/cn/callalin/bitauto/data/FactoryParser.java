/*
 * Deserializes a JSON array into factory entities. parse forwards its source text to
 * parseFactories unchanged.
 */
package cn.callalin.bitauto.data;

import cn.callalin.android.wuhan.api.parser.Parser;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class FactoryParser extends Parser {

	@Override
	public Object parse(String source) {
		return parseFactories(source);
	}
	
	public List<FactoryEntity> parseFactories(String source) {
		return JSON.parseObject(source, new FactoryListType(this));
	}

}
