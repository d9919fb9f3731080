package com.miravex.choosecar.lib;

public final class R {
    public static final class dimen {
        public static final int about_icon_margin_top = 2131362472;
        public static final int about_logo_margin_top = 2131362473;
        public static final int about_version_margin_top = 2131362474;
        public static final int ad_del_height = 2131361799;
        public static final int ad_del_width = 2131361800;
        public static final int ad_height = 2131361801;
        public static final int bottom_height = 2131361803;
        public static final int brandlogo_heigh = 2131361804;
        public static final int brandlogo_width = 2131361805;
        public static final int bt_bottom = 2131361806;
        public static final int bt_heigh = 2131361807;
        public static final int bt_left = 2131361808;
        public static final int bt_margin = 2131361809;
        public static final int bt_right = 2131361810;
        public static final int bt_size = 2131361811;
        public static final int bt_size_s = 2131361812;
        public static final int bt_size_small = 2131361813;
        public static final int bt_top = 2131361814;
        public static final int card_margin = 2131361817;
        public static final int checkbox_height = 2131361818;
        public static final int checkbox_width = 2131361819;
        public static final int chexian_main_panel_button_margin_top = 2131362475;
        public static final int content_bottom = 2131361820;
        public static final int content_bottom_s = 2131361821;
        public static final int content_left = 2131361822;
        public static final int content_left_s = 2131361823;
        public static final int content_margin = 2131361824;
        public static final int content_margin_s = 2131361825;
        public static final int content_right = 2131361826;
        public static final int content_right_s = 2131361827;
        public static final int content_top = 2131361828;
        public static final int content_top_s = 2131361829;
        public static final int del_height = 2131361856;
        public static final int del_width = 2131361857;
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
        public static final int dimen_9_dip = 2131362357;
        public static final int gridview_column_heigh = 2131362360;
        public static final int hotcar_rank_heigh = 2131362363;
        public static final int hotcar_rank_width = 2131362364;
        public static final int item_bottom = 2131362372;
        public static final int item_left = 2131362375;
        public static final int item_margin = 2131362376;
        public static final int item_right = 2131362377;
        public static final int item_top = 2131362378;
        public static final int letter_width = 2131362379;
        public static final int line_heigh = 2131362381;
        public static final int line_width = 2131362385;
        public static final int list_bt_img_height = 2131362386;
        public static final int list_bt_img_width = 2131362387;
        public static final int list_grouptitle_height = 2131362388;
        public static final int list_grouptitle_height_small = 2131362389;
        public static final int list_grouptitle_size = 2131362390;
        public static final int list_remark_little_size = 2131362392;
        public static final int list_remark_size = 2131362393;
        public static final int list_remark_small_s_size = 2131362394;
        public static final int list_remark_smallsize = 2131362395;
        public static final int list_second_title_size = 2131362396;
        public static final int list_title_size = 2131362397;
        public static final int listlogo_heigh = 2131362398;
        public static final int listlogo_heigh_small = 2131362399;
        public static final int listlogo_width = 2131362400;
        public static final int listlogo_width_small = 2131362401;
        public static final int menubar_image_height = 2131362403;
        public static final int menubar_image_width = 2131362404;
        public static final int menubar_txt_size = 2131362405;
        public static final int nav_height = 2131362406;
        public static final int nav_item_height = 2131362407;
        public static final int nav_second_height = 2131362408;
        public static final int nav_second_title_size = 2131362409;
        public static final int nav_second_title_size_s = 2131362410;
        public static final int nav_title_size = 2131362411;
        public static final int nav_title_size_s = 2131362412;
        public static final int nav_txt_size = 2131362413;
        public static final int pullview_heigh;
        public static final int rangebar_height = 2131362427;
        public static final int rightgo_height = 2131362428;
        public static final int rightgo_width = 2131362429;
        public static final int search_icon_height = 2131362434;
        public static final int search_icon_width = 2131362435;
        public static final int serieslogo_heigh = 2131362438;
        public static final int serieslogo_width = 2131362439;
        public static final int single_item_height = 2131362443;
        public static final int tools_garage_add_height = 2131362462;
        public static final int tools_garage_add_width = 2131362463;
        public static final int tools_icon_widht_heigh = 2131362464;
        public static final int tvcalculator_h = 2131362465;
        public static final int tvcalculator_w = 2131362466;
        public static final int warn_height = 2131362468;
        public static final int warn_width = 2131362469;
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
            pullview_heigh = 2131362420;
        }
    }

    /**
     * Each constant is the resource ID for an animation. The values are read as packed 0xPPTTEEEE
     * integers: package byte, type byte, then a 16-bit entry index. Because they are static final
     * ints, javac inlines them into every class that reads them. A renumbered ID therefore only takes
     * effect in code that is compiled again.
     */
    public static final class anim {
        /**
         * 2130968599 is 0x7F040017: package 0x7F, type 0x04, entry 0x17 (23). Every animation ID here
         * shares the 0x7F04 prefix. The gaps in entry numbers are expected and should not be closed by
         * hand.
         */
        public static final int bottom_panel_in = 2130968599;
        public static final int bottom_panel_out = 2130968600;
        public static final int cylce = 2130968603;
        public static final int img_alpha_action = 2130968604;
        public static final int in_from_bottom = 2130968605;
        public static final int in_from_left = 2130968606;
        public static final int in_from_right = 2130968607;
        public static final int in_from_top = 2130968608;
        public static final int left_panel_out = 2130968611;
        public static final int out_to_bottom = 2130968614;
        public static final int out_to_left = 2130968615;
        public static final int out_to_right = 2130968616;
        public static final int out_to_top = 2130968617;
        public static final int pop_bottom_hide = 2130968619;
        public static final int pop_left_hide = 2130968620;
        public static final int pop_left_show = 2130968621;
        public static final int pop_right_hide = 2130968622;
        public static final int pop_right_show = 2130968623;
        public static final int pop_top_in = 2130968624;
        public static final int pop_top_out = 2130968625;
        public static final int pop_top_show = 2130968626;
        public static final int pophide = 2130968627;
        public static final int popshow = 2130968628;
        public static final int progress_style = 2130968631;
        public static final int progress_style_s = 2130968632;
        public static final int right_panel_in = 2130968639;
        public static final int shake_anim = 2130968640;
        public static final int stack_pop = 2130968646;
        public static final int stack_push = 2130968647;
        public static final int switcher_left_in = 2130968648;
        public static final int switcher_left_out = 2130968649;
        public static final int switcher_right_in = 2130968650;
        public static final int switcher_right_out = 2130968651;
    }

    /**
     * Holds only one array ID. Its type byte differs from the other classes, so the packing applies
     * per resource type.
     */
    public static final class array {
        /**
         * 2131099649 is 0x7F060001: type 0x06, entry 1. Code that loads it must use the array accessor
         * that matches the array's declared kind.
         */
        public static final int fast_reply = 2131099649;
    }

    /**
     * These IDs name custom view attributes. The order of the declarations is not the order of the
     * entry numbers, so nothing should assume that adjacent fields hold consecutive values.
     */
    public static final class attr {

        /**
         * 2130772064 is 0x7F010060: type 0x01, entry 0x60 (96). It sits apart from the other
         * attributes, which fall between entries 0xA3 and 0xB4.
         */
        public static final int porterduffMode = 2130772064;
        public static final int barColor = 2130772134;
        /**
         * barWeight (...133) is one below barColor (...134) even though it is declared after it. The
         * same swap occurs for connectingLineWeight and connectingLineColor.
         */
        public static final int barWeight = 2130772133;
        public static final int connectingLineColor = 2130772136;
        public static final int connectingLineWeight = 2130772135;
        public static final int max = 2130772147;
        public static final int roundColor = 2130772142;
        public static final int roundProgressColor = 2130772143;
        public static final int roundWidth = 2130772144;
        public static final int textColor = 2130772145;
        public static final int textIsDisplayable = 2130772148;
        public static final int textSize = 2130772146;
        public static final int thumbColorNormal = 2130772140;
        public static final int thumbColorPressed = 2130772141;
        public static final int thumbImageNormal = 2130772138;
        public static final int thumbImagePressed = 2130772139;
        public static final int thumbRadius = 2130772137;
        public static final int tickCount = 2130772131;
        public static final int tickHeight = 2130772132;
    }

    /**
     * These are color resource IDs, not ARGB values. Passing one where a color int is expected yields
     * a wrong color rather than an error, so resolve it through Resources first.
     */
    public static final class color {
        /**
         * 2131296312 is 0x7F090038: type 0x09, entry 0x38 (56). Every color ID here carries the 0x7F09
         * prefix.
         */
        public static final int black = 2131296312;
        public static final int black_bg = 2131296313;
        public static final int black_bttxt = 2131296314;
        public static final int black_txt = 2131296316;
        public static final int blue = 2131296317;
        public static final int blue_bg = 2131296318;
        public static final int blue_bg_bt_normal = 2131296319;
        public static final int blue_bg_bt_press = 2131296320;
        public static final int chart_line = 2131296328;
        public static final int chart_value = 2131296329;
        public static final int chartbg = 2131296330;
        public static final int fastcar_lab_black = 2131296357;
        public static final int green = 2131296360;
        public static final int green_bg = 2131296361;
        public static final int green_txt = 2131296362;
        public static final int grey_bg = 2131296364;
        public static final int grey_bg_bt_normal = 2131296365;
        public static final int grey_bg_bt_press = 2131296366;
        public static final int grey_cardline = 2131296367;
        public static final int grey_line = 2131296368;
        public static final int grey_press = 2131296369;
        public static final int grey_search_bg = 2131296370;
        public static final int grey_txt = 2131296371;
        public static final int grey_txt_unenable = 2131296372;
        public static final int orange = 2131296404;
        public static final int orange_attention = 2131296405;
        public static final int orange_bg = 2131296406;
        public static final int orange_bg_bt_normal = 2131296407;
        public static final int orange_bg_bt_press = 2131296408;
        public static final int orange_txt = 2131296409;
        public static final int red = 2131296434;
        public static final int red_bg = 2131296435;
        public static final int topic_bg = 2131296450;
        public static final int transparent = 2131296456;
        public static final int transparent_grey_bg = 2131296459;
        public static final int transparent_grey_txt = 2131296460;
        public static final int white = 2131296471;
        public static final int white_bg = 2131296472;
        public static final int white_txt = 2131296473;
        public static final int yellow = 2131296474;
        public static final int yellow_bg = 2131296475;
        public static final int yellow_bg_bt_normal = 2131296476;
        public static final int yellow_bg_bt_press = 2131296477;
    }

    /**
     * Drawable IDs appear in name order, but their entry numbers are not monotonic across the whole
     * list. Ranges of names must not be assumed to map to contiguous ID ranges.
     */
    public static final class drawable {
        /**
         * 2130837506 is 0x7F020002: type 0x02, entry 2. All drawable IDs share the 0x7F02 prefix.
         */
        public static final int about_version = 2130837506;
        public static final int app_icon = 2130837516;
        public static final int arrow_down = 2130837517;
        public static final int arrow_top = 2130837523;
        public static final int auto_car_back = 2130837530;
        public static final int auto_car_back_press = 2130837531;
        public static final int auto_car_back_white = 2130837532;
        public static final int auto_car_back_white1 = 2130837533;
        public static final int auto_car_back_white_normal = 2130837534;
        public static final int auto_car_back_white_pressed = 2130837535;
        public static final int beforepage = 2130837541;
        public static final int bg_big_img = 2130837545;
        public static final int bg_tool_bar = 2130837574;
        /**
         * black (2130839236) jumps well beyond its neighbours. The same holds for finish,
         * list_background, ltgray, radio_select, transparent_background and a few others. Their
         * entries come from a separate high range, so do not infer them from names nearby.
         */
        public static final int black = 2130839236;
        /**
         * These share names with the constants in R$color but carry different values and types.
         * Passing one where the other is expected resolves to the wrong resource.
         */
        public static final int blue_bg_bt_normal = 2130839237;
        public static final int blue_bg_bt_press = 2130839238;
        public static final int box = 2130837679;
        public static final int box_orange = 2130837682;
        public static final int box_promotion = 2130837683;
        public static final int box_white = 2130837684;
        public static final int bt_back_white_xml = 2130837685;
        public static final int bt_back_xml = 2130837686;
        public static final int bt_calculator_xml = 2130837687;
        public static final int bt_car_price_unenable = 2130837688;
        public static final int bt_confirm_left_xml = 2130837689;
        public static final int bt_confirm_right_xml = 2130837690;
        public static final int bt_green_xml = 2130837691;
        public static final int bt_grey_xml = 2130837692;
        public static final int bt_more_press = 2130837693;
        public static final int bt_morebg_xml = 2130837694;
        public static final int bt_orange_xml = 2130837695;
        public static final int bt_red = 2130837696;
        public static final int bt_red_press = 2130837697;
        public static final int bt_right_buttom = 2130837698;
        public static final int bt_right_buttom_press = 2130837699;
        public static final int bt_right_top = 2130837700;
        public static final int bt_right_top_press = 2130837701;
        public static final int bt_snav_center_disable = 2130837702;
        public static final int bt_snav_center_grey_press = 2130837703;
        public static final int bt_snav_center_grey_touch = 2130837704;
        public static final int bt_snav_center_grey_xml = 2130837705;
        public static final int bt_snav_left_grey_press = 2130837706;
        public static final int bt_snav_left_grey_touch = 2130837707;
        public static final int bt_snav_left_grey_xml = 2130837708;
        public static final int bt_snav_orange_press = 2130837709;
        public static final int bt_snav_orange_touch = 2130837710;
        public static final int bt_snav_right_grey_press = 2130837711;
        public static final int bt_snav_right_grey_touch = 2130837712;
        public static final int bt_snav_right_grey_xml = 2130837713;
        public static final int bt_snav_txtcolor_blackorange_xml = 2130837714;
        public static final int bt_snav_year = 2130837715;
        public static final int bt_snav_year_press = 2130837716;
        public static final int bt_transparent = 2130837717;
        public static final int bt_transparent_xml = 2130837718;
        public static final int bt_unable = 2130837719;
        public static final int bt_unenable = 2130837720;
        public static final int bt_white = 2130837721;
        public static final int bt_white_grey_xml = 2130837722;
        public static final int bt_white_orange_xml = 2130837723;
        public static final int bt_white_press = 2130837724;
        public static final int bt_white_xml = 2130837725;
        public static final int bt_yellow_xml = 2130837726;
        public static final int btn_html_n = 2130837750;
        public static final int btn_html_s = 2130837751;
        public static final int calculator = 2130837796;
        public static final int calculator_press = 2130837797;
        public static final int cancle_btn_n = 2130837799;
        public static final int cancle_btn_s = 2130837800;
        public static final int chat_icon_bg = 2130837807;
        public static final int checkbox = 2130837812;
        public static final int checkbox_checked = 2130837813;
        public static final int checkbox_square = 2130837815;
        public static final int checkbox_square_checked = 2130837816;
        public static final int checkbox_square_xml = 2130837817;
        public static final int checkbox_unselected_bg = 2130837818;
        public static final int compare = 2130837836;
        public static final int compare_addspec = 2130837837;
        public static final int compare_del = 2130837838;
        public static final int compare_go_bg = 2130837839;
        public static final int compare_orange = 2130837840;
        public static final int compare_orange_press = 2130837841;
        public static final int compare_press = 2130837842;
        public static final int compare_unableadd = 2130837843;
        public static final int confirm_left_press = 2130837844;
        public static final int confirm_right_press = 2130837845;
        public static final int contact_popview_bg = 2130837846;
        public static final int default_middle = 2130837856;
        public static final int default_min = 2130837857;
        public static final int del_black = 2130837860;
        public static final int dialog_green_btn = 2130837863;
        public static final int draw_left = 2130837876;
        public static final int duihao = 2130837878;
        public static final int edit_bg = 2130837879;
        public static final int et_search_bg = 2130837886;
        public static final int expend_grey_down = 2130837926;
        public static final int expend_grey_up = 2130837927;
        public static final int finish = 2130839244;
        public static final int frame_bg = 2130837951;
        public static final int green_btn_n = 2130837953;
        public static final int green_btn_s = 2130837954;
        public static final int grey_bg_bt_normal = 2130839245;
        public static final int grey_bg_bt_press = 2130839246;
        public static final int header_default_bg = 2130837958;
        public static final int hotlogo = 2130838005;
        public static final int html_small_back_btn = 2130838006;
        public static final int ic_launcher = 2130838045;
        public static final int icon = 2130838097;
        public static final int leftgo_white = 2130838469;
        public static final int list_background = 2130839247;
        public static final int listselect = 2130838485;
        /**
         * The loading_NN and loading_NN_s IDs alternate in steps of one, from 2130838500 to
         * 2130838523. Code that steps through frames arithmetically depends on this exact interleaving
         * and on all twelve pairs being present.
         */
        public static final int loading_01 = 2130838500;
        public static final int loading_01_s = 2130838501;
        public static final int loading_02 = 2130838502;
        public static final int loading_02_s = 2130838503;
        public static final int loading_03 = 2130838504;
        public static final int loading_03_s = 2130838505;
        public static final int loading_04 = 2130838506;
        public static final int loading_04_s = 2130838507;
        public static final int loading_05 = 2130838508;
        public static final int loading_05_s = 2130838509;
        public static final int loading_06 = 2130838510;
        public static final int loading_06_s = 2130838511;
        public static final int loading_07 = 2130838512;
        public static final int loading_07_s = 2130838513;
        public static final int loading_08 = 2130838514;
        public static final int loading_08_s = 2130838515;
        public static final int loading_09 = 2130838516;
        public static final int loading_09_s = 2130838517;
        public static final int loading_10 = 2130838518;
        public static final int loading_10_s = 2130838519;
        public static final int loading_11 = 2130838520;
        public static final int loading_11_s = 2130838521;
        public static final int loading_12 = 2130838522;
        public static final int loading_12_s = 2130838523;
        public static final int loading_bg = 2130838524;
        public static final int ltgray = 2130839248;
        public static final int ltyellow = 2130839249;
        public static final int more_arear_map = 2130838635;
        public static final int nav_bg = 2130838641;
        public static final int nav_bg_black = 2130838642;
        public static final int nav_bg_noline = 2130838643;
        public static final int nav_bg_orange = 2130838644;
        public static final int nav_title_bg = 2130838645;
        public static final int new_message_notify_icon = 2130838648;
        public static final int nextpage = 2130838659;
        public static final int nocompare = 2130838663;
        public static final int nodata = 2130838664;
        public static final int noimtalk = 2130838665;
        public static final int nowifi = 2130838668;
        public static final int orange_bg_bt_normal = 2130839250;
        public static final int orange_bg_bt_press = 2130839251;
        public static final int order_grey = 2130838671;
        public static final int pen = 2130838674;
        public static final int phone400 = 2130838676;
        public static final int phone_grey = 2130838677;
        public static final int phone_white = 2130838678;
        public static final int pricedetail_bigimg = 2130838767;
        public static final int progress_bg = 2130838771;
        public static final int progress_horizontal = 2130838772;
        public static final int progress_no_bg = 2130838773;
        public static final int pull_down_orange = 2130838778;
        public static final int pullview_arrow = 2130838779;
        public static final int push_bg = 2130838781;
        public static final int push_icon = 2130838782;
        public static final int qihu_logo = 2130838788;
        public static final int quanxuan = 2130838791;
        public static final int radio_select = 2130839252;
        public static final int rangebar_connect_line_bg = 2130838801;
        public static final int rangebar_thumb_bg = 2130838802;
        public static final int rangebar_thumb_popo = 2130838803;
        public static final int red_point = 2130838814;
        public static final int rightgo = 2130838825;
        public static final int rightgo_white = 2130838826;
        public static final int search_icon_white = 2130838867;
        public static final int series_grey = 2130838896;
        public static final int share_icon = 2130838905;
        public static final int slidingmenu_bg = 2130839016;
        public static final int spec_corners = 2130839019;
        public static final int splash = 2130839021;
        public static final int splash_baidu = 2130839022;
        public static final int splash_logo = 2130839023;
        public static final int storelogo = 2130839036;
        public static final int sub_grey = 2130839037;
        public static final int sub_orange = 2130839038;
        public static final int tab_bg = 2130839048;
        public static final int tag_shape_green_xml = 2130839074;
        public static final int tag_shape_red_xml = 2130839075;
        public static final int tag_shape_xml = 2130839076;
        public static final int tag_shape_yellow_xml = 2130839077;
        public static final int tax = 2130839079;
        public static final int template_1_bg = 2130839083;
        public static final int template_1_detail = 2130839084;
        public static final int template_1_image = 2130839085;
        public static final int template_2_bg = 2130839086;
        public static final int template_2_detail = 2130839087;
        public static final int template_2_image = 2130839088;
        public static final int template_3_bg = 2130839089;
        public static final int template_3_detail = 2130839090;
        public static final int template_3_image = 2130839091;
        public static final int template_4_bg = 2130839092;
        public static final int template_4_detail = 2130839093;
        public static final int template_4_image = 2130839094;
        public static final int template_4_text = 2130839095;
        public static final int template_5_bg = 2130839096;
        public static final int template_5_close = 2130839097;
        public static final int template_5_detail = 2130839098;
        public static final int template_5_image = 2130839099;
        public static final int template_5_text = 2130839100;
        public static final int template_6_bg = 2130839101;
        public static final int template_6_detail = 2130839102;
        public static final int template_6_image = 2130839103;
        public static final int template_7_bg = 2130839104;
        public static final int template_7_detail = 2130839105;
        public static final int template_7_image = 2130839106;
        public static final int template_7_kuang = 2130839107;
        public static final int template_7_text = 2130839108;
        public static final int template_8_bg = 2130839109;
        public static final int template_8_detail = 2130839110;
        public static final int template_8_image = 2130839111;
        public static final int template_close = 2130839112;
        public static final int tools_addstore = 2130839121;
        public static final int top_back_btn = 2130839123;
        public static final int top_back_n = 2130839124;
        public static final int top_back_s = 2130839125;
        public static final int topbar_bg = 2130839128;
        /**
         * transparent (2130839136) and transparent_background (2130839260) are unrelated IDs. Neither
         * equals R$color.transparent (2131296456).
         */
        public static final int transparent = 2130839136;
        public static final int transparent_background = 2130839260;
        public static final int umeng_socialize_switchbutton_bottom = 2130839138;
        public static final int umeng_socialize_switchbutton_btn_pressed = 2130839139;
        public static final int umeng_socialize_switchbutton_btn_unpressed = 2130839140;
        public static final int umeng_socialize_switchbutton_frame = 2130839141;
        public static final int umeng_socialize_switchbutton_mask = 2130839142;
        public static final int umeng_socialize_switchimage_choose = 2130839143;
        public static final int umeng_socialize_switchimage_unchoose = 2130839144;
        public static final int unfinish = 2130839261;
        public static final int update_dialog_bg = 2130839148;
        public static final int update_dialog_title_bg = 2130839149;
        public static final int warn = 2130839189;
        public static final int web_bottom_btn_bg_close = 2130839190;
        public static final int web_bottom_btn_bg_left = 2130839191;
        public static final int web_bottom_btn_bg_left_1 = 2130839192;
        public static final int web_bottom_btn_bg_refresh = 2130839193;
        public static final int web_bottom_btn_bg_right = 2130839194;
        public static final int web_bottom_btn_bg_right_1 = 2130839195;
        public static final int web_bottom_btn_bg_share = 2130839196;
        public static final int web_bottom_btn_bg_stop = 2130839197;
        public static final int webview_bottom_btn_close_n = 2130839198;
        public static final int webview_bottom_btn_close_s = 2130839199;
        public static final int webview_bottom_btn_left_n = 2130839200;
        public static final int webview_bottom_btn_left_n_1 = 2130839201;
        public static final int webview_bottom_btn_left_s = 2130839202;
        public static final int webview_bottom_btn_refresh_n = 2130839203;
        public static final int webview_bottom_btn_refresh_s = 2130839204;
        public static final int webview_bottom_btn_right_n = 2130839205;
        public static final int webview_bottom_btn_right_n_1 = 2130839206;
        public static final int webview_bottom_btn_right_s = 2130839207;
        public static final int webview_bottom_btn_share_n = 2130839208;
        public static final int webview_bottom_btn_share_s = 2130839209;
        public static final int webview_bottom_btn_stop_n = 2130839210;
        public static final int webview_bottom_btn_stop_s = 2130839211;
        public static final int webview_btn_refresh_bg = 2130839212;
        public static final int webview_tool_bar_bg = 2130839213;
        public static final int white_bg = 2130839217;
        public static final int white_btn = 2130839218;
        public static final int widget_edit_block_bg_normal = 2130839263;
        public static final int wrong = 2130839264;
        public static final int x_grey = 2130839222;
        public static final int x_orange = 2130839223;
        public static final int yellow_bg_bt_normal = 2130839265;
        public static final int yellow_bg_bt_press = 2130839266;
        public static final int yuandian = 2130839231;
        public static final int yuyin_btn_bg = 2130839232;
        public static final int yuyin_btn_press_bg = 2130839233;
    }

    /**
     * Each constant is an Android view id, passed to findViewById or used in layout rules to find one
     * widget in an inflated layout; the number has meaning only to the resource table it was generated
     * with.
     */
    public static final class id {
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

    /**
     * Each constant names a layout resource for inflating or setContentView; like the ids, the value
     * must agree with the resource table packaged in the app.
     */
    public static final class layout {
    	/**
    	 * All layout values lie in one block distinct from the id, string and style blocks, so passing
    	 * a layout constant where an id or string is expected fails lookup at run time rather than at
    	 * compile time.
    	 */
    	public static final int aflistview_footer = 2130903080;
    	public static final int call_phone_dialog = 2130903156;
    	public static final int car_brand_activity = 2130903157;
    	public static final int car_brand_item = 2130903158;
    	public static final int car_drawserieslist_item = 2130903159;
    	public static final int car_searchlist_item = 2130903160;
    	public static final int car_serieslist_head = 2130903161;
    	public static final int car_serieslist_item = 2130903162;
    	public static final int car_serieslist_view = 2130903163;
    	public static final int car_seriespingce_activity = 2130903164;
    	public static final int car_seriesprice_activity = 2130903165;
    	public static final int car_seriesprice_item = 2130903166;
    	public static final int car_seriessummary_activity = 2130903167;
    	public static final int car_seriessummary_header = 2130903168;
    	public static final int car_seriessummary_spec_item = 2130903169;
    	public static final int car_specsummary_activity = 2130903170;
    	public static final int car_specsummary_dealer_item = 2130903171;
    	public static final int car_specsummary_header = 2130903172;
    	public static final int car_specsummary_koubei_header = 2130903173;
    	public static final int confirmdialog = 2130903187;
    	public static final int green_button = 2130903225;
    	public static final int html5_web_view = 2130903232;
    	public static final int im_suborder_dealer_item = 2130903236;
    	public static final int layout_phone_order = 2130903305;
    	public static final int layout_phone_sub = 2130903306;
    	public static final int loading_bg_layout = 2130903308;
    	public static final int loadingview = 2130903309;
    	public static final int message_html_dialog = 2130903334;
    	public static final int message_webview = 2130903336;
    	public static final int more_area_activity = 2130903337;
    	public static final int more_area_header = 2130903338;
    	public static final int more_area_item = 2130903339;
    	public static final int nodata_layout = 2130903344;
    	public static final int noticedialog = 2130903347;
    	public static final int order_normalorder_activity = 2130903350;
    	public static final int order_seriesorder_activity = 2130903351;
    	public static final int pinnedlistheader = 2130903356;
    	public static final int pinnedlistheader1 = 2130903357;
    	public static final int pinnedlistheader_card = 2130903358;
    	public static final int price_submitorderspec_activity = 2130903366;
    	public static final int price_submitorderspec_item = 2130903367;
    	public static final int pullviewbar = 2130903370;
    	/**
    	 * The eight rich_media_template entries are separate layouts with consecutive values, but code
    	 * should choose among them by name, not by adding an offset to the first.
    	 */
    	public static final int rich_media_template_1 = 2130903382;
    	public static final int rich_media_template_2 = 2130903383;
    	public static final int rich_media_template_3 = 2130903384;
    	public static final int rich_media_template_4 = 2130903385;
    	public static final int rich_media_template_5 = 2130903386;
    	public static final int rich_media_template_6 = 2130903387;
    	public static final int rich_media_template_7 = 2130903388;
    	public static final int rich_media_template_8 = 2130903389;
    	public static final int serieslistview_header = 2130903400;
    	public static final int splash_activity = 2130903418;
    	public static final int tax_noticedialog = 2130903424;
    	public static final int update_image_dialog = 2130903434;
    	public static final int view_listviewwithimage = 2130903450;
    	public static final int view_locationtitle_view = 2130903452;
    	public static final int wifi_error_layout = 2130903473;
    }

    /**
     * Holds the single raw resource id, opened as a stream through the resources API.
     */
    public static final class raw {
    	public static final int capture = 2131034112;
    	public static final int choosecar_area = 2131034113;
    }

    /**
     * Each constant is a string resource id, resolved with getString or passed to views; the text
     * itself lives in the resource files and may vary by locale.
     */
    public static final class string {
    	/**
    	 * The int is only a key; printing it or concatenating it shows the number rather than the
    	 * text.
    	 */
    	public static final int aboutword = 2131492865;
    	public static final int add_store = 2131492867;
    	public static final int addcampare = 2131492868;
    	public static final int app_error = 2131492872;
    	public static final int app_name = 2131492873;
    	public static final int area_list_title = 2131492875;
    	public static final int back = 2131492876;
    	public static final int brandcar_haohua_title = 2131492889;
    	public static final int brandcar_hot_title = 2131492890;
    	public static final int brandcar_nav_title = 2131492891;
    	public static final int brandcar_other_title = 2131492892;
    	public static final int brandcar_suv_title = 2131492893;
    	public static final int btcancel = 2131492894;
    	public static final int btclose = 2131492895;
    	public static final int btok = 2131492900;
    	public static final int btreset = 2131492901;
    	public static final int btreturn = 2131492902;
    	public static final int cancle_record = 2131492906;
    	public static final int canclecampare = 2131492907;
    	public static final int car_article_title = 2131492910;
    	public static final int car_di = 2131492911;
    	public static final int car_hagnqing_title = 2131492912;
    	public static final int car_koubei_score = 2131492913;
    	public static final int car_koubei_title = 2131492914;
    	public static final int car_ming = 2131492915;
    	public static final int car_peizhi_title = 2131492916;
    	/**
    	 * car_pic_count1 and car_pic_count2 are two distinct strings, not a plural pair selected by
    	 * count.
    	 */
    	public static final int car_pic_count1 = 2131492917;
    	public static final int car_pic_count2 = 2131492918;
    	public static final int car_pingce_daogou_title = 2131492919;
    	public static final int car_pingce_title = 2131492920;
    	public static final int car_price_title = 2131492921;
    	public static final int car_score = 2131492922;
    	public static final int car_seriesvideo_2g3g_notice = 2131492923;
    	public static final int car_seriesvideo_title = 2131492924;
    	public static final int car_sort = 2131492925;
    	public static final int car_summary_engine = 2131492926;
    	public static final int car_summary_gearbox = 2131492927;
    	public static final int car_summary_title = 2131492928;
    	public static final int card = 2131492929;
    	public static final int chat_send_image = 2131492933;
    	public static final int chat_voice_down_speak = 2131492934;
    	public static final int chat_voice_up_send = 2131492935;
    	public static final int city_more_open = 2131492947;
    	public static final int clear_chathistory = 2131492948;
    	public static final int config_title = 2131492955;
    	public static final int country_choose = 2131492959;
    	public static final int current_location_title = 2131492960;
    	public static final int dangqianzhixun = 2131492964;
    	public static final int delete = 2131492966;
    	public static final int disconnected = 2131492971;
    	public static final int displacement_choose = 2131492972;
    	public static final int drive_choose = 2131492977;
    	/**
    	 * empty is a normal resource id like the rest; nothing here shows what text it carries.
    	 */
    	public static final int empty = 2131492989;
    	public static final int fact_notice = 2131493013;
    	public static final int fastcar_config_dcld = 2131493015;
    	public static final int fastcar_config_ddzy = 2131493016;
    	public static final int fastcar_config_dsxh = 2131493017;
    	public static final int fastcar_config_esp = 2131493018;
    	public static final int fastcar_config_fxp = 2131493019;
    	public static final int fastcar_config_gps = 2131493020;
    	public static final int fastcar_config_qzdkt = 2131493021;
    	public static final int fastcar_config_tc = 2131493022;
    	public static final int fastcar_config_xqdd = 2131493023;
    	public static final int fastcar_config_zpzy = 2131493024;
    	public static final int fastcar_more_close = 2131493025;
    	public static final int fastcar_more_open = 2131493026;
    	public static final int fastcar_nav_title = 2131493027;
    	public static final int fuel_choose = 2131493034;
    	public static final int gearbox_choose = 2131493037;
    	public static final int get_msgcode = 2131493038;
    	/**
    	 * get_msgcode_delay is a separate entry from get_msgcode, with its own value; any formatting
    	 * arguments it takes are defined by the resource text, not by this class.
    	 */
    	public static final int get_msgcode_delay = 2131493039;
    	public static final int im_advice_header = 2131493052;
    	public static final int im_advice_notice = 2131493053;
    	public static final int im_chat_header = 2131493054;
    	public static final int im_enquiry_notice = 2131493055;
    	public static final int image = 2131493056;
    	public static final int input_name = 2131493058;
    	public static final int input_pass = 2131493059;
    	public static final int koubei_join = 2131493092;
    	public static final int koubei_joincount = 2131493093;
    	public static final int level_choose = 2131493096;
    	public static final int location_fail = 2131493103;
    	public static final int login = 2131493104;
    	public static final int mobile_auth_message = 2131493121;
    	public static final int more_nocache_toast = 2131493123;
    	public static final int move_up = 2131493124;
    	public static final int nocampare = 2131493138;
    	public static final int price_begin_unit = 2131493156;
    	public static final int price_choose = 2131493157;
    	public static final int price_choose_unit = 2131493158;
    	public static final int price_down = 2131493159;
    	public static final int price_unit = 2131493160;
    	public static final int pricecalculator = 2131493161;
    	public static final int product = 2131493162;
    	public static final int product_category = 2131493163;
    	public static final int property_choose = 2131493164;
    	public static final int province_nav_title = 2131493165;
    	public static final int sdcardnospace = 2131493212;
    	public static final int search_user_key_hint = 2131493213;
    	public static final int seat_choose = 2131493214;
    	public static final int send = 2131493225;
    	public static final int send_file = 2131493226;
    	public static final int spec = 2131493259;
    	public static final int structure_choose = 2131493260;
    	public static final int suv_compact = 2131493261;
    	public static final int suv_full = 2131493262;
    	public static final int suv_mid = 2131493263;
    	public static final int suv_mid_lar = 2131493264;
    	public static final int suv_small = 2131493265;
    	public static final int talk_history_state = 2131493266;
    	public static final int talk_history_title = 2131493267;
    	/**
    	 * Every listed entry compiles into callers as a constant, so renaming or removing one breaks
    	 * those callers at build time, while renumbering without a full rebuild silently points them
    	 * at other resources.
    	 */
    	public static final int test_dpi = 2131493269;
    	public static final int tooshort = 2131493285;
    	public static final int voice = 2131493297;
    	public static final int yixiang_spec = 2131493330;
    }

    /**
     * Each constant names a style or theme, applied through setTheme, dialog constructors or view
     * attributes; the value must come from the same resource build as the app.
     */
    public static final class style {
    	public static final int AppTheme = 2131558402;
    	public static final int MyCheckBox = 2131558416;
    	public static final int NotificationContent = 2131558418;
    	public static final int NotificationTitle = 2131558420;
    	public static final int confirmDialogStyle = 2131558446;
    	/**
    	 * dialog and the other dialog styles are referenced by id when creating dialogs, so a wrong
    	 * style constant only shows up as a visual or inflation error at run time.
    	 */
    	public static final int dialog = 2131558447;
    	public static final int full_screen_dialog = 2131558449;
    	public static final int listview_style = 2131558450;
    	public static final int loaction_text_big = 2131558451;
    	public static final int nav_back_white1_style = 2131558458;
    	public static final int nav_back_white_style = 2131558459;
    	public static final int nav_bt_share_style = 2131558460;
    	public static final int nav_orange_layout_style = 2131558461;
    	public static final int nav_transparent_layout_style = 2131558462;
    	public static final int nav_tvtext_style = 2131558463;
    	public static final int nav_tvtitle_style = 2131558464;
    	public static final int noticeDialogStyle = 2131558465;
    	public static final int phone_24_style = 2131558466;
    	public static final int pop_leftshow_righthide_style = 2131558468;
    	public static final int pop_show_hide_style = 2131558469;
    	public static final int pop_topin_topout_style = 2131558470;
    	public static final int pop_topshow_bottomhide_style = 2131558471;
    	public static final int popup_menu_style = 2131558472;
    	public static final int pricecalculatortext = 2131558475;
    	public static final int set_text_black = 2131558477;
    	public static final int set_text_gray = 2131558478;
    	public static final int set_text_white = 2131558479;
    	/**
    	 * The tag_style variants are independent styles; the colour suffix is part of the name only,
    	 * and code cannot derive one variant from another's value.
    	 */
    	public static final int tag_style = 2131558484;
    	public static final int tag_style_green = 2131558485;
    	public static final int tag_style_red = 2131558486;
    	public static final int tag_style_yellow = 2131558487;
    	public static final int tvback_style = 2131558489;
    }

    /**
     * Attribute-id arrays for the custom views, paired with the index constants below; each constant
     * is a position into its array.
     */
    public static final class styleable {

        public static final int BigImage[] = {
            0x7f010060
        };
        public static final int RangeBar[] = {
            0x7f0100a3, 0x7f0100a4, 0x7f0100a5, 0x7f0100a6, 0x7f0100a7, 0x7f0100a8, 0x7f0100a9, 0x7f0100aa, 0x7f0100ab, 0x7f0100ac, 
            0x7f0100ad
        };
        public static final int RoundPrecentView[] = {
            0x7f0100ae, 0x7f0100af, 0x7f0100b0, 0x7f0100b1, 0x7f0100b2, 0x7f0100b3, 0x7f0100b4
        };

        /**
         * Each index must match its entry's place in the array. For example, RangeBar_tickCount = 0
         * reads the first id in RangeBar, and RangeBar_thumbColorPressed = 10 reads the last of its
         * 11.
         */
        public static final int BigImage_porterduffMode = 0;
        public static final int RangeBar_barColor = 3;
        public static final int RangeBar_barWeight = 2;
        public static final int RangeBar_connectingLineColor = 5;
        public static final int RangeBar_connectingLineWeight = 4;
        public static final int RangeBar_thumbColorNormal = 9;
        public static final int RangeBar_thumbColorPressed = 10;
        public static final int RangeBar_thumbImageNormal = 7;
        public static final int RangeBar_thumbImagePressed = 8;
        public static final int RangeBar_thumbRadius = 6;
        public static final int RangeBar_tickCount = 0;
        public static final int RangeBar_tickHeight = 1;
        public static final int RoundPrecentView_max = 5;
        public static final int RoundPrecentView_roundColor = 0;
        public static final int RoundPrecentView_roundProgressColor = 1;
        public static final int RoundPrecentView_roundWidth = 2;
        public static final int RoundPrecentView_textColor = 3;
        public static final int RoundPrecentView_textIsDisplayable = 6;
        public static final int RoundPrecentView_textSize = 4;

    }
}
