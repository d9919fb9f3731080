package com.miravex.choosecar.lib;

/**
 * Each constant is an Android view id, passed to findViewById or used in layout rules to find one
 * widget in an inflated layout; the number has meaning only to the resource table it was generated
 * with.
 */
public final class R$id {
	/**
	 * Ids are plain ints compared by value, so two constants with the same number would make
	 * lookups return the wrong view; every value in this class is distinct and must stay so.
	 */
	public static final int bottom_btn = 2131166429;
	/**
	 * Values are not in name order or in any numeric sequence a maintainer should rely on; the
	 * resource tool picks them, and code must refer to the name, never copy the number into logic.
	 */
	public static final int bottom_image = 2131166691;
	public static final int bottomlayout = 2131165725;
	public static final int bottomline = 2131165729;
	public static final int brandlogolayout = 2131165734;
	public static final int btback = 2131165731;
	public static final int btn_close = 2131165430;
	public static final int btn_detail = 2131166689;
	public static final int btn_left = 2131165249;
	public static final int btn_refresh = 2131166028;
	public static final int btn_right = 2131165250;
	public static final int btn_share = 2131166029;
	public static final int call_phone_main = 2131165660;
	public static final int cancel = 2131166431;
	public static final int cancellayout = 2131165809;
	public static final int cardline0 = 2131165761;
	public static final int citylayout = 2131166524;
	public static final int cityloading = 2131166451;
	public static final int citynowifi = 2131166452;
	public static final int ckbox = 2131166037;
	public static final int configlayout = 2131165765;
	/**
	 * The name content matches a common framework id name, but this field holds its own library
	 * value; a lookup that mixes this constant with a framework constant of the same name will not
	 * match.
	 */
	public static final int content = 2131165470;
	public static final int contentlayout = 2131166960;
	public static final int countlayout = 2131166957;
	public static final int currentlayout = 2131166454;
	public static final int daijia_dialog_btn1 = 2131166001;
	public static final int daijia_dialog_driver = 2131166002;
	public static final int daijia_dialog_tv = 2131166003;
	public static final int dealeritemlayout = 2131166036;
	public static final int dealerlayout = 2131166529;
	public static final int dealerlistlayout = 2131166531;
	public static final int dealernowifi = 2131166532;
	public static final int dealerpricelayout = 2131165719;
	public static final int etSearch = 2131165675;
	public static final int etname = 2131166522;
	public static final int etphone = 2131166523;
	public static final int floading = 2131165443;
	public static final int footlayout = 2131165442;
	public static final int functionlayout = 2131165743;
	/**
	 * Web-related ids such as this one and the html_ and web_view_ group are looked up from
	 * layouts holding a WebView; a null result from findViewById means the current layout lacks
	 * the id.
	 */
	public static final int gift_webview = 2131165441;
	public static final int grouplayout = 2131166549;
	public static final int handle = 2131165668;
	public static final int handle0 = 2131165669;
	public static final int head_tips = 2131166553;
	public static final int header = 2131165298;
	public static final int headerlayout = 2131166954;
	public static final int html_refresh_btn = 2131166030;
	public static final int html_small_back_btn = 2131166031;
	public static final int html_tool_bar = 2131166027;
	public static final int ic_head = 2131166611;
	public static final int ic_load = 2131166614;
	public static final int ic_pull_arrow = 2131166613;
	public static final int image_360_party_icon = 2131166856;
	public static final int image_official_icon = 2131166860;
	public static final int imglayout = 2131166955;
	public static final int infolayout = 2131165754;
	public static final int iv_content = 2131166616;
	public static final int ivback = 2131165663;
	public static final int ivbrand = 2131165735;
	public static final int ivcitynamerightgo = 2131166526;
	public static final int ivduihao = 2131166458;
	public static final int ivimg = 2131166956;
	public static final int ivlayout = 2131166612;
	public static final int ivline = 2131166448;
	public static final int ivlogo = 2131165679;
	public static final int ivnodata = 2131166487;
	public static final int ivnowifi = 2131167035;
	public static final int ivorder = 2131165749;
	public static final int ivrightgo = 2131166519;
	public static final int ivspec = 2131165716;
	public static final int ivsplitline = 2131165747;
	public static final int ivsub = 2131165745;
	public static final int ivtaximg = 2131166813;
	public static final int ivwarn = 2131166447;
	public static final int layoutRow = 2131165683;
	public static final int lbcity = 2131166525;
	public static final int letterview = 2131165666;
	public static final int list_header_title = 2131166552;
	public static final int llPreSearch = 2131165664;
	/**
	 * The numbered loading1 and handle0 entries are separate ids from loading and handle, not
	 * aliases, and resolve to different views.
	 */
	public static final int loading = 2131165367;
	public static final int loading1 = 2131165672;
	public static final int loadstate = 2131165444;
	public static final int locationlayout = 2131165699;
	public static final int locationtitleview = 2131165732;
	public static final int locationview = 2131165700;
	public static final int logolayout = 2131165681;
	public static final int lvSearch = 2131165678;
	public static final int lvbrand = 2131165665;
	public static final int lvcity = 2131166450;
	public static final int lvdealer = 2131165753;
	public static final int lvprice = 2131165715;
	public static final int lvprovince = 2131166449;
	public static final int lvreview = 2131165706;
	public static final int lvseries = 2131165696;
	public static final int lvseriesview = 2131165670;
	public static final int lvspec = 2131165730;
	public static final int namelayout = 2131165733;
	public static final int navlayout = 2131165662;
	public static final int navlayoutSearch = 2131165674;
	public static final int nodatalayout = 2131165698;
	public static final int nowifi = 2131165697;
	public static final int nowifirootlayout = 2131166486;
	public static final int ok = 2131166430;
	public static final int oklayout = 2131165810;
	public static final int orderlayout = 2131165748;
	public static final int panel_360_party = 2131166855;
	public static final int panel_official = 2131166859;
	public static final int panel_top = 2131166022;
	public static final int phonelayout = 2131166325;
	public static final int pricelayout = 2131165718;
	public static final int pullview = 2131165705;
	public static final int radio_default = 2131165762;
	public static final int radio_low2height = 2131165763;
	public static final int radio_nearest = 2131165764;
	public static final int radiogroup = 2131165708;
	public static final int rbdecline = 2131165712;
	public static final int rbdefault = 2131165709;
	public static final int rbprice = 2131165711;
	public static final int rbpublishtime = 2131165713;
	public static final int rbsell = 2131165710;
	public static final int refesh_text = 2131166615;
	public static final int rlMainContent = 2131165530;
	public static final int rlSearch = 2131165673;
	public static final int rlSearchArea = 2131165677;
	public static final int rl_list_header = 2131166551;
	public static final int rootlayout = 2131165661;
	public static final int scrollview = 2131165229;
	public static final int selllayout = 2131165691;
	public static final int seriesorderlayout = 2131165728;
	public static final int seriessublayout = 2131165726;
	public static final int slidingdrawer = 2131165667;
	public static final int speclayout = 2131166520;
	public static final int specsublayout = 2131165751;
	public static final int sublayout = 2131165744;
	public static final int tabbottomline = 2131165714;
	public static final int tablayout = 2131165701;
	public static final int tabline = 2131165704;
	public static final int tabtopline = 2131165707;
	public static final int text_360_party_main = 2131166857;
	public static final int text_360_party_sub = 2131166858;
	/**
	 * title and tv_title are adjacent numbers but unrelated ids; nearby values imply nothing about
	 * layout placement.
	 */
	public static final int title = 2131165288;
	public static final int title_content = 2131166428;
	public static final int titlelayout = 2131165695;
	public static final int titleviewlayout = 2131166961;
	public static final int top_back = 2131165241;
	public static final int top_image = 2131166690;
	public static final int top_title = 2131165797;
	public static final int tv24h = 2131166327;
	public static final int tv_title = 2131165289;
	public static final int tvaddress = 2131165760;
	public static final int tvattention = 2131165742;
	public static final int tvcalculator = 2131165721;
	public static final int tvcancel = 2131165676;
	public static final int tvcity = 2131166962;
	public static final int tvcityname = 2131165724;
	public static final int tvcurrentname = 2131166456;
	public static final int tvdealername = 2131165758;
	public static final int tvdealerprice = 2131165720;
	public static final int tvdealerwarn = 2131166530;
	public static final int tvdistance = 2131165759;
	public static final int tvfct = 2131165694;
	public static final int tvfactory = 2131166958;
	public static final int tvfacprice = 2131165722;
	public static final int tvfctprice = 2131165738;
	public static final int tvgroup = 2131166550;
	public static final int tvhaohua = 2131165688;
	public static final int tvhot = 2131165687;
	public static final int tvimgcount = 2131166959;
	public static final int tvlisttitle = 2131166457;
	public static final int tvlocaition = 2131166453;
	public static final int tvmapicon = 2131166455;
	public static final int tvmarket = 2131165703;
	public static final int tvmsg = 2131165808;
	public static final int tvname = 2131165685;
	public static final int tvnodata = 2131166488;
	public static final int tvnowifi = 2131166533;
	public static final int tvok = 2131165811;
	public static final int tvonsell = 2131165692;
	public static final int tvorder = 2131165750;
	public static final int tvorderrange = 2131165755;
	public static final int tvother = 2131165690;
	public static final int tvphone = 2131166326;
	public static final int tvpinnedheader = 2131166548;
	public static final int tvprice = 2131165684;
	public static final int tvpromotion = 2131165756;
	public static final int tvqi = 2131165739;
	public static final int tvrank = 2131165682;
	public static final int tvreloaddealer = 2131166534;
	public static final int tvreview = 2131165702;
	public static final int tvseries = 2131166528;
	public static final int tvseriesname = 2131165737;
	public static final int tvseriessub = 2131165727;
	public static final int tvspec = 2131166521;
	public static final int tvspecname = 2131165717;
	public static final int tvspecsub = 2131165752;
	public static final int tvstop = 2131165736;
	public static final int tvstopsell = 2131165693;
	public static final int tvstructure = 2131165741;
	public static final int tvsub = 2131165746;
	public static final int tvsubmit = 2131166527;
	public static final int tvsuv = 2131165689;
	public static final int tvtax = 2131165740;
	public static final int tvtip = 2131165723;
	public static final int tvtitle = 2131165680;
	public static final int tvyouhui = 2131165757;
	public static final int txttip = 2131165671;
	public static final int typelayout = 2131165686;
	public static final int warnlayout = 2131166446;
	public static final int web_main = 2131166023;
	public static final int web_view_bottom = 2131166024;
	public static final int web_view_up = 2131166025;
	/**
	 * Because these are static final ints, javac copies the values into any class that reads them,
	 * so changing a number here without recompiling every user leaves the old value in those
	 * classes.
	 */
	public static final int webview = 2131165233;
	public static final int webview_progress = 2131166026;
}
