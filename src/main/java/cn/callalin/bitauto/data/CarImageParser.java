/*
 * Deserializes a JSON array into car image entities. parse hands back the same typed list as
 * parseCarImages.
 */
package cn.callalin.bitauto.data;

import cn.callalin.android.wuhan.api.parser.Parser;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class CarImageParser extends Parser {

	@Override
	public Object parse(String source) {
		return parseCarImages(source);
	}
	
	public List<CarImageEntity> parseCarImages(String source) {
		return JSON.parseObject(source, new CarImageListType(this));
	}

}
