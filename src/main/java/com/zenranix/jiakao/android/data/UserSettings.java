/*
 * Holds the user's preferences in memory, loading most of them from the private SharedPreferences
 * file "setting.db" when an instance is built. Values are written back only when saveAll or
 * saveSequenceIndexes runs, so a setter alone changes nothing on disk. Many values come in pairs
 * suffixed 1 and 3. The style-dependent accessors pick the "1" copy when questionStyle equals
 * exactly 100 and the "3" copy otherwise, so setQuestionStyle must run before them to reach the
 * intended slot. The integer maps and the random id lists are flattened to strings for storage and
 * parsed back on load.
 */
package com.zenranix.jiakao.android.data;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.zenranix.jiakao.android.database.QuestionDatabase;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 用户设置
 */
public class UserSettings {

    /**
     * Integer-to-integer maps, one per question style. getQiangHuaMap and setQiangHuaMap choose
     * between them by the current style, and both maps are persisted as "key:value" strings.
     */
    private HashMap<Integer, Integer> qiangHua1 = new HashMap<>();
    private HashMap<Integer, Integer> qiangHua3 = new HashMap<>();
    /**
     * Per-style id lists stored as comma-joined strings. After loading they are empty lists rather
     * than null.
     */
    private List<Integer> randomIdList1;
    private List<Integer> randomIdList3;
    private int carStyle = 0;
    /**
     * 100 marks the normal style. setQuestionStyle and getQuestionStyle both keep the value within
     * 100..200.
     */
    private int questionStyle = 100;
    /**
     * -1 means no index has been recorded; loadSettings uses -1 when a key is missing.
     */
    private int lastSequenceIndex1 = -1;
    private int lastSequenceIndex3 = -1;
    private int lastRandomIndex1 = -1;
    private int lastRandomIndex3 = -1;
    private int lastSelectPage;


    private int remindNewVersion;
    private int onlyOnceVersion;

    private boolean sync;
    private String cityCode;
    private String province = "北京";
    private String city = "北京";
    private String locatedCity;
    private String locatedCityCode;
    private String nickname;
    private String gender;
    private int schoolId;
    private int schoolRealId;
    private String schoolPlace;
    private int userId;

    /**
     * A percentage kept only in memory. loadSettings resets it to -1, no save method writes it,
     * and getProgress turns it into a fraction.
     */
    private int progress;
    private int mappingVersion;

    private String feedBackTitle;
    private String feedBackContent;
    private String questionUpdateHint;

    private boolean haveEverLoadRankList;

    private int headImageId;

    private String configuration;
    private boolean showMessageTips;
    private boolean strengthenAvailable;

    private String kemu2Url;
    private String kemu3Url;
    private long kemu2Size;
    private long kemu3Size;
    private int kemu2Version;
    private int kemu3Version;
    private long lastShowQicheBaojiaTime;
    private long lastShowSheQuTime;
    private int currentSubject;
    private long lastClickApplyJiaXiaoTime;
    private boolean showComment;
    private boolean kemu3Downloaded;
    private boolean kemu2Downloaded;
    private long lastSequenceTime1;
    private long lastSequenceTime3;
    private long lastChapterTime1;
    private long lastChapterTime3;
    private long lastMistakeCTime;
    private int questionPanelStyle;
    private int questionMainBgStyleIndex;
    private int questionPanelTextSize;
    private boolean showAutoSyncDialog;
    private boolean firstLogin;
    private int minLianxuRightCount;

    private int showUpdateDatabaseMsg;

    private boolean enableAutoRemoveErrorQuestion;

    private String loginUser;
    /**
     * Neither randomValue nor needRefresh is read from or written to storage, so each new instance
     * starts with 0 and false.
     */
    private int randomValue;
    private boolean needRefresh;

    /**
     * Loads eagerly, so MyApplication.getInstance() must already be available whenever an instance
     * is constructed within the package.
     */
    UserSettings() {
        loadSettings();
    }

