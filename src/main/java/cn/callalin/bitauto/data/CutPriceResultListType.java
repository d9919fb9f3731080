/*
 * Keeps the generic type List<CutPriceResultEntity> in a TypeReference subclass, so that fastjson
 * knows which elements to create.
 */
package cn.callalin.bitauto.data;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

class CutPriceResultListType extends TypeReference<List<CutPriceResultEntity>> {
	
	final CutPriceResultParser parser;

	CutPriceResultListType(CutPriceResultParser parser) {
		this.parser = parser;
	}

}
