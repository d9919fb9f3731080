/*
 * Gives fastjson the concrete List<DealerEntity> type when DealerParser reads dealer data.
 */
package cn.callalin.bitauto.data;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

class DealerListType extends TypeReference<List<DealerEntity>> {
	
	final DealerParser parser;

	DealerListType(DealerParser parser) {
		this.parser = parser;
	}

}