    private void loadSettings() {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("setting.db", Context.MODE_PRIVATE);

        carStyle = preferences.getInt("carStyle", 0);
        questionStyle = preferences.getInt("questionStyle", 100);

        // A missing key yields "", which parseIdList turns into an empty list.
        randomIdList1 = parseIdList(preferences.getString("randomIdList_1", ""));
        randomIdList3 = parseIdList(preferences.getString("randomIdList_3", ""));
        lastSequenceIndex1 = preferences.getInt("lastSequenceIndex_1", -1);
        lastSequenceIndex3 = preferences.getInt("lastSequenceIndex_3", -1);
        lastRandomIndex1 = preferences.getInt("lastRandomIndex_1", -1);
        lastRandomIndex3 = preferences.getInt("lastRandomIndex_3", -1);
        // The "area" key is read only as a fallback for province and city. saveAll always writes
        // "" to it, so after any save a blank province or city falls back to 北京 instead.
        String area = preferences.getString("area", "");
        province = preferences.getString("province", "");
        city = preferences.getString("city", "");
        cityCode = preferences.getString("cityCode", "");

        // Both values are replaced together whenever either one is blank. For example, province ""
        // with area "广东" gives province = city = "广东"; with area also blank, both become "北京".
        if (JiaKaoMiscUtils.isBlank(province) || JiaKaoMiscUtils.isBlank(city)) {
            if (JiaKaoMiscUtils.isNotBlank(area)) {
                province = area;
                city = area;
            } else {
                province = "北京";
                city = "北京";
            }
        }
        feedBackContent = preferences.getString("feedBackContent", "");
        feedBackTitle = preferences.getString("feedBackTitle", "");

        questionUpdateHint = preferences.getString("questionUpdateHint", "");

        nickname = preferences.getString("nickname", "");
        headImageId = preferences.getInt("headImageId", 1);
        gender = preferences.getString("gender", "男");
        schoolId = preferences.getInt("schoolId", -1);
        schoolRealId = preferences.getInt("schoolRealId", -1);
        // When the stored real school id is missing (-1) but schoolId is set, the real id is
        // looked up through QuestionDatabase.getJiaxiaoId. The result exists only in memory until
        // the next saveAll.
        if (schoolRealId == -1 && schoolId != -1) {
            schoolRealId = QuestionDatabase.getJiaxiaoId(schoolId);
        }
        schoolPlace = preferences.getString("schoolPlace", "");
        locatedCity = preferences.getString("locatedCity", "");
        locatedCityCode = preferences.getString("locatedCityCode", "");

        sync = preferences.getBoolean("sync", true);
        userId = preferences.getInt("userId", 0);


        mappingVersion = preferences.getInt("mappingVersion", 2);

        remindNewVersion = preferences.getInt("remindNewVersion", 0);
        onlyOnceVersion = preferences.getInt("onlyOnceVersion", 0);
        showUpdateDatabaseMsg = preferences.getInt("showUpdateDatabaseMsg", -1);

        // getStringSet and putStringSet exist from API 11 (Honeycomb). Older devices keep the map
        // as one comma-joined string under the same key, so saveAll must take the same branch on
        // the same device for the data to read back.
        if (Build.VERSION.SDK_INT >= 11) {
            qiangHua1 = parseQiangHuaSet(preferences.getStringSet("qiangHua_1", null));
            qiangHua3 = parseQiangHuaSet(preferences.getStringSet("qiangHua_3", null));
        } else {
            qiangHua1 = parseQiangHuaString(preferences.getString("qiangHua_1", null));
            qiangHua3 = parseQiangHuaString(preferences.getString("qiangHua_3", null));
        }


        haveEverLoadRankList = preferences.getBoolean("haveEverLoadRankList", false);
        lastSelectPage = preferences.getInt("lastSelectPage", -1);
        // Progress is not read from storage, so getProgress returns -0.01f until setProgress is
        // called.
        progress = -1;

        configuration = preferences.getString("configuration", "");

        showMessageTips = preferences.getBoolean("showMessageTips", false);

        strengthenAvailable = preferences.getBoolean("strengthenAvailable", false); //强化功能默认不可用

        kemu2Url = preferences.getString("kemu2Url", "");
        kemu3Url = preferences.getString("kemu3Url", "");
        kemu2Size = preferences.getLong("kemu2Size", 0L);
        kemu3Size = preferences.getLong("kemu3Size", 0L);
        kemu2Version = preferences.getInt("kemu2Version", 0);
        kemu3Version = preferences.getInt("kemu3Version", 0);
        lastShowQicheBaojiaTime = preferences.getLong("lastShowQicheBaojiaTime", 0L);
        lastShowSheQuTime = preferences.getLong("lastShowSheQuTime", 0L);
        currentSubject = preferences.getInt("currentSubject", 0);
        lastClickApplyJiaXiaoTime = preferences.getLong("lastClickApplyJiaXiaoTime", 0L);
        showComment = preferences.getBoolean("showComment", true);
        kemu2Downloaded = preferences.getBoolean("kemu2Downloaded", false);
        kemu3Downloaded = preferences.getBoolean("kemu3Downloaded", false);
        minLianxuRightCount = preferences.getInt("minLianxuRightCount", 3);
        enableAutoRemoveErrorQuestion = preferences.getBoolean("enableAutoRemoveErrorQuestion", false);
        // Missing sequence and chapter times default to the moment of loading, whereas a missing
        // lastMistakeCTime defaults to -1.
        long now = System.currentTimeMillis();
        lastSequenceTime1 = preferences.getLong("lastSequenceTime_1", now);
        lastSequenceTime3 = preferences.getLong("lastSequenceTime_3", now);
        lastChapterTime1 = preferences.getLong("lastChapterTime_1", now);
        lastChapterTime3 = preferences.getLong("lastChapterTime_3", now);
        lastMistakeCTime = preferences.getLong("lastMistakeCTime", -1L);
        questionPanelStyle = preferences.getInt("questionPanelStyle", 1);
        questionMainBgStyleIndex = preferences.getInt("questionMainBgStyleIndex", 0);
        questionPanelTextSize = preferences.getInt("questionPanelTextSize", 2);
        showAutoSyncDialog = preferences.getBoolean("showAutoSyncDialog", true);
        firstLogin = preferences.getBoolean("firstLogin", true);
        loginUser = preferences.getString("loginUser", "");
    }

