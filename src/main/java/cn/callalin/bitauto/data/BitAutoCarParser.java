/*
 * Turns a JSON array into a list of car entities, reachable through both the generic parse hook
 * and a typed method.
 */
package cn.callalin.bitauto.data;

import cn.callalin.bitauto.api.parser.ResultParser;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class BitAutoCarParser extends ResultParser {

	@Override
	public Object parse(String source) {
		return parseCars(source);
	}
	
	public List<BitAutoCarEntity> parseCars(String source) {
		// Each call makes a new type reference, and its generic superclass tells fastjson to build
		// BitAutoCarEntity elements.
		return JSON.parseObject(source, new BitAutoCarListType(this));
	}

}
