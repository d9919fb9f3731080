/*
 * Captures the type List<BitAutoCarEntity> so that fastjson can build a typed car list for
 * BitAutoCarParser.
 */
package cn.callalin.bitauto.data;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

class BitAutoCarListType extends TypeReference<List<BitAutoCarEntity>> {
	
	final BitAutoCarParser parser;

	BitAutoCarListType(BitAutoCarParser parser) {
		this.parser = parser;
	}

}