    /**
     * Parses a set such as {"12:2", "40:1"} into {12=2, 40=1}, converting each half with
     * JiaKaoMiscUtils.parseIntOrMinusOne. Elements that do not split into exactly two parts on ':'
     * are skipped, and a null set gives an empty map. If two elements yield the same key, the one
     * iterated last wins, and set iteration order is unspecified.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private HashMap<Integer, Integer> parseQiangHuaSet(Set<String> stringSet) {
        HashMap<Integer, Integer> qiangHuaMap = new HashMap<>();
        if (stringSet != null) {
            for (String qiangHuaStr : stringSet) {
                String[] split = qiangHuaStr.split(":");
                if (split.length == 2) {
                    qiangHuaMap.put(JiaKaoMiscUtils.parseIntOrMinusOne(split[0]), JiaKaoMiscUtils.parseIntOrMinusOne(split[1]));
                }
            }
        }
        return qiangHuaMap;
    }

    /**
     * Inverse of parseIdList: [3, 7, 12] becomes "3,7,12", with a comma written only before
     * elements after the first (i > 0). A list that JiaKaoMiscUtils.isEmpty reports as empty
     * becomes "".
     */
    private static String joinIdList(List<Integer> idList) {
        String idListString;
        if (JiaKaoMiscUtils.isEmpty(idList)) {
            idListString = "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < idList.size(); i++) {
                if (i > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(idList.get(i));
            }
            idListString = stringBuilder.toString();
        }
        return idListString;
    }


