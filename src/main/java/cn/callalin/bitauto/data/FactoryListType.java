/*
 * Records List<FactoryEntity> as the type argument so that fastjson can build typed factory lists.
 */
package cn.callalin.bitauto.data;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

class FactoryListType extends TypeReference<List<FactoryEntity>> {
	
	final FactoryParser parser;

	FactoryListType(FactoryParser parser) {
		this.parser = parser;
	}

}
