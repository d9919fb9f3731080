package cn.callalin.bitauto.data;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

/**
 * Subclassing fixes List<SerialEntity> for fastjson at runtime.
 */
class SerialListType extends TypeReference<List<SerialEntity>> {
	
	final SerialParser parser;

	SerialListType(SerialParser parser) {
		this.parser = parser;
	}

}