    /**
     * Flattens each entry into the "key:value" form that parseQiangHuaSet reads back. A null map
     * yields an empty set.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private HashSet<String> toQiangHuaSet(HashMap<Integer, Integer> map) {
        HashSet<String> stringSet = new HashSet<>();
        if (map != null) {
            Set<Map.Entry<Integer, Integer>> entries = map.entrySet();
            for (Map.Entry<Integer, Integer> entry : entries) {
                stringSet.add(entry.getKey().intValue() + ":" + entry.getValue().intValue());
            }
        }
        return stringSet;
    }

    /**
     * Joins the entries with commas, e.g. {12=2, 40=1} gives "12:2,40:1" in HashMap iteration
     * order; parseQiangHuaString reads this format back. A null or empty map yields "".
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private String toQiangHuaString(HashMap<Integer, Integer> qiangHuaMap) {
        StringBuilder qiangHuaBuilder = new StringBuilder();
        if (qiangHuaMap != null && qiangHuaMap.size() > 0) {
            Set<Map.Entry<Integer, Integer>> qiangHuaEntries = qiangHuaMap.entrySet();
            for (Map.Entry<Integer, Integer> entry : qiangHuaEntries) {
                qiangHuaBuilder.append(entry.getKey().intValue() + ":" + entry.getValue().intValue());
                qiangHuaBuilder.append(",");
            }
            // Every entry appends a trailing comma, and this removes the last one. The size() > 0
            // check guarantees the builder holds at least one "k:v," at this point.
            qiangHuaBuilder.deleteCharAt(qiangHuaBuilder.length() - 1);
        }
        return qiangHuaBuilder.toString();
    }


    /**
     * Splits on commas and boxes each piece with Integer.valueOf, so "3,7,12" gives [3, 7, 12],
     * and a blank string gives a new empty list. A piece that is not a plain integer, such as " 7"
     * with a leading space, makes Integer.valueOf throw NumberFormatException, which propagates
     * out of loadSettings and the constructor.
     */
    private static List<Integer> parseIdList(String idListString) {
        List<Integer> idList = new ArrayList<>();
        if (!JiaKaoMiscUtils.isBlank(idListString)) {
            String[] split = idListString.split(",");
            for (String e : split) {
                idList.add(Integer.valueOf(e));
            }
        }
        return idList;
    }

    /**
     * Reverses toQiangHuaString: "12:2,40:1" gives {12=2, 40=1}. Blank input yields an empty map,
     * and pieces without exactly one ':' are skipped.
     */
    private HashMap<Integer, Integer> parseQiangHuaString(String qiangHuaString) {
        HashMap<Integer, Integer> qiangHuaMap = new HashMap<>();
        if (JiaKaoMiscUtils.isNotBlank(qiangHuaString)) {
            String[] qiangHuaEntries = qiangHuaString.split(",");
            for (String q : qiangHuaEntries) {
                String[] split = q.split(":");
                if (split.length == 2) {
                    qiangHuaMap.put(JiaKaoMiscUtils.parseIntOrMinusOne(split[0]), JiaKaoMiscUtils.parseIntOrMinusOne(split[1]));
                }
            }
        }
        return qiangHuaMap;
    }

    /**
     * Returns the stored map itself, so changes made by the caller are what saveAll later writes.
     */
    public HashMap<Integer, Integer> getQiangHua1() {
        return qiangHua1;
    }

    public HashMap<Integer, Integer> getQiangHua3() {
        return qiangHua3;
    }

    /**
     * Style 100 selects every "1" slot; any other value, such as 150, selects the "3" slots.
     */
    public boolean isQuestionStyleNormal() {
        return questionStyle == 100;
    }

    public int getLastSelectPage() {
        return lastSelectPage;
    }

    public boolean isKemu2Downloaded() {
        return kemu2Downloaded;
    }

    public boolean isKemu3Downloaded() {
        return kemu3Downloaded;
    }

    public boolean isAlwaysAvailable() {
        return true;
    }

    public String getKemu2Url() {
        return kemu2Url;
    }

