/*
 * Turns a JSON array into recent inquiry entities. The generic parse method returns the same list
 * as parseRecentInquiries.
 */
package cn.callalin.bitauto.data;

import cn.callalin.android.wuhan.api.parser.Parser;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class RecentInquiryParser extends Parser {

	@Override
	public Object parse(String source) {
		return parseRecentInquiries(source);
	}
	
	public List<RecentInquiryEntity> parseRecentInquiries(String source) {
		// Creating a new RecentInquiryListType here supplies the element class that fastjson needs
		// for typed results.
		return JSON.parseObject(source, new RecentInquiryListType(this));
	}

}
