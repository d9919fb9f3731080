/*
 * Builds form parameters for each backend call and sends them through HttpRequests as GET or POST.
 * Each call wraps the caller's typed callback in a ResponseListener adapter that turns the
 * response into entities. The request methods return void, so results reach the caller only
 * through the callback; several adapters call back into the package-private parse methods here,
 * which map JSON with fastjson. Some calls consult local state first: getSchoolIntro reads
 * DataCache, getSchoolDetail and getCoachList also hand the same callback to DataLoaders, and
 * setMyJiaxiao checks the login state. isCityAllowed is the one synchronous decision, computed
 * from the cached location and a config value.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.core.location.LocationInfo;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.ImageCacheManager;
import cn.callalin.android.jiaxiao.dao.DataCache;
import cn.callalin.android.jiaxiao.entity.AreaEntity;
import cn.callalin.android.jiaxiao.entity.CoachEntity;
import cn.callalin.android.jiaxiao.entity.CommentEntity;
import cn.callalin.android.jiaxiao.entity.ContactEntity;
import cn.callalin.android.jiaxiao.entity.CoursesEntity;
import cn.callalin.android.jiaxiao.entity.ImageEntity;
import cn.callalin.android.jiaxiao.entity.LiveEntity;
import cn.callalin.android.jiaxiao.entity.SchoolDetailsEntity;
import cn.callalin.android.jiaxiao.entity.SchoolEntity;
import cn.callalin.android.jiaxiao.entity.SchoolImageEntity;
import cn.callalin.android.jiaxiao.entity.SchoolIntroEntity;
import cn.callalin.android.jiaxiao.entity.ScoreEntity;
import cn.callalin.android.jiaxiao.entity.StudentEntity;
import cn.callalin.android.jiaxiao.model.SchoolData;
import cn.callalin.android.jiaxiao.storage.CityPrefs;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class JiaxiaoApi {

    // 基本方法
    public static void getSchoolList(
            String cityCode,
            String name,
            String teachAreaId,
            String trainingTime,
            String sortType,
            int page,
            SchoolIntroListCallback callback) {
        // 设置请求参数
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // cityCode, teachArea, trainingTime, sortType and page are always added as given. name is
        // added only when non-empty, so an empty name is left out instead of being sent as an
        // empty value. Page 2 goes out as the text "2", and the response goes to
        // SchoolListCallback.
        params.add(new BasicNameValuePair("cityCode", cityCode));
        if (StringUtils.isNotEmpty(name)) {
            params.add(new BasicNameValuePair("name", name));
        }
        params.add(new BasicNameValuePair("teachArea", teachAreaId));
        params.add(new BasicNameValuePair("trainingTime", trainingTime));
        params.add(new BasicNameValuePair("sortType", sortType));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));

        // 请求接口
        HttpRequests.requestPost(
                "http://school-api.example/api/open/v2/jiaxiao/list.htm",
                params,
                new SchoolListCallback(callback));
    }

    /**
     * The same callback is given to two sources. DataLoaders.loadSchoolData gets the id as a
     * string first, then the view request is issued with SchoolDataAdapter wrapping the callback.
     * For id 42 both receive "42". Either path may invoke the callback; the order here only fixes
     * which one is started first.
     */
    public static void getSchoolDetail(final long jiaxiaoId, final SchoolDataCallback callback) {
        DataLoaders.loadSchoolData(jiaxiaoId + "", callback);

        // 设置请求参数
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("id", String.valueOf(jiaxiaoId)));

        // 请求接口
        HttpRequests.requestGet("http://school-api.example/api/open/v2/jiaxiao/view.htm", params, new SchoolDataAdapter(callback));
    }

    public static void getSchoolIntro(long jiaxiaoId, final SchoolIntroCallback callback) {
        // An id of zero or less returns at once, and the callback is never called for it.
        if (jiaxiaoId <= 0) return;

        // A cached intro is delivered synchronously and no request is made. On a miss,
        // SchoolSimpleViewCallback passes the fetched entity on, and nothing in this method or
        // that adapter writes it into DataCache.
        SchoolIntroEntity introEntity = DataCache.getInstance().getSchoolIntro(jiaxiaoId);
        if (introEntity != null) {
            callback.onSchoolIntro(introEntity);
        } else {
            // 设置请求参数
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            params.add(new BasicNameValuePair("id", String.valueOf(jiaxiaoId)));

            // 请求接口
            HttpRequests.requestGet(
                    "http://school-api.example/api/open/v2/jiaxiao/simple-view.htm",
                    params,
                    new SchoolSimpleViewCallback(callback));
        }
    }

    public static void getScoreDetail(long jiaxiaoId, ScoreCallback callback) {
        // 设置请求参数
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The id is sent under the key jiaxiaoId rather than id. The response is parsed by
        // parseScoreEntity through ScoreDetailCallback.
        params.add(new BasicNameValuePair("jiaxiaoId", String.valueOf(jiaxiaoId)));

        // 请求接口
        HttpRequests.requestGet(
                "http://school-api.example/api/open/v2/jiaxiao/score-detail.htm",
                params,
                new ScoreDetailCallback(callback));
    }

    public static void submitEnrollment(
            long jiaxiaoId,
            long courseId,
            String name,
            String mobile,
            String notes,
            TextCallback callback) {
        // 设置请求参数
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The course id goes out as jiaxiaoCourseId, mobile as phone and notes as comment. Values
        // are sent as passed, with no checks here, and the result goes through
        // PlainTextResponseAdapter.
        params.add(new BasicNameValuePair("jiaxiaoId", String.valueOf(jiaxiaoId)));
        params.add(new BasicNameValuePair("jiaxiaoCourseId", String.valueOf(courseId)));
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("phone", mobile));
        params.add(new BasicNameValuePair("comment", notes));

        // 请求接口
        HttpRequests.requestPost(
                "http://school-api.example/api/open/v2/jiaxiao-baoming/create.htm",
                params,
                new PlainTextResponseAdapter(callback));
    }

    public static void setMyJiaxiao(long jiaxiaoId, TextCallback callback) {
        // For an id of zero or less no request is sent; the value is only passed to
        // CityPrefs.setCityTimestamp. A positive id is posted only while
        // ImageCacheManager.isLoggedIn is true. Otherwise neither branch runs and the callback
        // receives nothing.
        if (jiaxiaoId <= 0) {
            CityPrefs.setCityTimestamp(jiaxiaoId);
        } else if (ImageCacheManager.isLoggedIn()) {
            // 设置请求参数
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            params.add(new BasicNameValuePair("jiaxiaoId", String.valueOf(jiaxiaoId)));

            // 请求接口
            HttpRequests.requestPost(
                    "http://school-api.example/api/open/v2/user-jiaxiao/set-my-jiaxiao.htm",
                    params,
                    new SchoolCheckAdapter(callback));
        }
    }

    public static void submitDianping(
            String placeToken,
            String topic,
            String content,
            boolean studentDianping,
            boolean anonymity,
            int[] scores,
            CommentCallback callback) {
        // 设置请求参数
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // placeToken, topic and content go out as given, and the two flags become the text true or
        // false. The created record is mapped by parseCommentEntity in DianpingCreateCallback.
        params.add(new BasicNameValuePair("placeToken", placeToken));
        params.add(new BasicNameValuePair("topic", topic));
        params.add(new BasicNameValuePair("content", content));
        params.add(new BasicNameValuePair("studentDianping", String.valueOf(studentDianping)));
        params.add(new BasicNameValuePair("anonymity", String.valueOf(anonymity)));

        // 增加分数
        if (scores != null) {
            // Only the first three scores are sent, as score1 to score3. For {5, 4, 3, 2}, length
            // is 3 and the pairs are score1=5, score2=4 and score3=3, so the 2 is dropped. A
            // two-element array sends only score1 and score2. A null or empty array sends no score
            // keys.
            int length = scores.length > 3 ? 3 : scores.length;
            for (int i = 0; i < length; ++i) {
                params.add(new BasicNameValuePair("score" + (i + 1), String.valueOf(scores[i])));
            }
        }

        // 请求接口
        HttpRequests.requestPost(
                "http://school-api.example/api/open/v2/dianping-record/create.htm",
                params,
                new DianpingCreateCallback(callback));
    }

    public static void getDianpingList(String placeToken, String topic,
                                       boolean studentDianping, int page, int limit,
                                       CommentListCallback callback) {
        // 设置请求参数
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // Here the caller chooses both the page and the limit. DianpingRecordListCallback stores
        // the total in CommentEntity.total before parsing the list.
        params.add(new BasicNameValuePair("placeToken", placeToken));
        params.add(new BasicNameValuePair("topic", topic));
        params.add(new BasicNameValuePair("studentDianping", String.valueOf(studentDianping)));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));
        params.add(new BasicNameValuePair("limit", String.valueOf(limit)));

        // 请求接口
        HttpRequests.requestGet(
                "http://school-api.example/api/open/v2/dianping-record/list.htm",
                params,
                new DianpingRecordListCallback(callback));
    }

    public static void zanDianping(long id, TextCallback callback) {
        // 设置请求参数
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // Only the record id is posted. DianpingZanCallback hands the raw response text to the
        // callback.
        params.add(new BasicNameValuePair("id", String.valueOf(id)));

        // 请求接口
        HttpRequests.requestPost(
                "http://school-api.example/api/open/v2/dianping-record/zan.htm",
                params,
                new DianpingZanCallback(callback));
    }

    public static void getAllDianpingList(String cityCode, int page, int limit, CommentListCallback callback) {
        // 设置请求参数
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // String.valueOf turns a null cityCode into the text "null" rather than leaving out the
        // key. This list writes the same CommentEntity.total static as getDianpingList, through
        // DianpingListCallback.
        params.add(new BasicNameValuePair("cityCode", String.valueOf(cityCode)));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));
        params.add(new BasicNameValuePair("limit", String.valueOf(limit)));

        // 请求接口
        HttpRequests.requestGet(
                "http://school-api.example/api/open/v2/jiaxiao/all-dianping-list.htm",
                params,
                new DianpingListCallback(callback));
    }

    public static void createTempSchool(String cityCode, String name, TextCallback callback) {
        // 设置请求参数
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // String.valueOf turns a null name into the text "null". TempCreateCallback passes the raw
        // response body to the callback.
        params.add(new BasicNameValuePair("cityCode", cityCode));
        params.add(new BasicNameValuePair("jiaxiaoName", String.valueOf(name)));

        // 请求接口
        HttpRequests.requestPost(
                "http://school-api.example/api/open/V2/jiaxiao-temp/create.htm",
                params,
                new TempCreateCallback(callback));
    }


    // 高级方法
    public static void getCourseList(long jiaxiaoId, CourseListCallback callback) {
        // 设置请求参数
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The whole course list for one jiaxiao comes back in a single call, with no page or
        // limit. CourseListAdapter wraps the callback.
        params.add(new BasicNameValuePair("jiaxiaoId", String.valueOf(jiaxiaoId)));

        // 请求接口
        HttpRequests.requestGet(
                "http://school-api.example/api/open/v2/jiaxiao-course/list-all.htm",
                params,
                new CourseListAdapter(callback));
    }

    /**
     * As in getSchoolDetail, DataLoaders.loadCoaches gets the id as a string and the same callback
     * before the network request starts. Both paths can reach the callback, and CoachListAdapter
     * handles the network result.
     */
    public static void getCoachList(long jiaxiaoId, CoachListCallback callback) {
        DataLoaders.loadCoaches(jiaxiaoId + "", callback);

        // 设置请求参数
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("jiaxiaoId", String.valueOf(jiaxiaoId)));

        // 请求接口
        HttpRequests.requestGet(
                "http://school-api.example/api/open/v2/coach/list.htm",
                params,
                new CoachListAdapter(callback));
    }

    public static void submitCoach(
            long jiaxiaoId,
            String name,
            String type,
            String gander,
            TextCallback callback) {
        // 设置请求参数
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The gander key and its value are sent exactly as passed. TextResponseAdapter wraps the
        // callback.
        params.add(new BasicNameValuePair("jiaxiaoId", String.valueOf(jiaxiaoId)));
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("gander", gander));

        // 请求接口
        HttpRequests.requestPost(
                "http://school-api.example/api/open/v2/coach/submit.htm",
                params,
                new TextResponseAdapter(callback));
    }

    public static void getSchoolImages(long jiaxiaoId, long startId, SchoolImageListCallback callback) {
        // 设置请求参数
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // Paging is keyed by id rather than page number: startId goes out as id, and each request
        // asks for a fixed 20 images.
        params.add(new BasicNameValuePair("jiaxiaoId", String.valueOf(jiaxiaoId)));
        params.add(new BasicNameValuePair("id", String.valueOf(startId)));
        params.add(new BasicNameValuePair("limit", "20"));

        // 请求接口
        HttpRequests.requestGet(
                "http://school-api.example/api/open/v2/jiaxiao-image/list.htm",
                params,
                new SchoolImageListAdapter(callback));
    }

    public static void getMyJiaxiaoList(long jiaxiaoId, int page, StudentListCallback callback) {
        // 设置请求参数
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The caller picks the page, but the page size is fixed at 28 here, unlike the 20 used for
        // images.
        params.add(new BasicNameValuePair("jiaxiaoId", String.valueOf(jiaxiaoId)));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));
        params.add(new BasicNameValuePair("limit", "28"));

        // 请求接口
        HttpRequests.requestGet(
                "http://school-api.example/api/open/v2/user-jiaxiao/list.htm",
                params,
                new StudentListAdapter(callback));
    }

    public static void getRankList(String cityCode, int type, SchoolIntroListCallback callback) {
        // 设置请求参数
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The int type is sent as its decimal text, so type 2 becomes "2". Results reach a
        // SchoolIntroListCallback through SchoolIntroListAdapter, not SchoolListCallback as in
        // getSchoolList.
        params.add(new BasicNameValuePair("cityCode", cityCode));
        params.add(new BasicNameValuePair("type", String.valueOf(type)));

        // 请求接口
        HttpRequests.requestGet(
                "http://school-api.example/api/open/v2/jiaxiao-rank/list.htm",
                params,
                new SchoolIntroListAdapter(callback));
    }

    public static void getLivePreviewImages(String jiaxiaoCode, LiveCallback callback) {
        // 设置请求参数
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // This is the only call sent with requestCommunityGet instead of requestGet or
        // requestPost, and it is keyed by a jiaxiaoCode string rather than a numeric id.
        // LivePreviewCallback parses the result with parseLiveEntity.
        params.add(new BasicNameValuePair("jiaxiaoCode", jiaxiaoCode));

        // 请求接口
        HttpRequests.requestCommunityGet(
                "http://media-api.example/api/open/jiaxiao-live-show/preview-images.htm",
                params,
                new LivePreviewCallback(callback));
    }

    public static void requestAuth(String qq, TextCallback callback) {
        // 设置请求参数
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The qq value is posted as given. The raw response text reaches the callback through
        // AuthRequestCallback.
        params.add(new BasicNameValuePair("qq", qq));

        // 请求接口
        HttpRequests.requestPost(
                "http://school-api.example/api/open/v2/jiaxiao-auth-request/create.htm",
                params,
                new AuthRequestCallback(callback));
    }

    public static boolean isCityAllowed(String name) {
        // The result starts false, and only the valid-list branch below can set it true. A missing
        // cached location, an empty city, or any exception while reading the config or its JSON
        // keeps it false.
        boolean isAllowed = false;
        LocationInfo location = LocationHelper.getCachedLocation();
        if (location != null) {
            try {
                String city = location.getCity();
                if (!StringUtils.isEmpty(city)) {
                    // The config value is cast to String and parsed as an object. It may hold
                    // arrays under valid and invalid, each entry an object with a name field.
                    String json = (String) AppConfig.getConfigValue("jkbd_renzheng_citys_ext");
                    JSONObject data = new JSONObject(json);
                    JSONArray validCities = data.optJSONArray("valid");
                    JSONArray invalidCities = data.optJSONArray("invalid");

                    // When both lists are non-empty, or both are empty, neither list is applied
                    // and the result stays false.
                    if (!isJsonArrayEmpty(validCities) && !isJsonArrayEmpty(invalidCities) ||
                            isJsonArrayEmpty(validCities) && isJsonArrayEmpty(invalidCities)) {
                        // do nothing
                    } else if (!isJsonArrayEmpty(validCities)) {
                        for (int i = 0; i < validCities.length(); ++i) {
                            String cityName = validCities.getJSONObject(i).optString("name");
                            // Matching is by substring in either direction: a located city
                            // "Hangzhou City" matches the entry "Hangzhou", and so would the
                            // reverse. The first match ends the loop.
                            if (cityName.contains(city) || city.contains(cityName)) {
                                isAllowed = true;
                                // A non-empty name overrides the match: the result becomes whether
                                // the located city contains that name. With city "Hangzhou City",
                                // the name "Hangzhou" keeps true and "Ningbo" turns it false.
                                if (StringUtils.isNotEmpty(name)) {
                                    isAllowed = city.contains(name);
                                }
                                break;
                            }
                        }
                    } else if (!isJsonArrayEmpty(invalidCities)) {
                        for (int i = 0; i < invalidCities.length(); ++i) {
                            String cityName = invalidCities.getJSONObject(i).optString("name");
                            if (cityName.contains(city) || city.contains(cityName) ||
                                    StringUtils.isNotEmpty(name) && cityName.contains(name)) {
                                isAllowed = false;
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return isAllowed;
    }


    // 辅助方法
    private static boolean isJsonArrayEmpty(JSONArray array) {
        // Null and zero-length arrays both count as empty, so a key that optJSONArray cannot find
        // is treated like [].
        return array == null || array.length() <= 0;
    }

    static void parseSchoolDetails(String json, SchoolData data) {
        // Fills data section by section from one school JSON object, and empty input leaves data
        // untouched. Parsing with org.json first means a non-object string throws and is caught
        // before any setter runs. getJSONObject and getJSONArray throw on a missing key, jumping
        // to the catch. So a missing contacts array leaves courses, areas, coaches, students and
        // images unset, while the details and score already set stay.
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONObject jiaxiaoDetailsJsonObject = new JSONObject(json);

                // 获取驾校详情
                {
                    String schoolDetailsJsonString = jiaxiaoDetailsJsonObject.toString();
                    // The whole object, not a sub-key, is mapped to SchoolDetailsEntity.
                    // setSchoolDetails is called even when fastjson returns null.
                    SchoolDetailsEntity entity = JSON.parseObject(
                            schoolDetailsJsonString,
                            SchoolDetailsEntity.class);

                    data.setSchoolDetails(entity);

                    // The score is read only when the details mapped, and it is stamped with the
                    // details' jiaxiaoId so both carry the same id.
                    if (entity != null) {
                        // 获取得分
                        String scoreJsonString = jiaxiaoDetailsJsonObject
                                .getJSONObject("scoreDetail")
                                .toString();
                        ScoreEntity scoreEntity = JSON.parseObject(scoreJsonString, ScoreEntity.class);
                        scoreEntity.setJiaxiaoId(entity.getJiaxiaoId());
                        data.setScore(scoreEntity);
                    }
                }

                // 获取联系方式
                {
                    JSONArray jsonArray = jiaxiaoDetailsJsonObject.getJSONArray("contacts");
                    // Each section builds a new list and hands it to its setter. The org.json
                    // array is serialized back to text with toString because fastjson parses from
                    // a string.
                    List<ContactEntity> contactList = new ArrayList<ContactEntity>();
                    if (jsonArray != null) {
                        String contactString = jsonArray.toString();
                        contactList.addAll(JSON.parseArray(contactString, ContactEntity.class));
                    }

                    data.setContacts(contactList);
                }

                // 获取课程列表
                {
                    JSONArray jsonArray = jiaxiaoDetailsJsonObject.getJSONArray("courses");
                    List<CoursesEntity> courseList = new ArrayList<CoursesEntity>();
                    if (jsonArray != null) {
                        String courseString = jsonArray.toString();
                        courseList.addAll(JSON.parseArray(courseString, CoursesEntity.class));
                    }

                    data.setCourses(courseList);
                }

                // 获取区域
                {
                    JSONArray jsonArray = jiaxiaoDetailsJsonObject.getJSONArray("teachAreas");
                    List<AreaEntity> areaList = new ArrayList<AreaEntity>();
                    if (jsonArray != null) {
                        String areaString = jsonArray.toString();
                        areaList.addAll(JSON.parseArray(areaString, AreaEntity.class));
                    }

                    data.setAreas(areaList);
                }

                // 获取教练
                {
                    JSONArray jsonArray = jiaxiaoDetailsJsonObject.getJSONArray("excellentCoachs");
                    List<CoachEntity> coachList = new ArrayList<CoachEntity>();
                    if (jsonArray != null) {
                        String coachString = jsonArray.toString();
                        coachList.addAll(JSON.parseArray(coachString, CoachEntity.class));
                    }

                    data.setCoaches(coachList);
                }

                // 获取优秀学员
                {
                    JSONArray jsonArray = jiaxiaoDetailsJsonObject.getJSONArray("excellentStudents");
                    List<StudentEntity> studentList = new ArrayList<StudentEntity>();
                    if (jsonArray != null) {
                        String studentString = jsonArray.toString();
                        studentList.addAll(JSON.parseArray(studentString, StudentEntity.class));
                    }

                    data.setStudents(studentList);
                }

                // 获取实景图
                {
                    JSONArray jsonArray = jiaxiaoDetailsJsonObject.getJSONArray("images");
                    List<ImageEntity> imageList = new ArrayList<ImageEntity>();
                    if (jsonArray != null) {
                        String imageString = jsonArray.toString();
                        imageList.addAll(JSON.parseArray(imageString, ImageEntity.class));
                    }

                    data.setImages(imageList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends to the caller's list without clearing it. An empty string adds nothing, and
     * malformed JSON or a non-array is caught, leaving the list as it was.
     */
    static void appendSchoolIntros(String json, List<SchoolIntroEntity> schoolList) {
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONArray jiaxiaoJsonArray = new JSONArray(json);
                String jiaxiaosString = jiaxiaoJsonArray.toString();
                schoolList.addAll(JSON.parseArray(jiaxiaosString, SchoolIntroEntity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null for empty input and for JSON that fastjson cannot map. SchoolSimpleViewCallback
     * passes that null on to its callback.
     */
    static SchoolEntity parseSchoolEntity(String json) {
        if (StringUtils.isEmpty(json))
            return null;

        SchoolEntity entity = null;
        try {
            entity = JSON.parseObject(json, SchoolEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;
    }

    /**
     * Expects an object with itemList and total. A missing itemList throws before anything
     * changes. total is read with optInt, so a missing or non-numeric value stores 0 in
     * ImageEntity.totalCount. It is stored before the items are mapped, so a bad entry still
     * leaves the new total in place.
     */
    static void parseSchoolImages(String json, List<SchoolImageEntity> imageList) {
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                JSONArray jsonArray = object.getJSONArray("itemList");
                ImageEntity.totalCount = object.optInt("total");
                imageList.addAll(JSON.parseArray(jsonArray.toString(), SchoolImageEntity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Expects a bare JSON array of coaches. Items are appended, and failures leave the list
     * unchanged.
     */
    static void parseCoaches(String json, List<CoachEntity> coachList) {
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                String coachesString = jsonArray.toString();
                coachList.addAll(JSON.parseArray(coachesString, CoachEntity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends courses from a bare JSON array. Empty or non-array input adds nothing.
     */
    static void parseCourses(String json, List<CoursesEntity> courseList) {
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                String coursesString = jsonArray.toString();
                courseList.addAll(JSON.parseArray(coursesString, CoursesEntity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends students from a bare JSON array, with the same append-only, catch-and-skip handling.
     */
    static void parseStudents(String json, List<StudentEntity> studentList) {
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                String coursesString = jsonArray.toString();
                studentList.addAll(JSON.parseArray(coursesString, StudentEntity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used by both comment list adapters. The total they record comes separately through onData,
     * not from this JSON.
     */
    static void parseComments(String json, List<CommentEntity> commentList) {
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                String commentsString = jsonArray.toString();
                commentList.addAll(JSON.parseArray(commentsString, CommentEntity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null on empty input or a mapping failure. DianpingCreateCallback forwards the result
     * as is.
     */
    static CommentEntity parseCommentEntity(String json) {
        if (StringUtils.isEmpty(json))
            return null;

        CommentEntity entity = null;
        try {
            entity = JSON.parseObject(json, CommentEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;
    }

    /**
     * Appends SchoolIntroEntity items from a bare JSON array. Input that is empty or not an array
     * adds nothing.
     */
    static void appendSchoolIntroList(String json, List<SchoolIntroEntity> schoolList) {
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONArray jiaxiaoJsonArray = new JSONArray(json);
                String jiaxiaosString = jiaxiaoJsonArray.toString();
                schoolList.addAll(JSON.parseArray(jiaxiaosString, SchoolIntroEntity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Has neither an empty check nor a catch, so any fastjson exception propagates out of
     * LivePreviewCallback.onData.
     */
    static LiveEntity parseLiveEntity(String json) {
        return JSON.parseObject(json, LiveEntity.class);
    }

    /**
     * Empty input gives null. Unlike parseSchoolEntity, a parse exception is not caught and
     * propagates out of ScoreDetailCallback.onData.
     */
    static ScoreEntity parseScoreEntity(String json) {
        if (StringUtils.isEmpty(json))
            return null;

        return JSON.parseObject(json, ScoreEntity.class);
    }
}
