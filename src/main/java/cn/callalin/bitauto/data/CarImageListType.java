/*
 * Carries the List<CarImageEntity> type argument that fastjson reads when CarImageParser
 * deserializes image data.
 */
package cn.callalin.bitauto.data;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

class CarImageListType extends TypeReference<List<CarImageEntity>> {
	
	final CarImageParser parser;

	CarImageListType(CarImageParser parser) {
		this.parser = parser;
	}

}
