/*
 * Holds a flat table of named int constants in the 2131361794 to 2131362491 range, with no methods
 * and no instance state. Other code reads the values directly through the class name. All but one
 * field are compile-time constants, so the compiler copies their values into every class that
 * reads them. The exception is cxk_right_letter_text_size, which has no initializer and gets its
 * value from the static block at the end. Fields are ordered by name, not by value.
 */
package cn.callalin.bitauto;

/**
 * The class is final and holds only static fields, so nothing is gained by subclassing it or
 * creating instances. Every field whose declaration carries its own literal is a constant
 * variable, and its value is compiled into the callers. If one of those values changes here, every
 * class that reads it must be recompiled, or it keeps the old number. Reading these fields never
 * triggers class initialization, because the compiled callers no longer refer to the field.
 */
public final class DimensionIds {
	/**
	 * Names run in string order, which does not match numeric order. The about_ fields start at
	 * 2131362472, far above the action_bar_ values that follow. These values instead continue a
	 * high run: xunche_ at 2131362470 and 2131362471, about_ at 2131362472 to 2131362474, and
	 * chexian_ at 2131362475. Because of this, the class cannot be searched by value by scanning
	 * for the first larger number.
	 */
	public static final int about_icon_margin_top = 2131362472;
	public static final int about_logo_margin_top = 2131362473;
	public static final int about_version_margin_top = 2131362474;
	public static final int action_bar_ico_size = 2131361794;
	public static final int action_bar_title_text_size = 2131361795;
	public static final int actionbar_height = 2131361796;
	public static final int activity_horizontal_margin = 2131361797;
	public static final int activity_vertical_margin = 2131361798;
	/**
	 * 2131361802 follows activity_vertical_margin's 2131361798, so 2131361799 to 2131361801 do not
	 * appear in this class. The next field jumps further, to 2131361830. A field's value therefore
	 * cannot be worked out from its neighbours.
	 */
	public static final int bitauto_button_height = 2131361802;
	/**
	 * This field sits among the low values by name but takes the next number after
	 * about_version_margin_top, 2131362475.
	 */
	public static final int chexian_main_panel_button_margin_top = 2131362475;
	public static final int cxk_calculate_item_padding_v = 2131361830;
	public static final int cxk_calculate_item_yuan_margin_left = 2131361831;
	public static final int cxk_cx_canpei_main_text_size = 2131361832;
	public static final int cxk_cx_canpei_right_size = 2131361833;
	public static final int cxk_hot_ico_height = 2131361834;
	public static final int cxk_hot_ico_width = 2131361835;
	public static final int cxk_jiangjia_buttons_padding = 2131361836;
	public static final int cxk_reputation_number_text_size = 2131361837;
	public static final int cxk_reputation_text_text_size = 2131361838;
	/**
	 * This is a blank final with no initializer. Java requires it to be assigned exactly once
	 * before class initialization finishes, and the static block at the end does that. Because its
	 * value is not a constant expression, callers are not given a copied value. They read the
	 * field at run time, and the first read runs this class's static initializer. It also cannot
	 * be used where a constant expression is required, such as a switch case label or an
	 * annotation element, even though every other field here can be. The value it receives,
	 * 2131361839, fills the slot between cxk_reputation_text_text_size (2131361838) and
	 * cxk_tab_text_size (2131361840).
	 */
	public static final int cxk_right_letter_text_size;
	public static final int cxk_tab_text_size = 2131361840;
	public static final int default_circle_indicator_radius = 2131361841;
	public static final int default_circle_indicator_stroke_width = 2131361842;
	/**
	 * The value 2131361843 is skipped between the stroke width above (2131361842) and this field
	 * (2131361844).
	 */
	public static final int default_line_indicator_gap_width = 2131361844;
	public static final int default_line_indicator_line_width = 2131361845;
	public static final int default_line_indicator_stroke_width = 2131361846;
	public static final int default_margin_height = 2131361847;
	public static final int default_title_indicator_clip_padding = 2131361848;
	public static final int default_title_indicator_footer_indicator_height = 2131361849;
	public static final int default_title_indicator_footer_indicator_underline_padding = 2131361850;
	public static final int default_title_indicator_footer_line_height = 2131361851;
	public static final int default_title_indicator_footer_padding = 2131361852;
	public static final int default_title_indicator_text_size = 2131361853;
	public static final int default_title_indicator_title_padding = 2131361854;
	public static final int default_title_indicator_top_padding = 2131361855;
	/**
	 * The dimen_ run starts here at 2131361858. The run ends with dimen_9_dip at 2131362357, 499
	 * higher, across 500 fields. Between the last default_title_ field (2131361855) and this one,
	 * 2131361856 and 2131361857 are not used.
	 */
	public static final int dimen_100_dip = 2131361858;
	public static final int dimen_101_dip = 2131361859;
	public static final int dimen_102_dip = 2131361860;
	public static final int dimen_103_dip = 2131361861;
	public static final int dimen_104_dip = 2131361862;
	public static final int dimen_105_dip = 2131361863;
	public static final int dimen_106_dip = 2131361864;
	public static final int dimen_107_dip = 2131361865;
	public static final int dimen_108_dip = 2131361866;
	public static final int dimen_109_dip = 2131361867;
	/**
	 * In string order '_' sorts after the digits, so dimen_10_dip comes after dimen_109_dip rather
	 * than after dimen_9_dip. Its value, 2131361868, is one more than dimen_109_dip's 2131361867.
	 * The number in a name does not map to a value by arithmetic: dimen_1_dip is 2131361968, not
	 * 2131361868 minus nine.
	 */
	public static final int dimen_10_dip = 2131361868;
	public static final int dimen_110_dip = 2131361869;
	public static final int dimen_111_dip = 2131361870;
	public static final int dimen_112_dip = 2131361871;
	public static final int dimen_113_dip = 2131361872;
	public static final int dimen_114_dip = 2131361873;
	public static final int dimen_115_dip = 2131361874;
	public static final int dimen_116_dip = 2131361875;
	public static final int dimen_117_dip = 2131361876;
	public static final int dimen_118_dip = 2131361877;
	public static final int dimen_119_dip = 2131361878;
	public static final int dimen_11_dip = 2131361879;
	public static final int dimen_120_dip = 2131361880;
	public static final int dimen_121_dip = 2131361881;
	public static final int dimen_122_dip = 2131361882;
	public static final int dimen_123_dip = 2131361883;
	public static final int dimen_124_dip = 2131361884;
	public static final int dimen_125_dip = 2131361885;
	public static final int dimen_126_dip = 2131361886;
	public static final int dimen_127_dip = 2131361887;
	public static final int dimen_128_dip = 2131361888;
	public static final int dimen_129_dip = 2131361889;
	public static final int dimen_12_dip = 2131361890;
	public static final int dimen_130_dip = 2131361891;
	public static final int dimen_131_dip = 2131361892;
	public static final int dimen_132_dip = 2131361893;
	public static final int dimen_133_dip = 2131361894;
	public static final int dimen_134_dip = 2131361895;
	public static final int dimen_135_dip = 2131361896;
	public static final int dimen_136_dip = 2131361897;
	public static final int dimen_137_dip = 2131361898;
	public static final int dimen_138_dip = 2131361899;
	public static final int dimen_139_dip = 2131361900;
	public static final int dimen_13_dip = 2131361901;
	public static final int dimen_140_dip = 2131361902;
	public static final int dimen_141_dip = 2131361903;
	public static final int dimen_142_dip = 2131361904;
	public static final int dimen_143_dip = 2131361905;
	public static final int dimen_144_dip = 2131361906;
	public static final int dimen_145_dip = 2131361907;
	public static final int dimen_146_dip = 2131361908;
	public static final int dimen_147_dip = 2131361909;
	public static final int dimen_148_dip = 2131361910;
	public static final int dimen_149_dip = 2131361911;
	public static final int dimen_14_dip = 2131361912;
	public static final int dimen_150_dip = 2131361913;
	public static final int dimen_151_dip = 2131361914;
	public static final int dimen_152_dip = 2131361915;
	public static final int dimen_153_dip = 2131361916;
	public static final int dimen_154_dip = 2131361917;
	public static final int dimen_155_dip = 2131361918;
	public static final int dimen_156_dip = 2131361919;
	public static final int dimen_157_dip = 2131361920;
	public static final int dimen_158_dip = 2131361921;
	public static final int dimen_159_dip = 2131361922;
	public static final int dimen_15_dip = 2131361923;
	public static final int dimen_160_dip = 2131361924;
	public static final int dimen_161_dip = 2131361925;
	public static final int dimen_162_dip = 2131361926;
	public static final int dimen_163_dip = 2131361927;
	public static final int dimen_164_dip = 2131361928;
	public static final int dimen_165_dip = 2131361929;
	public static final int dimen_166_dip = 2131361930;
	public static final int dimen_167_dip = 2131361931;
	public static final int dimen_168_dip = 2131361932;
	public static final int dimen_169_dip = 2131361933;
	public static final int dimen_16_dip = 2131361934;
	public static final int dimen_170_dip = 2131361935;
	public static final int dimen_171_dip = 2131361936;
	public static final int dimen_172_dip = 2131361937;
	public static final int dimen_173_dip = 2131361938;
	public static final int dimen_174_dip = 2131361939;
	public static final int dimen_175_dip = 2131361940;
	public static final int dimen_176_dip = 2131361941;
	public static final int dimen_177_dip = 2131361942;
	public static final int dimen_178_dip = 2131361943;
	public static final int dimen_179_dip = 2131361944;
	public static final int dimen_17_dip = 2131361945;
	public static final int dimen_180_dip = 2131361946;
	public static final int dimen_181_dip = 2131361947;
	public static final int dimen_182_dip = 2131361948;
	public static final int dimen_183_dip = 2131361949;
	public static final int dimen_184_dip = 2131361950;
	public static final int dimen_185_dip = 2131361951;
	public static final int dimen_186_dip = 2131361952;
	public static final int dimen_187_dip = 2131361953;
	public static final int dimen_188_dip = 2131361954;
	public static final int dimen_189_dip = 2131361955;
	public static final int dimen_18_dip = 2131361956;
	public static final int dimen_190_dip = 2131361957;
	public static final int dimen_191_dip = 2131361958;
	public static final int dimen_192_dip = 2131361959;
	public static final int dimen_193_dip = 2131361960;
	public static final int dimen_194_dip = 2131361961;
	public static final int dimen_195_dip = 2131361962;
	public static final int dimen_196_dip = 2131361963;
	public static final int dimen_197_dip = 2131361964;
	public static final int dimen_198_dip = 2131361965;
	public static final int dimen_199_dip = 2131361966;
	public static final int dimen_19_dip = 2131361967;
	/**
	 * dimen_1_dip falls after dimen_19_dip (2131361967) and before dimen_200_dip (2131361969),
	 * again because '_' sorts after '9'.
	 */
	public static final int dimen_1_dip = 2131361968;
	public static final int dimen_200_dip = 2131361969;
	public static final int dimen_201_dip = 2131361970;
	public static final int dimen_202_dip = 2131361971;
	public static final int dimen_203_dip = 2131361972;
	public static final int dimen_204_dip = 2131361973;
	public static final int dimen_205_dip = 2131361974;
	public static final int dimen_206_dip = 2131361975;
	public static final int dimen_207_dip = 2131361976;
	public static final int dimen_208_dip = 2131361977;
	public static final int dimen_209_dip = 2131361978;
	public static final int dimen_20_dip = 2131361979;
	public static final int dimen_210_dip = 2131361980;
	public static final int dimen_211_dip = 2131361981;
	public static final int dimen_212_dip = 2131361982;
	public static final int dimen_213_dip = 2131361983;
	public static final int dimen_214_dip = 2131361984;
	public static final int dimen_215_dip = 2131361985;
	public static final int dimen_216_dip = 2131361986;
	public static final int dimen_217_dip = 2131361987;
	public static final int dimen_218_dip = 2131361988;
	public static final int dimen_219_dip = 2131361989;
	public static final int dimen_21_dip = 2131361990;
	public static final int dimen_220_dip = 2131361991;
	public static final int dimen_221_dip = 2131361992;
	public static final int dimen_222_dip = 2131361993;
	public static final int dimen_223_dip = 2131361994;
	public static final int dimen_224_dip = 2131361995;
	public static final int dimen_225_dip = 2131361996;
	public static final int dimen_226_dip = 2131361997;
	public static final int dimen_227_dip = 2131361998;
	public static final int dimen_228_dip = 2131361999;
	public static final int dimen_229_dip = 2131362000;
	public static final int dimen_22_dip = 2131362001;
	public static final int dimen_230_dip = 2131362002;
	public static final int dimen_231_dip = 2131362003;
	public static final int dimen_232_dip = 2131362004;
	public static final int dimen_233_dip = 2131362005;
	public static final int dimen_234_dip = 2131362006;
	public static final int dimen_235_dip = 2131362007;
	public static final int dimen_236_dip = 2131362008;
	public static final int dimen_237_dip = 2131362009;
	public static final int dimen_238_dip = 2131362010;
	public static final int dimen_239_dip = 2131362011;
	public static final int dimen_23_dip = 2131362012;
	public static final int dimen_240_dip = 2131362013;
	public static final int dimen_241_dip = 2131362014;
	public static final int dimen_242_dip = 2131362015;
	public static final int dimen_243_dip = 2131362016;
	public static final int dimen_244_dip = 2131362017;
	public static final int dimen_245_dip = 2131362018;
	public static final int dimen_246_dip = 2131362019;
	public static final int dimen_247_dip = 2131362020;
	public static final int dimen_248_dip = 2131362021;
	public static final int dimen_249_dip = 2131362022;
	public static final int dimen_24_dip = 2131362023;
	public static final int dimen_250_dip = 2131362024;
	public static final int dimen_251_dip = 2131362025;
	public static final int dimen_252_dip = 2131362026;
	public static final int dimen_253_dip = 2131362027;
	public static final int dimen_254_dip = 2131362028;
	public static final int dimen_255_dip = 2131362029;
	public static final int dimen_256_dip = 2131362030;
	public static final int dimen_257_dip = 2131362031;
	public static final int dimen_258_dip = 2131362032;
	public static final int dimen_259_dip = 2131362033;
	public static final int dimen_25_dip = 2131362034;
	public static final int dimen_260_dip = 2131362035;
	public static final int dimen_261_dip = 2131362036;
	public static final int dimen_262_dip = 2131362037;
	public static final int dimen_263_dip = 2131362038;
	public static final int dimen_264_dip = 2131362039;
	public static final int dimen_265_dip = 2131362040;
	public static final int dimen_266_dip = 2131362041;
	public static final int dimen_267_dip = 2131362042;
	public static final int dimen_268_dip = 2131362043;
	public static final int dimen_269_dip = 2131362044;
	public static final int dimen_26_dip = 2131362045;
	public static final int dimen_270_dip = 2131362046;
	public static final int dimen_271_dip = 2131362047;
	public static final int dimen_272_dip = 2131362048;
	public static final int dimen_273_dip = 2131362049;
	public static final int dimen_274_dip = 2131362050;
	public static final int dimen_275_dip = 2131362051;
	public static final int dimen_276_dip = 2131362052;
	public static final int dimen_277_dip = 2131362053;
	public static final int dimen_278_dip = 2131362054;
	public static final int dimen_279_dip = 2131362055;
	public static final int dimen_27_dip = 2131362056;
	public static final int dimen_280_dip = 2131362057;
	public static final int dimen_281_dip = 2131362058;
	public static final int dimen_282_dip = 2131362059;
	public static final int dimen_283_dip = 2131362060;
	public static final int dimen_284_dip = 2131362061;
	public static final int dimen_285_dip = 2131362062;
	public static final int dimen_286_dip = 2131362063;
	public static final int dimen_287_dip = 2131362064;
	public static final int dimen_288_dip = 2131362065;
	public static final int dimen_289_dip = 2131362066;
	public static final int dimen_28_dip = 2131362067;
	public static final int dimen_290_dip = 2131362068;
	public static final int dimen_291_dip = 2131362069;
	public static final int dimen_292_dip = 2131362070;
	public static final int dimen_293_dip = 2131362071;
	public static final int dimen_294_dip = 2131362072;
	public static final int dimen_295_dip = 2131362073;
	public static final int dimen_296_dip = 2131362074;
	public static final int dimen_297_dip = 2131362075;
	public static final int dimen_298_dip = 2131362076;
	public static final int dimen_299_dip = 2131362077;
	public static final int dimen_29_dip = 2131362078;
	/**
	 * The same rule places dimen_2_dip at 2131362079, between dimen_29_dip and dimen_300_dip.
	 */
	public static final int dimen_2_dip = 2131362079;
	public static final int dimen_300_dip = 2131362080;
	public static final int dimen_301_dip = 2131362081;
	public static final int dimen_302_dip = 2131362082;
	public static final int dimen_303_dip = 2131362083;
	public static final int dimen_304_dip = 2131362084;
	public static final int dimen_305_dip = 2131362085;
	public static final int dimen_306_dip = 2131362086;
	public static final int dimen_307_dip = 2131362087;
	public static final int dimen_308_dip = 2131362088;
	public static final int dimen_309_dip = 2131362089;
	public static final int dimen_30_dip = 2131362090;
	public static final int dimen_310_dip = 2131362091;
	public static final int dimen_311_dip = 2131362092;
	public static final int dimen_312_dip = 2131362093;
	public static final int dimen_313_dip = 2131362094;
	public static final int dimen_314_dip = 2131362095;
	public static final int dimen_315_dip = 2131362096;
	public static final int dimen_316_dip = 2131362097;
	public static final int dimen_317_dip = 2131362098;
	public static final int dimen_318_dip = 2131362099;
	public static final int dimen_319_dip = 2131362100;
	public static final int dimen_31_dip = 2131362101;
	public static final int dimen_320_dip = 2131362102;
	public static final int dimen_321_dip = 2131362103;
	public static final int dimen_322_dip = 2131362104;
	public static final int dimen_323_dip = 2131362105;
	public static final int dimen_324_dip = 2131362106;
	public static final int dimen_325_dip = 2131362107;
	public static final int dimen_326_dip = 2131362108;
	public static final int dimen_327_dip = 2131362109;
	public static final int dimen_328_dip = 2131362110;
	public static final int dimen_329_dip = 2131362111;
	public static final int dimen_32_dip = 2131362112;
	public static final int dimen_330_dip = 2131362113;
	public static final int dimen_331_dip = 2131362114;
	public static final int dimen_332_dip = 2131362115;
	public static final int dimen_333_dip = 2131362116;
	public static final int dimen_334_dip = 2131362117;
	public static final int dimen_335_dip = 2131362118;
	public static final int dimen_336_dip = 2131362119;
	public static final int dimen_337_dip = 2131362120;
	public static final int dimen_338_dip = 2131362121;
	public static final int dimen_339_dip = 2131362122;
	public static final int dimen_33_dip = 2131362123;
	public static final int dimen_340_dip = 2131362124;
	public static final int dimen_341_dip = 2131362125;
	public static final int dimen_342_dip = 2131362126;
	public static final int dimen_343_dip = 2131362127;
	public static final int dimen_344_dip = 2131362128;
	public static final int dimen_345_dip = 2131362129;
	public static final int dimen_346_dip = 2131362130;
	public static final int dimen_347_dip = 2131362131;
	public static final int dimen_348_dip = 2131362132;
	public static final int dimen_349_dip = 2131362133;
	public static final int dimen_34_dip = 2131362134;
	public static final int dimen_350_dip = 2131362135;
	public static final int dimen_351_dip = 2131362136;
	public static final int dimen_352_dip = 2131362137;
	public static final int dimen_353_dip = 2131362138;
	public static final int dimen_354_dip = 2131362139;
	public static final int dimen_355_dip = 2131362140;
	public static final int dimen_356_dip = 2131362141;
	public static final int dimen_357_dip = 2131362142;
	public static final int dimen_358_dip = 2131362143;
	public static final int dimen_359_dip = 2131362144;
	public static final int dimen_35_dip = 2131362145;
	public static final int dimen_360_dip = 2131362146;
	public static final int dimen_361_dip = 2131362147;
	public static final int dimen_362_dip = 2131362148;
	public static final int dimen_363_dip = 2131362149;
	public static final int dimen_364_dip = 2131362150;
	public static final int dimen_365_dip = 2131362151;
	public static final int dimen_366_dip = 2131362152;
	public static final int dimen_367_dip = 2131362153;
	public static final int dimen_368_dip = 2131362154;
	public static final int dimen_369_dip = 2131362155;
	public static final int dimen_36_dip = 2131362156;
	public static final int dimen_370_dip = 2131362157;
	public static final int dimen_371_dip = 2131362158;
	public static final int dimen_372_dip = 2131362159;
	public static final int dimen_373_dip = 2131362160;
	public static final int dimen_374_dip = 2131362161;
	public static final int dimen_375_dip = 2131362162;
	public static final int dimen_376_dip = 2131362163;
	public static final int dimen_377_dip = 2131362164;
	public static final int dimen_378_dip = 2131362165;
	public static final int dimen_379_dip = 2131362166;
	public static final int dimen_37_dip = 2131362167;
	public static final int dimen_380_dip = 2131362168;
	public static final int dimen_381_dip = 2131362169;
	public static final int dimen_382_dip = 2131362170;
	public static final int dimen_383_dip = 2131362171;
	public static final int dimen_384_dip = 2131362172;
	public static final int dimen_385_dip = 2131362173;
	public static final int dimen_386_dip = 2131362174;
	public static final int dimen_387_dip = 2131362175;
	public static final int dimen_388_dip = 2131362176;
	public static final int dimen_389_dip = 2131362177;
	public static final int dimen_38_dip = 2131362178;
	public static final int dimen_390_dip = 2131362179;
	public static final int dimen_391_dip = 2131362180;
	public static final int dimen_392_dip = 2131362181;
	public static final int dimen_393_dip = 2131362182;
	public static final int dimen_394_dip = 2131362183;
	public static final int dimen_395_dip = 2131362184;
	public static final int dimen_396_dip = 2131362185;
	public static final int dimen_397_dip = 2131362186;
	public static final int dimen_398_dip = 2131362187;
	public static final int dimen_399_dip = 2131362188;
	public static final int dimen_39_dip = 2131362189;
	/**
	 * dimen_3_dip, at 2131362190, closes the 300 group in the same way.
	 */
	public static final int dimen_3_dip = 2131362190;
	public static final int dimen_400_dip = 2131362191;
	public static final int dimen_401_dip = 2131362192;
	public static final int dimen_402_dip = 2131362193;
	public static final int dimen_403_dip = 2131362194;
	public static final int dimen_404_dip = 2131362195;
	public static final int dimen_405_dip = 2131362196;
	public static final int dimen_406_dip = 2131362197;
	public static final int dimen_407_dip = 2131362198;
	public static final int dimen_408_dip = 2131362199;
	public static final int dimen_409_dip = 2131362200;
	public static final int dimen_40_dip = 2131362201;
	public static final int dimen_410_dip = 2131362202;
	public static final int dimen_411_dip = 2131362203;
	public static final int dimen_412_dip = 2131362204;
	public static final int dimen_413_dip = 2131362205;
	public static final int dimen_414_dip = 2131362206;
	public static final int dimen_415_dip = 2131362207;
	public static final int dimen_416_dip = 2131362208;
	public static final int dimen_417_dip = 2131362209;
	public static final int dimen_418_dip = 2131362210;
	public static final int dimen_419_dip = 2131362211;
	public static final int dimen_41_dip = 2131362212;
	public static final int dimen_420_dip = 2131362213;
	public static final int dimen_421_dip = 2131362214;
	public static final int dimen_422_dip = 2131362215;
	public static final int dimen_423_dip = 2131362216;
	public static final int dimen_424_dip = 2131362217;
	public static final int dimen_425_dip = 2131362218;
	public static final int dimen_426_dip = 2131362219;
	public static final int dimen_427_dip = 2131362220;
	public static final int dimen_428_dip = 2131362221;
	public static final int dimen_429_dip = 2131362222;
	public static final int dimen_42_dip = 2131362223;
	public static final int dimen_430_dip = 2131362224;
	public static final int dimen_431_dip = 2131362225;
	public static final int dimen_432_dip = 2131362226;
	public static final int dimen_433_dip = 2131362227;
	public static final int dimen_434_dip = 2131362228;
	public static final int dimen_435_dip = 2131362229;
	public static final int dimen_436_dip = 2131362230;
	public static final int dimen_437_dip = 2131362231;
	public static final int dimen_438_dip = 2131362232;
	public static final int dimen_439_dip = 2131362233;
	public static final int dimen_43_dip = 2131362234;
	public static final int dimen_440_dip = 2131362235;
	public static final int dimen_441_dip = 2131362236;
	public static final int dimen_442_dip = 2131362237;
	public static final int dimen_443_dip = 2131362238;
	public static final int dimen_444_dip = 2131362239;
	public static final int dimen_445_dip = 2131362240;
	public static final int dimen_446_dip = 2131362241;
	public static final int dimen_447_dip = 2131362242;
	public static final int dimen_448_dip = 2131362243;
	public static final int dimen_449_dip = 2131362244;
	public static final int dimen_44_dip = 2131362245;
	public static final int dimen_450_dip = 2131362246;
	public static final int dimen_451_dip = 2131362247;
	public static final int dimen_452_dip = 2131362248;
	public static final int dimen_453_dip = 2131362249;
	public static final int dimen_454_dip = 2131362250;
	public static final int dimen_455_dip = 2131362251;
	public static final int dimen_456_dip = 2131362252;
	public static final int dimen_457_dip = 2131362253;
	public static final int dimen_458_dip = 2131362254;
	public static final int dimen_459_dip = 2131362255;
	public static final int dimen_45_dip = 2131362256;
	public static final int dimen_460_dip = 2131362257;
	public static final int dimen_461_dip = 2131362258;
	public static final int dimen_462_dip = 2131362259;
	public static final int dimen_463_dip = 2131362260;
	public static final int dimen_464_dip = 2131362261;
	public static final int dimen_465_dip = 2131362262;
	public static final int dimen_466_dip = 2131362263;
	public static final int dimen_467_dip = 2131362264;
	public static final int dimen_468_dip = 2131362265;
	public static final int dimen_469_dip = 2131362266;
	public static final int dimen_46_dip = 2131362267;
	public static final int dimen_470_dip = 2131362268;
	public static final int dimen_471_dip = 2131362269;
	public static final int dimen_472_dip = 2131362270;
	public static final int dimen_473_dip = 2131362271;
	public static final int dimen_474_dip = 2131362272;
	public static final int dimen_475_dip = 2131362273;
	public static final int dimen_476_dip = 2131362274;
	public static final int dimen_477_dip = 2131362275;
	public static final int dimen_478_dip = 2131362276;
	public static final int dimen_479_dip = 2131362277;
	public static final int dimen_47_dip = 2131362278;
	public static final int dimen_480_dip = 2131362279;
	public static final int dimen_481_dip = 2131362280;
	public static final int dimen_482_dip = 2131362281;
	public static final int dimen_483_dip = 2131362282;
	public static final int dimen_484_dip = 2131362283;
	public static final int dimen_485_dip = 2131362284;
	public static final int dimen_486_dip = 2131362285;
	public static final int dimen_487_dip = 2131362286;
	public static final int dimen_488_dip = 2131362287;
	public static final int dimen_489_dip = 2131362288;
	public static final int dimen_48_dip = 2131362289;
	public static final int dimen_490_dip = 2131362290;
	public static final int dimen_491_dip = 2131362291;
	public static final int dimen_492_dip = 2131362292;
	public static final int dimen_493_dip = 2131362293;
	public static final int dimen_494_dip = 2131362294;
	public static final int dimen_495_dip = 2131362295;
	public static final int dimen_496_dip = 2131362296;
	public static final int dimen_497_dip = 2131362297;
	public static final int dimen_498_dip = 2131362298;
	public static final int dimen_499_dip = 2131362299;
	public static final int dimen_49_dip = 2131362300;
	public static final int dimen_4_dip = 2131362301;
	/**
	 * dimen_500_dip is the only name with a 500 prefix. It therefore sits between dimen_4_dip
	 * (2131362301) and dimen_50_dip (2131362303), taking 2131362302.
	 */
	public static final int dimen_500_dip = 2131362302;
	public static final int dimen_50_dip = 2131362303;
	public static final int dimen_51_dip = 2131362304;
	public static final int dimen_52_dip = 2131362305;
	public static final int dimen_53_dip = 2131362306;
	public static final int dimen_54_dip = 2131362307;
	public static final int dimen_55_dip = 2131362308;
	public static final int dimen_56_dip = 2131362309;
	public static final int dimen_57_dip = 2131362310;
	public static final int dimen_58_dip = 2131362311;
	public static final int dimen_59_dip = 2131362312;
	public static final int dimen_5_dip = 2131362313;
	public static final int dimen_60_dip = 2131362314;
	public static final int dimen_61_dip = 2131362315;
	public static final int dimen_62_dip = 2131362316;
	public static final int dimen_63_dip = 2131362317;
	public static final int dimen_64_dip = 2131362318;
	public static final int dimen_65_dip = 2131362319;
	public static final int dimen_66_dip = 2131362320;
	public static final int dimen_67_dip = 2131362321;
	public static final int dimen_68_dip = 2131362322;
	public static final int dimen_69_dip = 2131362323;
	public static final int dimen_6_dip = 2131362324;
	public static final int dimen_70_dip = 2131362325;
	public static final int dimen_71_dip = 2131362326;
	public static final int dimen_72_dip = 2131362327;
	public static final int dimen_73_dip = 2131362328;
	public static final int dimen_74_dip = 2131362329;
	public static final int dimen_75_dip = 2131362330;
	public static final int dimen_76_dip = 2131362331;
	public static final int dimen_77_dip = 2131362332;
	public static final int dimen_78_dip = 2131362333;
	public static final int dimen_79_dip = 2131362334;
	public static final int dimen_7_dip = 2131362335;
	public static final int dimen_80_dip = 2131362336;
	public static final int dimen_81_dip = 2131362337;
	public static final int dimen_82_dip = 2131362338;
	public static final int dimen_83_dip = 2131362339;
	public static final int dimen_84_dip = 2131362340;
	public static final int dimen_85_dip = 2131362341;
	public static final int dimen_86_dip = 2131362342;
	public static final int dimen_87_dip = 2131362343;
	public static final int dimen_88_dip = 2131362344;
	public static final int dimen_89_dip = 2131362345;
	public static final int dimen_8_dip = 2131362346;
	public static final int dimen_90_dip = 2131362347;
	public static final int dimen_91_dip = 2131362348;
	public static final int dimen_92_dip = 2131362349;
	public static final int dimen_93_dip = 2131362350;
	public static final int dimen_94_dip = 2131362351;
	public static final int dimen_95_dip = 2131362352;
	public static final int dimen_96_dip = 2131362353;
	public static final int dimen_97_dip = 2131362354;
	public static final int dimen_98_dip = 2131362355;
	public static final int dimen_99_dip = 2131362356;
	/**
	 * dimen_9_dip is the last name of the run in string order and holds its highest value,
	 * 2131362357.
	 */
	public static final int dimen_9_dip = 2131362357;
	/**
	 * The next fields start at 2131362361, so 2131362358 to 2131362360 lie between the end of the
	 * dimen_ run and this field.
	 */
	public static final int header_footer_left_right_padding = 2131362361;
	public static final int header_footer_top_bottom_padding = 2131362362;
	public static final int indicator_corner_radius = 2131362369;
	public static final int indicator_internal_padding = 2131362370;
	public static final int indicator_right_padding = 2131362371;
	/**
	 * line_divider_height is 2131362380 and line_height is 2131362382. No field here holds
	 * 2131362381.
	 */
	public static final int line_divider_height = 2131362380;
	public static final int line_height = 2131362382;
	public static final int line_height_dp = 2131362383;
	public static final int line_height_px = 2131362384;
	public static final int list_item_height = 2131362391;
	public static final int shadow_width = 2131362440;
	public static final int slidingmenu_offset = 2131362444;
	/**
	 * The text_size_ps_ suffixes skip 21, 25 to 27 and 29 to 49, yet the values stay consecutive
	 * from 2131362445 to 2131362458. As with the dimen_ fields, the number in a name cannot be
	 * used to compute its value.
	 */
	public static final int text_size_ps_12 = 2131362445;
	public static final int text_size_ps_13 = 2131362446;
	public static final int text_size_ps_14 = 2131362447;
	public static final int text_size_ps_15 = 2131362448;
	public static final int text_size_ps_16 = 2131362449;
	public static final int text_size_ps_17 = 2131362450;
	public static final int text_size_ps_18 = 2131362451;
	public static final int text_size_ps_19 = 2131362452;
	public static final int text_size_ps_20 = 2131362453;
	public static final int text_size_ps_22 = 2131362454;
	public static final int text_size_ps_23 = 2131362455;
	public static final int text_size_ps_24 = 2131362456;
	public static final int text_size_ps_28 = 2131362457;
	public static final int text_size_ps_50 = 2131362458;
	/**
	 * Though listed near the end by name, these two take 2131362470 and 2131362471. They sit just
	 * below the about_ fields' 2131362472.
	 */
	public static final int xunche_price_range_view_bubble_text_size = 2131362470;
	public static final int xunche_price_range_view_scale_text_size = 2131362471;
	/**
	 * The zhinan_ fields hold the top of the range, 2131362482 to 2131362491. They follow
	 * chexian_main_panel_button_margin_top's 2131362475, with 2131362476 to 2131362481 not used
	 * here.
	 */
	public static final int zhinan_button_margin = 2131362482;
	public static final int zhinan_button_marginLeft = 2131362483;
	public static final int zhinan_button_marginRight = 2131362484;
	public static final int zhinan_detail_linespace = 2131362485;
	public static final int zhinan_detail_margin = 2131362486;
	public static final int zhinan_layout_margin = 2131362487;
	public static final int zhinan_main_button_width = 2131362488;
	public static final int zhinan_radio_height = 2131362489;
	public static final int zhinan_radio_padding = 2131362490;
	public static final int zhinan_radio_padding1 = 2131362491;

	static {
		// This runs once, when the class is first initialized, which happens on the first run-time
		// read of cxk_right_letter_text_size. Reads of the other fields do not cause it, because
		// their values are copied into callers. If the assignment were moved into the field
		// declaration, the field would become a constant variable like the rest. Callers compiled
		// after that would then stop reading it at run time. Removing the assignment without
		// adding an initializer leaves the blank final unassigned, which the compiler rejects.
		cxk_right_letter_text_size = 2131361839;
	}
}
