/*
 * Builds request addresses for the car-pricing client as plain strings. Each public builder
 * appends a fixed base and endpoint path to a StringBuilder, then usually hands it, with an
 * optional StringHashMap of parameters, to one of three private finishers. regroupHtmlParams turns
 * the parameters into a dash-separated page name ending in .html. regroupParams appends them as
 * encoded query parameters after adding fixed a, pm and v values, and regroupParamsJava appends
 * only the caller's parameters. A few builders skip the finishers and return the bare path or a
 * query built by concatenation; the device identifier from SystemHelper.getIMEI() is the one
 * outside value some of them read.
 */
package com.miravex.choosecar.lib.internet;

import android.net.Uri;
import android.util.Log;

import com.miravex.choosecar.lib.entity.StringHashMap;
import com.miravex.choosecar.lib.utils.SystemHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Every member is static and the class holds no fields, so builders can be called in any order.
 * The one object shared with callers is the parameter map they pass in, and regroupParams writes
 * into it.
 */
public class UrlHelper {
	
	/**
	 * Returns the feedback handler path unchanged, with no query and no a, pm or v values.
	 */
	public static String GetFeedBackUrl()
	{
		StringBuilder url = new StringBuilder();
		url.append("http://html.example/v3.5.5/mobile/");
		url.append("Feedback.ashx");
		
		return url.toString();
	}
	
	/**
	 * Wraps the keyword in a one-entry map under kw and delegates to MakeSearchUrl, so the result
	 * also carries a, pm and v. Uri.Builder encodes the keyword, so spaces or non-ASCII text may
	 * be passed raw.
	 */
	public static String MakeSearchUrl2(String keyword)
	{
		StringHashMap params = new StringHashMap();
		params.put("kw", keyword);

		return MakeSearchUrl(params);
	}

	/**
	 * The base already ends with ? before any parameters are added. regroupParams then appends the
	 * entries and also writes a, pm and v into the caller's params.
	 */
	public static String MakeSearchUrl(StringHashMap params)
	{
		StringBuilder url = new StringBuilder();

		url.append("http://html.example/v3.5.5/sou/");
		url.append("clubserieswords.ashx?");
		
		// Logs only the base path, because the parameters have not been appended yet.
		Log.d("UrlHelper",url.toString());

		return regroupParams(url, params);
	}

	public static String MakePushRegUrl()
	{
		StringBuilder url = new StringBuilder();

		url.append("http://api.example/priceapi3.7.5/");
		url.append("services/push/");
		url.append("reg");

		// A null map makes regroupParams skip the fixed a, pm and v entries, so only the base path
		// comes back. MakeSubmitOrderUrl differs: its empty map still receives those three.
		return regroupParams(url, null);
	}
	

	/**
	 * regroupParams puts a, pm and v into the caller's params before building, so a map reused for
	 * a later request already holds them.
	 */
	public static String MakePushSettingUrl(StringHashMap params)
	{
		StringBuilder url = new StringBuilder();

		url.append("http://api.example/priceapi3.7.5/");
		url.append("services/user/");
		url.append("setsetting");

		return regroupParams(url, params);
	}

	public static String MakePushGetSetUrl(StringHashMap params)
	{
		StringBuilder url = new StringBuilder();

		url.append("http://api.example/priceapi3.7.5/");
		url.append("services/user/");
		url.append("getsetting");

		return regroupParams(url, params);
	}

	/**
	 * Produces a page-style address rather than a query string: the entries become -key+value
	 * segments after assignsaler and before .html.
	 */
	public static String MakeGetSalerUrl(StringHashMap params)
	{
		StringBuilder url = new StringBuilder();

		url.append("http://html.example/v3.5.5/");
		url.append("dealer/");	
		url.append("assignsaler");

		return regroupHtmlParams(url, params);
	}
	
