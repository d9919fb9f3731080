/*
 * Preserves the generic type List<RecentInquiryEntity> so that fastjson can instantiate recent
 * inquiry elements.
 */
package cn.callalin.bitauto.data;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

class RecentInquiryListType extends TypeReference<List<RecentInquiryEntity>> {
	
	final RecentInquiryParser parser;

	RecentInquiryListType(RecentInquiryParser parser) {
		this.parser = parser;
	}

}
