package cn.callalin.bitauto.data;

import cn.callalin.android.wuhan.api.parser.Parser;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Turns a JSON array string into a list of SerialEntity.
 */
public class SerialParser extends Parser {

	@Override
	public Object parse(String source) {
		return parseSerials(source);
	}
	
	/**
	 * The type reference makes fastjson build SerialEntity items through their setters.
	 */
	public List<SerialEntity> parseSerials(String source) {
		return JSON.parseObject(source, new SerialListType(this));
	}

}