    public String getKemu3Url() {
        return kemu3Url;
    }

    public long getKemu2Size() {
        return kemu2Size;
    }

    public long getKemu3Size() {
        return kemu3Size;
    }

    public int getKemu2Version() {
        return kemu2Version;
    }

    public int getKemu3Version() {
        return kemu3Version;
    }

    public long getLastShowQicheBaojiaTime() {
        return lastShowQicheBaojiaTime;
    }

    public long getLastShowSheQuTime() {
        return lastShowSheQuTime;
    }

    public boolean isShowComment() {
        return showComment;
    }

    public int getMinLianxuRightCount() {
        return minLianxuRightCount;
    }

    public boolean isQuestionPanelStyleNight() {
        // Style 0 is the night style; the stored default, 1, is the day style.
        return questionPanelStyle == 0;
    }

    public int getQuestionMainBgStyleIndex() {
        return questionMainBgStyleIndex;
    }

    public int getQuestionPanelTextSize() {
        return questionPanelTextSize;
    }

    public boolean isShowAutoSyncDialog() {
        return showAutoSyncDialog;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setCurrentSubject(int currentSubject) {
        this.currentSubject = currentSubject;
    }

    public void setLastMistakeCTime(long lastMistakeCTime) {
        this.lastMistakeCTime = lastMistakeCTime;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * 设置城市省市。
     *
     * @param province 省
     * @param city     市
     */
    public void setCity(String province, String city) {
        if (JiaKaoMiscUtils.isBlank(province) || JiaKaoMiscUtils.isBlank(city)) {
            return;
        }
        this.province = province;
        this.city = city;
    }

    /**
     * Stores the given map itself, without copying, in the slot for the current style. The same
     * map is also what saveAll persists.
     */
    public void setQiangHuaMap(HashMap<Integer, Integer> qiangHuaMap) {
        if (isQuestionStyleNormal()) {
            qiangHua1 = qiangHuaMap;
        } else {
            qiangHua3 = qiangHuaMap;
        }
    }

    /**
     * The target list depends on questionStyle at the moment of the call, so switching style
     * afterwards makes getRandomIdList return the other list.
     */
    public void setRandomIdList(List<Integer> randomIdList) {
        if (questionStyle == 100) {
            this.randomIdList1 = randomIdList;
        } else {
            this.randomIdList3 = randomIdList;
        }
    }

    public void setEnableAutoRemoveErrorQuestion(boolean enableAutoRemoveErrorQuestion) {
        this.enableAutoRemoveErrorQuestion = enableAutoRemoveErrorQuestion;
    }

    /**
     * Writes only the four index keys, for both styles regardless of the current one. Other
     * unsaved changes stay in memory. commit() writes synchronously and returns whether the write
     * succeeded.
     */
    public boolean saveSequenceIndexes() {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("setting.db", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("lastSequenceIndex_1", lastSequenceIndex1);
        editor.putInt("lastSequenceIndex_3", lastSequenceIndex3);
        editor.putInt("lastRandomIndex_1", lastRandomIndex1);
        editor.putInt("lastRandomIndex_3", lastRandomIndex3);
        return editor.commit();
    }

    public void setOnlyOnceVersion(int onlyOnceVersion) {
        this.onlyOnceVersion = onlyOnceVersion;
    }

    /**
     * The chapter and sequence time setters write only the current style's slot. The "3" slot is
     * chosen for every style other than exactly 100.
     */
    public void setLastChapterTime(long lastChapterTime) {
        if (questionStyle == 100) {
            this.lastChapterTime1 = lastChapterTime;
        } else {
            this.lastChapterTime3 = lastChapterTime;
        }
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    /**
     * Writes every persisted field in one commit and returns commit()'s result. progress,
     * randomValue and needRefresh are not included. Each key name must match the one used in
     * loadSettings, or the value comes back as its default on the next load.
     */
    public boolean saveAll() {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("setting.db", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("carStyle", carStyle);
        editor.putInt("questionStyle", questionStyle);

        editor.putString("randomIdList_1", joinIdList(randomIdList1));
        editor.putString("randomIdList_3", joinIdList(randomIdList3));
        editor.putInt("lastSequenceIndex_1", lastSequenceIndex1);
        editor.putInt("lastSequenceIndex_3", lastSequenceIndex3);
        editor.putInt("lastRandomIndex_1", lastRandomIndex1);
        editor.putInt("lastRandomIndex_3", lastRandomIndex3);
        // Blanking "area" here means the next load never copies an older area value into province
        // and city.
        editor.putString("area", "");
        editor.putString("feedBackTitle", feedBackTitle);
        editor.putString("feedBackContent", feedBackContent);
        editor.putString("questionUpdateHint", questionUpdateHint);
        editor.putString("nickname", nickname);
        editor.putInt("headImageId", headImageId);
        editor.putString("gender", gender);
        editor.putInt("schoolId", schoolId);
        editor.putInt("schoolRealId", schoolRealId);
        editor.putString("schoolPlace", schoolPlace);
        editor.putBoolean("sync", sync);
        editor.putInt("userId", userId);
        editor.putString("province", province);
        editor.putString("city", city);
        editor.putString("cityCode", cityCode);
        editor.putString("locatedCity", locatedCity);
        editor.putString("locatedCityCode", locatedCityCode);

        editor.putInt("mappingVersion", mappingVersion);
        editor.putInt("remindNewVersion", remindNewVersion);
        editor.putInt("onlyOnceVersion", onlyOnceVersion);
        editor.putInt("showUpdateDatabaseMsg", showUpdateDatabaseMsg);
        // Must use the same storage format that loadSettings expects on this API level: a string
        // set from API 11 on, a comma-joined string below it.
        if (Build.VERSION.SDK_INT >= 11) {
            editor.putStringSet("qiangHua_1", toQiangHuaSet(qiangHua1));
            editor.putStringSet("qiangHua_3", toQiangHuaSet(qiangHua3));
        } else {
            editor.putString("qiangHua_1", toQiangHuaString(qiangHua1));
            editor.putString("qiangHua_3", toQiangHuaString(qiangHua3));
        }
        editor.putBoolean("haveEverLoadRankList", haveEverLoadRankList);
        editor.putInt("lastSelectPage", lastSelectPage);
        editor.putString("configuration", configuration);
        editor.putBoolean("showMessageTips", showMessageTips);
        editor.putBoolean("strengthenAvailable", strengthenAvailable);
        editor.putString("kemu2Url", kemu2Url);
        editor.putString("kemu3Url", kemu3Url);
        editor.putLong("kemu2Size", kemu2Size);
        editor.putLong("kemu3Size", kemu3Size);
        editor.putInt("kemu2Version", kemu2Version);
        editor.putInt("kemu3Version", kemu3Version);
        editor.putLong("lastShowQicheBaojiaTime", lastShowQicheBaojiaTime);
        editor.putLong("lastShowSheQuTime", lastShowSheQuTime);
        editor.putInt("currentSubject", currentSubject);
        editor.putLong("lastClickApplyJiaXiaoTime", lastClickApplyJiaXiaoTime);
        editor.putBoolean("showComment", showComment);
        editor.putBoolean("kemu2Downloaded", kemu2Downloaded);
        editor.putBoolean("kemu3Downloaded", kemu3Downloaded);
        editor.putInt("minLianxuRightCount", minLianxuRightCount);
        editor.putBoolean("enableAutoRemoveErrorQuestion", enableAutoRemoveErrorQuestion);
        editor.putLong("lastSequenceTime_1", lastSequenceTime1);
        editor.putLong("lastSequenceTime_3", lastSequenceTime3);
        editor.putLong("lastChapterTime_1", lastChapterTime1);
        editor.putLong("lastChapterTime_3", lastChapterTime3);
        editor.putLong("lastMistakeCTime", lastMistakeCTime);
        editor.putInt("questionPanelStyle", questionPanelStyle);
        editor.putInt("questionMainBgStyleIndex", questionMainBgStyleIndex);
        editor.putInt("questionPanelTextSize", questionPanelTextSize);
        editor.putBoolean("showAutoSyncDialog", showAutoSyncDialog);
        editor.putBoolean("firstLogin", firstLogin);
        editor.putString("loginUser", loginUser);
        return editor.commit();

    }

    public long getLastMistakeCTime() {
        return lastMistakeCTime;
    }

    public void setHeadImageId(int headImageId) {
        this.headImageId = headImageId;
    }

    public void setLastSequenceTime(long lastSequenceTime) {
        if (questionStyle == 100) {
            this.lastSequenceTime1 = lastSequenceTime;
        } else {
            this.lastSequenceTime3 = lastSequenceTime;
        }
    }

    public void setSchoolPlace(String schoolPlace) {
        this.schoolPlace = schoolPlace;
    }

    public void setShowMessageTips(boolean showMessageTips) {
        this.showMessageTips = showMessageTips;
    }

    public int getCurrentSubject() {
        return currentSubject;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setKemu2Size(long kemu2Size) {
        this.kemu2Size = kemu2Size;
    }

    public void setQuestionUpdateHint(String questionUpdateHint) {
        this.questionUpdateHint = questionUpdateHint;
    }

    public void setKemu2Downloaded(boolean kemu2Downloaded) {
        this.kemu2Downloaded = kemu2Downloaded;
    }

    public boolean isEnableAutoRemoveErrorQuestion() {
        return enableAutoRemoveErrorQuestion;
    }

    public int getOnlyOnceVersion() {
        return onlyOnceVersion;
    }

    public void setCityName(String cityName) {
        this.city = cityName;
    }

    public void setKemu3Downloaded(boolean kemu3Downloaded) {
        this.kemu3Downloaded = kemu3Downloaded;
    }

    public void setSchoolRealId(int schoolRealId) {
        this.schoolRealId = schoolRealId;
    }

    public void setKemu3Size(long kemu3Size) {
        this.kemu3Size = kemu3Size;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setStrengthenAvailable(boolean strengthenAvailable) {
        this.strengthenAvailable = strengthenAvailable;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setLastShowQicheBaojiaTime(long lastShowQicheBaojiaTime) {
        this.lastShowQicheBaojiaTime = lastShowQicheBaojiaTime;
    }

    public boolean isSync() {
        return sync;
    }

    public void setKemu2Url(String kemu2Url) {
        this.kemu2Url = kemu2Url;
    }

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
    }

    public void setShowUpdateDatabaseMsg(int showUpdateDatabaseMsg) {
        this.showUpdateDatabaseMsg = showUpdateDatabaseMsg;
    }

    public void setLastShowSheQuTime(long lastShowSheQuTime) {
        this.lastShowSheQuTime = lastShowSheQuTime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setKemu3Url(String kemu3Url) {
        this.kemu3Url = kemu3Url;
    }

    public void setShowAutoSyncDialog(boolean showAutoSyncDialog) {
        this.showAutoSyncDialog = showAutoSyncDialog;
    }

    /**
     * Out-of-range values fall back to 100. For example, 250 or 99 store 100, while 150 is kept as
     * is and then selects the "3" slots.
     */
    public void setQuestionStyle(int style) {
        if (style > 200 || style < 100) {
            questionStyle = 100;
        } else {
            this.questionStyle = style;
        }
    }

    public int getHeadImageId() {
        return headImageId;
    }

    /**
     * Updates only the slot for the current style. The value reaches storage through
     * saveSequenceIndexes or saveAll.
     */
    public void setLastSequenceIndex(int lastSequenceIndex) {
        if (questionStyle == 100) {
            this.lastSequenceIndex1 = lastSequenceIndex;
        } else {
            this.lastSequenceIndex3 = lastSequenceIndex;
        }
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public String getGender() {
        return gender;
    }

    public void setLastRandomIndex(int lastRandomIndex) {
        if (questionStyle == 100) {
            this.lastRandomIndex1 = lastRandomIndex;
        } else {
            this.lastRandomIndex3 = lastRandomIndex;
        }
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setKemu2Version(int kemu2Version) {
        this.kemu2Version = kemu2Version;
    }

    /**
     * Returns the int field widened to long; -1 still means no real id is known.
     */
    public long getSchoolRealId() {
        return schoolRealId;
    }

    public void setKemu3Version(int kemu3Version) {
        this.kemu3Version = kemu3Version;
    }

    public String getSchoolPlace() {
        return schoolPlace;
    }

    public void setMinLianxuRightCount(int minLianxuRightCount) {
        this.minLianxuRightCount = minLianxuRightCount;
    }

    public String getProvince() {
        return province;
    }

    public void setQuestionPanelStyle(int questionPanelStyle) {
        this.questionPanelStyle = questionPanelStyle;
    }

    public String getCity() {
        return city;
    }

    public void setQuestionMainBgStyleIndex(int questionMainBgStyleIndex) {
        this.questionMainBgStyleIndex = questionMainBgStyleIndex;
    }

    /**
     * Any stored value outside 0..2, such as 5 or -1, is reported as 0. The field itself is left
     * unchanged, so saveAll still writes the stored value.
     */
    public int getCarStyle() {
        if (carStyle < 0 || carStyle > 2) {
            return 0;
        }
        return carStyle;
    }

    public void setQuestionPanelTextSize(int questionPanelTextSize) {
        this.questionPanelTextSize = questionPanelTextSize;
    }

    /**
     * Returns the list for the current style itself, not a copy, so changes made by the caller are
     * what saveAll later writes.
     */
    public List<Integer> getRandomIdList() {
        if (questionStyle == 100) {
            return randomIdList1;
        } else {
            return randomIdList3;
        }
    }

    /**
     * The 1.0f factor forces floating-point division. For example, 45 gives 0.45f, whereas integer
     * division would give 0. The -1 set at load gives -0.01f.
     */
    public float getProgress() {
        return progress * 1.0f / 100;
    }

    public String getCityCode() {
        return cityCode;
    }

    public boolean isHaveEverLoadRankList() {
        return haveEverLoadRankList;
    }

    /**
     * Also clamps on read, because the value loaded from storage is never checked; a stored 300
     * reads back as 100. The style-dependent accessors compare the field itself, not this result.
     */
    public int getQuestionStyle() {
        if (questionStyle > 200 || questionStyle < 100) {
            return 100;
        }
        return questionStyle;
    }

    /**
     * Like the other paired getters, this reads the "1" slot only when the field is exactly 100,
     * so it always matches what the paired setter wrote under the same style.
     */
    public long getLastChapterTime() {
        if (questionStyle == 100) {
            return lastChapterTime1;
        } else {
            return lastChapterTime3;
        }
    }

    public long getLastSequenceTime() {
        if (questionStyle == 100) {
            return lastSequenceTime1;
        } else {
            return lastSequenceTime3;
        }
    }

    /**
     * Returns -1 when no index has been stored for the current style.
     */
    public int getLastSequenceIndex() {
        if (questionStyle == 100) {
            return lastSequenceIndex1;
        } else {
            return lastSequenceIndex3;
        }
    }

    public int getLastRandomIndex() {
        if (questionStyle == 100) {
            return lastRandomIndex1;
        } else {
            return lastRandomIndex3;
        }
    }

    /**
     * 获取用户之前强化题目记录
     */
    public HashMap<Integer, Integer> getQiangHuaMap() {
        if (isQuestionStyleNormal()) {
            return qiangHua1;
        } else {
            return qiangHua3;
        }
    }

    public void setLoginUser(String loginUser) {
        this.loginUser = loginUser;
    }

    public void setRandomValue(int randomValue) {
        this.randomValue = randomValue;
    }

    public int getRandomValue() {
        return randomValue;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
