/*
 * Reads a JSON array into a list of dealer entities. parse returns the result of parseDealers
 * without changing it.
 */
package cn.callalin.bitauto.data;

import cn.callalin.android.wuhan.api.parser.Parser;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 经销商解析器
 *
 */
public class DealerParser extends Parser {

	@Override
	public Object parse(String source) {
		return parseDealers(source);
	}
	
	public List<DealerEntity> parseDealers(String source) {
		// The list type object is created per call and holds the parser that built it.
		return JSON.parseObject(source, new DealerListType(this));
	}

}