	/**
	 * Builds the query by hand instead of through a finisher. app, pm and version are fixed, and
	 * udid is the device identifier appended without encoding. autochannelid follows after passing
	 * through URLEncoder.
	 */
	public static String MakeStartUrl()
	{
		StringBuilder url = new StringBuilder();
		url.append("http://api.example/priceapi3.7.5/");
		url.append("services/appStart/get?");		
		url.append("app=2&pm=2&version=3.7.5&udid=" + SystemHelper.getIMEI());	
		String tmpAutochannelid = "";
		try {
			tmpAutochannelid = URLEncoder.encode(tmpAutochannelid, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		url.append("&autochannelid=" + tmpAutochannelid);
				
		return url.toString();		
	}
	
	/**
	 * Returns the bare endpoint path. Unlike the builders that finish through regroupParams, it
	 * attaches no query and no a, pm or v values.
	 */
	public static String makeSetCityUrl()
	{
		StringBuilder url = new StringBuilder();
		
		url.append("http://api.example/priceapi3.7.5/");
		url.append("services/user/");
		url.append("setfavcity");
		return url.toString();
	}
	
	/**
	 * Page-style address: the params map becomes -key+value segments between the fixed
	 * -a2-pm2-v3.7.5 marker and the .html suffix.
	 */
	public static String makeSpecTitleUrl(StringHashMap params)
	{
		StringBuilder url = new StringBuilder();
		
		url.append("http://html.example/v3.5.5/");
		url.append("cars/");
		url.append("spectitle");
		
		return regroupHtmlParams(url, params);
	}
	
	public static String makeSeriesTitleUrl(StringHashMap params)
	{
		StringBuilder url = new StringBuilder();
		
		url.append("http://html.example/v3.5.5/");
		url.append("cars/");
		url.append("seriestitle");
		
		return regroupHtmlParams(url, params);
	}
	
	/**
	 * Uses regroupParamsJava, so only the caller's keys appear in the query and the map is left
	 * unmodified.
	 */
	public static  String MakeSeriesListUrl(StringHashMap params)
	{
		StringBuilder url = new StringBuilder();
		
		url.append("http://api.example/priceapi3.7.5/");
		url.append("services/seriesprice/");
		url.append("get");
		
		return regroupParamsJava(url, params);
	}
	
	/**
	 * Converts the four ints to decimal text. For example, series 12, province 3, city 45 and sale
	 * state 0 give seriesid=12, provinceid=3, cityid=45 and salestate=0 in the query, in the map's
	 * key order.
	 */
	public static  String MakeSeriesSummaryUrl(int nSeriesId, int nProvinceId, int nCityId, int nSaleState)
	{
		StringHashMap params = new StringHashMap();
		params.put("seriesid", nSeriesId + "");
	 	params.put("provinceid", nProvinceId + "");
	 	params.put("cityid", nCityId + "");
	 	params.put("salestate", nSaleState + "");
		
		StringBuilder url = new StringBuilder();
		
		url.append("http://api.example/priceapi3.7.5/");
		url.append("services/seriessummary/");
		url.append("get");
		
		// The map is built locally, so no caller sees entries added during building; the complete
		// address, query included, is logged before it is returned.
		String s =  regroupParamsJava(url, params);
		
		Log.d("UrlHelper",s);
		
		return s;
		
	}
	
	public static  String makeSpecSummaryUrl(StringHashMap params)
	{
	StringBuilder url = new StringBuilder();
		
		url.append("http://api.example/priceapi3.7.5/");
		url.append("services/specsummary/");
		url.append("get");
		
		String s =  regroupParamsJava(url, params);
		
		Log.d("UrlHelper",s);
		
		return s;
				
	}
	
	public static  String MakeSpecListUrl(StringHashMap params)
	{
		StringBuilder url = new StringBuilder();
 		
		url.append("http://html.example/v3.5.5/");
		url.append("cars/");
		url.append("speclist");
		
		return regroupHtmlParams(url, params);
		
				
	}
    
	public static  String MakeBrandUrl(StringHashMap params)
	{
		StringBuilder url = new StringBuilder();
 		
		url.append("http://html.example/v3.5.5/");
		url.append("cars/");
		url.append("brands");
		return regroupHtmlParams(url, params);
		
				
	}
	
	
	
	public static  String MakeFindCarUrl(StringHashMap params)	{
		StringBuilder url = new StringBuilder();
 		
		url.append("http://html.example/v3.5.5/");
		url.append("cars/");
		url.append("findcar");
		
		
		return regroupHtmlParams(url, params);
				
	}
	
	public static String MakeRecommandAppsUrl(StringHashMap params)
	{
		StringBuilder url = new StringBuilder();

		url.append("http://html.example/v3.5.5/");
		url.append("mobile/");
		url.append("recommend");
		
		return regroupHtmlParams(url, params);
	}
	
	public static String MakeAppsUrl(StringHashMap params)
	{
		StringBuilder url = new StringBuilder();

		url.append("http://html.example/v3.5.5/");
		url.append("mobile/");
		url.append("friendapps");

		return regroupHtmlParams(url, params);
	}
	
	/**
	 * News page address. The caller's keys and values become part of the file name after newsinfo,
	 * so changing a key changes the page requested.
	 */
	public static String MakeArticleUrl(StringHashMap params)
	{
		StringBuilder url = new StringBuilder();

		url.append("http://html.example/v3.5.5/news/");
		url.append("newsinfo");
		
		return regroupHtmlParams(url, params);
	}
	
	public static String MakeSeriesArticleUrl(StringHashMap params)
	{
		StringBuilder url = new StringBuilder();

		url.append("http://html.example/v3.5.5/news/");
		url.append("seriesnews");
		
		return regroupHtmlParams(url, params);							
	}
	
	
	public static String MakeSpecKouBeiUrl(StringHashMap params)
	{
		StringBuilder url = new StringBuilder();
		
		url.append("http://html.example/v3.5.5/koubei/");
		url.append("kbspec");
						
		return regroupHtmlParams(url, params);
		
		
	}
	
	public static String MakeSpecKouBeiDetailUrl(StringHashMap params)
	{
		StringBuilder url = new StringBuilder();

		url.append("http://html.example/v3.5.5/koubei/");
		url.append("kbspecdetail");
		
		return regroupHtmlParams(url, params);
	}
	
	public static String MakeSeriesKouBeiUrl(StringHashMap params)
	{
		StringBuilder url = new StringBuilder();

		url.append("http://html.example/v3.5.5/koubei/");
		url.append("kbseries");
		
		return regroupHtmlParams(url, params);
	}
	
	public static String MakeSeriesVideos(StringHashMap params)
	{
		StringBuilder url = new StringBuilder();

		url.append("http://html.example/v3.5.5/news/");
		url.append("videos");
		
		return regroupHtmlParams(url, params);
	}
	
	
	public static String MakeImageListUrl(StringHashMap params)
	{
		StringBuilder url = new StringBuilder();

		url.append("http://html.example/v3.5.5/");
		url.append("cars/");
		url.append("pics");
				
		return regroupHtmlParams(url, params);
	}

    public static String MakeSeriesVideosPage(StringHashMap params){
    	 StringBuilder url = new StringBuilder();
    	 url.append("http://html.example/v3.5.5/");
    	 url.append("cars/");
    	 url.append("seriesvideopage");
    	 
    	 return regroupHtmlParams(url, params);
    }
    
    /**
     * The int arguments are converted to decimal text, while lat and lon are passed as the given
     * strings. pagesize is fixed at 20 on every call, and the base already ends with ? before
     * regroupParamsJava appends the entries.
     */
    public static String makeSeriesDealerListUrl(int seriesId, int provinceId, int cityId, int orderType, String lat, String lon, int pageIndex){
    	
    	StringHashMap params = new StringHashMap();
    	params.put("seriesid", seriesId + "");
    	params.put("provinceid", provinceId + "");
    	params.put("cityid", cityId + "");
    	params.put("ordertype", orderType + "");
    	params.put("lat", lat);
    	params.put("lon", lon);
    	
    	params.put("pageindex", pageIndex + "");
    	params.put("pagesize", "20");
    	
   	 	StringBuilder url = new StringBuilder();
   	 	url.append("http://api.example/priceapi3.7.5/");
   	 	url.append("services/seriesdealerlist/get?");
   	 	
   	 	return regroupParamsJava(url, params);
    	 
    }
    
    public static String MakeSpecConfigUrl(StringHashMap params){
    	
    	StringBuilder url = new StringBuilder();
    	url.append("http://html.example/v3.5.5/");
    	url.append("cars/");
    	url.append("speccompare");
    	
    	return regroupHtmlParams(url, params);
    }
    
    public static String MakeSpecPicSummaryUrl(StringHashMap params){
    	StringBuilder url = new StringBuilder();
    	url.append("http://html.example/v3.5.5/");
    	url.append("cars/");
    	url.append("specpicsummary");
    	
    	return regroupHtmlParams(url, params);
    }
	

	/**
	 * Builds a path-style address. After the fixed -a2-pm2-v3.7.5 marker, each entry adds a dash,
	 * the key and then the value with no separator between them, and .html closes the name. For
	 * base cars/spectitle and params {specid: 123}, the result ends
	 * cars/spectitle-a2-pm2-v3.7.5-specid123.html. A null map yields just the marker and the
	 * suffix.
	 */
	private static String regroupHtmlParams(StringBuilder url, StringHashMap params) {
		url.append("-a2-pm2-v");
		url.append("3.7.5");
		if(params != null) {
			// Segments follow the map's entry iteration order, so with several entries their order
			// in the name is whatever that map yields.
			for(Map.Entry p : params.entrySet()) {
				url.append("-" + p.getKey());
				// Nothing is encoded, so a dash or space inside a value lands in the path
				// unchanged. A null value makes toString() throw a NullPointerException.
				url.append(p.getValue().toString());
			}
		}		
		url.append(".html");
		return url.toString();
	}		
	
	/**
	 * Appends each entry as a query parameter through Uri.Builder, after first writing a=2, pm=2
	 * and v=3.7.5 into params itself. The caller's map is therefore modified by every non-null
	 * call.
	 */
	private static String regroupParams(StringBuilder url, StringHashMap params) {		
		// Parsing the base first keeps any query already present in it, so the new parameters are
		// added after that query rather than replacing it.
		Uri.Builder builder = Uri.parse(url.toString()).buildUpon();							
		// With a null map nothing is added, not even a, pm and v. The base is only reparsed and
		// turned back into a string.
		if(params != null) {
			params.put("a", "2");
			params.put("pm", "2");
			params.put("v", "3.7.5");
			// Uri.Builder percent-encodes both key and value, so callers pass raw text. The order
			// of the pairs follows the map's key set.
			for(String key : params.keySet()) {
				builder.appendQueryParameter(key, params.get(key));
			}
		}		
		return builder.toString();
	}
	
	/**
	 * Same query assembly as regroupParams, but without the fixed a, pm and v entries, so the
	 * caller's map is only read. A null or empty map appends nothing to the base.
	 */
	private static  String regroupParamsJava(StringBuilder url, StringHashMap params) 
	{		
		Uri.Builder builder = Uri.parse(url.toString()).buildUpon();							
		if(params != null) 
		{
			for(String key : params.keySet()) 
			{
				builder.appendQueryParameter(key, params.get(key));
			}
		}		
		return builder.toString();
	}

	/**
	 * Passes an empty map rather than null, so regroupParams still appends a, pm and v after the ?
	 * in the base.
	 */
	public static  String MakeSubmitOrderUrl()
	{
		StringBuilder url = new StringBuilder();

		url.append("http://html.example/v3.5.5/");
		url.append("dealer/");
		url.append("AskPrice.ashx?");
				
		StringHashMap params = new StringHashMap();
		
		
		
		return regroupParams(url, params);
	}
	
	/**
	 * The map is empty and regroupParamsJava adds nothing of its own, so the result is the base
	 * path alone.
	 */
	public static  String MakeSubmitOrderQueueUrl()
	{
		StringBuilder url = new StringBuilder();

		url.append("http://orders.example/api/open/order/");
		url.append("create.htm");
		
		StringHashMap params = new StringHashMap();
		
		return regroupParamsJava(url, params);
	}
		
		/**
		 * The random argument is sent as taskid, the only parameter of this endpoint. The related
		 * hjk builders below send it the same way, adding seriesid or provinceid where needed.
		 */
		public static  String makeHjkViewSeriesUrl(int random)
		{
			
			StringHashMap params = new StringHashMap();
			
		 	params.put("taskid", random + "");
		 	StringBuilder url = new StringBuilder();
			
			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/hjkactivity/hjkviewseries");
			
		 	
		 	return regroupParamsJava(url, params);
		}
		
		public static  String makeHjkViewSpecUrl(int seriesId, int random)
		{
			StringHashMap params = new StringHashMap();
			
		 	params.put("taskid", random + "");
		 	params.put("seriesid", seriesId + "");
		 	
		 	StringBuilder url = new StringBuilder();
			
			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/hjkactivity/hjkviewspec");
			
		 	return regroupParamsJava(url, params);
		}
		
		public static  String makeFactProvinceUrl(int random)
		{
			StringHashMap params = new StringHashMap();
			
		 	params.put("taskid", random + "");
		 	StringBuilder url = new StringBuilder();
			
			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/hjkactivity/hjkprovinec");
			
		 	return regroupParamsJava(url, params);
		}
		
		public static  String makeFactCityUrl(int provinceId, int random)
		{
			StringHashMap params = new StringHashMap();
			
		 	params.put("taskid", random + "");
		 	params.put("provinceid", provinceId + "");

		 	
		 	StringBuilder url = new StringBuilder();
			
			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/hjkactivity/hjkcity");
			
		 	return regroupParamsJava(url, params);
		}
		
		
		/**
		 * Unlike the neighbouring builders, the task id here is passed straight through as taskid.
		 * parameterId goes out under the shorter key paramid.
		 */
		public static  String makeFactDetailUrl(int taskId, int linkType, int parameterId)
		{
			StringHashMap params = new StringHashMap();
			
		 	params.put("taskid", taskId + "");
		 	params.put("linktype", linkType + "");
		 	params.put("paramid", parameterId + "");
		 	
		 	StringBuilder url = new StringBuilder();
			
			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/hjkloadpage/get");
			
		 	return regroupParamsJava(url, params);
		}
			
		/**
		 * Uses a base path different from the other API builders and a null map, so the address
		 * carries no query at all.
		 */
		public static  String makeFactSubmitOrderUrl()
		{
			StringBuilder url = new StringBuilder();

			url.append("http://api.example/");
			url.append("carprice/services/hjkfctorder/create");
			
			return regroupParamsJava(url, null);
		}
			
		/**
		 * All three ids are sent as decimal text; no a, pm or v values are added.
		 */
		public static  String makeSeriesOrderDealerListUrl(int cityId, int seriesId, int specId)
		{
			StringHashMap params = new StringHashMap();
			params.put("cityid", cityId + "");
			params.put("seriesid", seriesId + "");
			params.put("specid", specId + "");
			
			StringBuilder url = new StringBuilder();

			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/hjkactivity/gethjkdealersbycityandspec");
						
			return regroupParamsJava(url, params);
		}	
		
		/**
		 * Routes through regroupParams, so a, pm and v are written into the caller's map before
		 * the query is built.
		 */
		public static  String makeGetServerStoreUrl(StringHashMap params)
		{
			StringBuilder url = new StringBuilder();

			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/user/");
			url.append("getseriesspec");
			
			return regroupParams(url, params);
		}
		
		/**
		 * Returns the bare endpoint path with no query, as do the favourite add, delete, batch and
		 * read-marker builders that follow.
		 */
		public static  String makeAddStoreSeriesUrl()
		{
			StringBuilder url = new StringBuilder();

			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/user/");
			url.append("setfavseries");			
			
			return url.toString();	
		}
		
		public static  String makeAddStoreSpecUrl()
		{
			StringBuilder url = new StringBuilder();

			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/user/");
			url.append("setfavspec");			
			
			return url.toString();	
		}
		
		public static  String makedelStoreSeriesUrl()
		{
			StringBuilder url = new StringBuilder();

			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/user/");
			url.append("delfavseries");			
			
			return url.toString();	
		}
		
		public static  String makeDelStoreSpecUrl()
		{
			StringBuilder url = new StringBuilder();

			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/user/");
			url.append("delfavspec");			
			
			return url.toString();	
		}
		
		/**
		 * Finishes through regroupParams and so adds a, pm and v. makeStoreSpecListUrl below uses
		 * regroupParamsJava, leaves them out and does not touch the map.
		 */
		public static  String makeStoreSeriesListUrl(StringHashMap params)
		{
			StringBuilder url = new StringBuilder();

			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/user/");
			url.append("getfavseries");			
			
			return regroupParams(url, params);	
		}
		
		public static  String makeStoreSpecListUrl(StringHashMap params)
		{
			StringBuilder url = new StringBuilder();

			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/user/");
			url.append("getfavspec");			
			
			return regroupParamsJava(url, params);	
		}
		
		public static  String makeUpdateServerStoreUrl()
		{
			StringBuilder url = new StringBuilder();

			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/user/");
			url.append("batchsetfav");			
			
			return url.toString();	
		}
		
		public static  String makeSubDealerSaleReadPushInfoUrl()
		{
			StringBuilder url = new StringBuilder();

			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/userFavDealer/setFavDealerReaded");		
			
			return url.toString();	
		}
		
		public static  String makeReadPushInfoUrl()
		{
			StringBuilder url = new StringBuilder();

			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/user/");
			url.append("setreadedpush");		
			
			return url.toString();	
		}
		
		public static  String makePriceListUrl(StringHashMap params)
		{
			StringBuilder url = new StringBuilder();

			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/promotionlist/get");				
			
			return regroupParamsJava(url, params);	
		}
		
		/**
		 * Builds only four query values, taken from the first four arguments under the keys
		 * specid, newsid, newstype and dealerid.
		 */
		public static  String makePriceDetailUrl(int specId,int paramID, int brandId, int activityId, int classId)
		{
			StringHashMap params = new StringHashMap();
			
		 	params.put("specid", specId + "");
		 	params.put("newsid", paramID + "");
			params.put("newstype", brandId + "");
			params.put("dealerid", activityId + "");
					 	
			StringBuilder url = new StringBuilder();

			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/promotiondetail/get");				
			
			return regroupParamsJava(url, params);	
		}
		
		/**
		 * Pairs the dealer id with the device identifier as userid. regroupParams then adds a, pm
		 * and v, and Uri.Builder encodes every value.
		 */
		public static  String makeDealerPriceUrl(int dealerid)
		{
			StringHashMap params = new StringHashMap();
			params.put("dealerid", "" + dealerid);
			params.put("userid", SystemHelper.getIMEI());
			StringBuilder url = new StringBuilder();
			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/dealerFactorySerise/get");
			return regroupParams(url, params);
		}
		
		/**
		 * Concatenates newsid and the device identifier straight into the query without any
		 * finisher. Neither value is encoded, and no a, pm or v is added.
		 */
		public static  String makeDealerPromotionDetail(int newsId)
		{
			String indexUrl = String.format("http://api.example/priceapi3.7.5/promotionServlet" + "?newsid=" + newsId + "&userid=" + SystemHelper.getIMEI());
			return indexUrl;
		}
		
		/**
		 * The base ends with ?. regroupParams appends the caller's entries and also writes a, pm
		 * and v into that map.
		 */
		public static  String makeDealerListUrl(StringHashMap params)
		{
			StringBuilder url = new StringBuilder();

			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/dealerOrderList/get?");			
			
			return regroupParams(url, params);
		}
		
		/**
		 * isHotCar is sent as its int text, so 1 becomes ishotcar=1. The finisher adds no a, pm or
		 * v values.
		 */
		public static  String makeDealerSeriesDetailUrl(int dealerId, int seriesId, int isHotCar)
		{
			StringHashMap params = new StringHashMap();
			params.put("dealerid", dealerId + "");
			params.put("seriesid", seriesId + "");
			params.put("ishotcar", isHotCar + "");
			
			StringBuilder url = new StringBuilder();
			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/dealerSpecList/get");
			
			return regroupParamsJava(url, params);
		}
		
		public static  String makeUsedCarUrl(StringHashMap params)
		{
			StringBuilder url = new StringBuilder();
	 		
			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/usedcar/");
			url.append("get");
			
			return regroupParams(url, params);
		}
		
		/**
		 * Returns a fixed address on a separate base. The device identifier is concatenated
		 * unencoded as userid, and apptype is fixed at 1.
		 */
		public static String makeHelpChooseCarUrl(){
			return "http://social.example/pricewx/services/active/initactive?userid=" + SystemHelper.getIMEI() + "&apptype=1";
		}
		
		/**
		 * Sends the device identifier under userID, with a capital ID unlike the userid key used
		 * by the dealer builders. The map is created here, so the a, pm and v added by
		 * regroupParams reach no caller.
		 */
		public static String makeGetDingyuePopNumbUrl() {
			StringBuilder url = new StringBuilder();			
			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/user/");
			url.append("getmsgcount");
			/* pass userID which is imei to URL */
			StringHashMap params = new StringHashMap();			
			params.put("userID", SystemHelper.getIMEI());
			return regroupParams(url, params);
		}
		
		/**
		 * Page-style dealer card address. The caller's entries become dash segments before .html.
		 */
		public static String makeGetSalerCardUrl(StringHashMap params) {
			StringBuilder url = new StringBuilder();			
			url.append("http://html.example/v3.5.5/");
			url.append("dealer/");
			url.append("salercard");							
			return regroupHtmlParams(url, params);
		}
		
		/**
		 * Null map: regroupParams returns the base path without a, pm or v.
		 * makeDealerUnsubDealerUrl below behaves the same way.
		 */
		public static String makeDealerSubDealerUrl() {
			StringBuilder url = new StringBuilder();
			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/userFavDealer/");
			url.append("setFavDealer");
			return regroupParams(url, null);
		}
		
		public static String makeDealerUnsubDealerUrl() {
			StringBuilder url = new StringBuilder();
			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/userFavDealer/");
			url.append("delFavDealer");
			return regroupParams(url, null);
		}
		
		/**
		 * Takes the identifier as an argument instead of reading SystemHelper.getIMEI(), and sends
		 * it under userID along with the added a, pm and v.
		 */
		public static String makeDealerGetSubDealers(String IMEI) {
			StringBuilder url = new StringBuilder();
			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/userFavDealer/");
			url.append("getFavDealer");

			StringHashMap params = new StringHashMap();
			params.put("userID", IMEI);
			return regroupParams(url, params);
		}
		
		/**
		 * Sends the same dealerid and userid pair as makeDealerPriceUrl and makeDealerSellUrl.
		 * Only the endpoint path differs.
		 */
		public static String makeDealerHomeUrl(int dealerID) {
			StringHashMap params = new StringHashMap();
			params.put("dealerid", "" + dealerID);
			params.put("userid", SystemHelper.getIMEI());
			StringBuilder url = new StringBuilder();
			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/dealerHomePage/get");	
			return regroupParams(url, params);
		}
		
		public static String makeDealerSellUrl(int dealerID) {
			StringHashMap params = new StringHashMap();
			params.put("dealerid", "" + dealerID);
			params.put("userid", SystemHelper.getIMEI());
			StringBuilder url = new StringBuilder();
			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/dealerShopPromotion/get");			
			return regroupParams(url, params);
		}
		
		/**
		 * The query holds only the caller's keys, and the map is read but not modified.
		 */
		public static String makeHotUrl(StringHashMap params) {
			StringBuilder url = new StringBuilder();			
			url.append("http://api.example/priceapi3.7.5/");
			url.append("services/hotcar/get");
			return regroupParamsJava(url, params);
		}
	
}
