// Jiaxiao's paths on the replacement server: the driving-school service on school-api.example (school
// lists, ranking, details, reviews and likes, coaches, students, sign-ups, verification requests, my
// school) and the live preview on media-api.example. It starts with a few schools and keeps what it is
// sent: added schools, reviews, likes, suggested coaches, sign-ups, verification requests and each
// user's school.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class JiaxiaoRoutes implements StubServer.Routes {
    static final String HOST = "school-api.example";
    static final String V2 = "/api/open/v2/";

    /** Schools by id, in the order they were added. */
    public static final Map<Long, JSONObject> schools = new ConcurrentHashMap<>();
    /** Reviews ("dianping"), newest last. */
    public static final List<JSONObject> reviews = new CopyOnWriteArrayList<>();
    /** Coaches by school id. */
    public static final Map<Long, List<JSONObject>> coaches = new ConcurrentHashMap<>();
    /** Coaches users suggested, sign-ups, verification requests: the form fields as sent. */
    public static final List<Map<String, String>> coachSubmissions = new CopyOnWriteArrayList<>();
    public static final List<Map<String, String>> signUps = new CopyOnWriteArrayList<>();
    public static final List<Map<String, String>> authRequests = new CopyOnWriteArrayList<>();
    /** Each user's school: auth token to school id. */
    public static final Map<String, Long> mySchools = new ConcurrentHashMap<>();
    /** Every request's path and parameters, newest last. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    private static final AtomicLong ids = new AtomicLong(1000);
    /** Teaching areas (districts) by code, as in the app's area.db. */
    static final Map<String, String> AREAS = Map.of("110101", "东城区", "110105", "朝阳区", "110108", "海淀区",
            "310115", "浦东新区", "310104", "徐汇区");

    static {
        reset();
    }

    /** Back to the starting data. */
    public static synchronized void reset() {
        schools.clear();
        reviews.clear();
        coaches.clear();
        coachSubmissions.clear();
        signUps.clear();
        authRequests.clear();
        mySchools.clear();
        requests.clear();
        addSchool(1, "jx001", "北京东方驾校", "110000", "北京", 4.5f, 3200, 4980, "110108", "010-62345678/010-62345679");
        addSchool(2, "jx002", "北京海驾驾校", "110000", "北京", 4.8f, 5100, 5600, "110105", "010-65432100");
        addSchool(3, "jx003", "北京公交驾校", "110000", "北京", 3.9f, 6000, 3880, "110108", "010-68881234");
        addSchool(4, "jx004", "上海浦东驾校", "310000", "上海", 4.2f, 2600, 5200, "310115", "021-58881234");
        addCoach(1, 11, "王建国", "W", 1, 1);
        addCoach(1, 12, "李秀英", "L", 2, 1);
        addCoach(1, 13, "张伟", "Z", 1, 2);
        addReview(1, "张三", "教练很耐心，场地也大", 5, 4, 5);
        addReview(1, "李四", "报名流程很快", 4, 4, 3);
        addReview(2, "王五", "车有点少", 3, 3, 2);
    }

    static void addSchool(long id, String code, String name, String cityCode, String cityName, float score,
                          int students, int price, String area, String phones) {
        JSONObject s = new JSONObject(true);
        s.put("jiaxiaoId", id);
        s.put("code", code);
        s.put("name", name);
        s.put("cityCode", cityCode);
        s.put("cityName", cityName);
        s.put("score", score);
        s.put("studentCount", students);
        s.put("realStudentCount", students / 100);
        s.put("price", price);
        s.put("logo", "");
        s.put("certificationStatus", id == 2 ? 1 : 0);
        s.put("teachArea", area);
        s.put("address", cityName + AREAS.getOrDefault(area, "") + "驾校路" + id + "号");
        s.put("summary", name + "成立于2001年。");
        s.put("introduction", "<p>" + name + "成立于2001年，拥有教练车百余辆。</p>");
        s.put("phone", phones);
        s.put("dianpingable", true);
        s.put("cooperator", id == 1);
        s.put("imageCount", 3);
        s.put("courseCount", 2);
        s.put("coachCount", 0);
        schools.put(id, s);
    }

    static void addCoach(long schoolId, long coachId, String name, String letter, int gender, int type) {
        JSONObject c = new JSONObject(true);
        c.put("coachId", coachId);
        c.put("jiaxiaoId", schoolId);
        c.put("name", name);
        c.put("firstLetter", letter);
        c.put("gender", gender);
        c.put("type", type);
        c.put("avatar", "");
        coaches.computeIfAbsent(schoolId, k -> new CopyOnWriteArrayList<>()).add(c);
        schools.get(schoolId).put("coachCount", coaches.get(schoolId).size());
    }

    static JSONObject addReview(long topic, String nickname, String content, int s1, int s2, int s3) {
        JSONObject r = new JSONObject(true);
        r.put("dianpingId", ids.incrementAndGet());
        r.put("topic", String.valueOf(topic));
        r.put("nickname", nickname);
        r.put("avatar", "");
        r.put("content", content);
        r.put("score1", s1);
        r.put("score2", s2);
        r.put("score3", s3);
        r.put("zanCount", 0);
        r.put("createTime", System.currentTimeMillis());
        JSONObject school = schools.get(topic);
        if (school != null) {
            r.put("jiaxiaoId", topic);
            r.put("jiaxiaoName", school.getString("name"));
            r.put("jiaxiaoCode", school.getString("code"));
        }
        reviews.add(r);
        return r;
    }

    @Override
    public void register(StubServer server) {
        server.route(HOST, V2 + "jiaxiao/list.htm", r -> page(r, schoolList(r), 25));
        server.route(HOST, V2 + "jiaxiao-rank/list.htm", r -> ok(r, rank(r)));
        server.route(HOST, "/api/open/V2/jiaxiao-temp/create.htm", r -> ok(r, createSchool(r)));
        server.route(HOST, V2 + "jiaxiao/view.htm", r -> {
            JSONObject school = school(r.param("id"));
            if (school == null) fail(r, "驾校不存在");
            else ok(r, details(school, token(r)));
        });
        server.route(HOST, V2 + "jiaxiao/simple-view.htm", r -> {
            JSONObject school = school(r.param("id"));
            if (school == null) fail(r, "驾校不存在");
            else ok(r, school);
        });
        server.route(HOST, V2 + "jiaxiao/score-detail.htm", r -> ok(r, score(r.param("jiaxiaoId"))));
        server.route(HOST, V2 + "dianping-record/list.htm", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (int i = reviews.size() - 1; i >= 0; i--) {
                if (reviews.get(i).getString("topic").equals(r.param("topic"))) list.add(reviews.get(i));
            }
            page(r, list, intParam(r, "limit", 10));
        });
        server.route(HOST, V2 + "jiaxiao/all-dianping-list.htm", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (int i = reviews.size() - 1; i >= 0; i--) {
                JSONObject school = school(reviews.get(i).getString("jiaxiaoId"));
                if (school != null && school.getString("cityCode").equals(r.param("cityCode"))) list.add(reviews.get(i));
            }
            page(r, list, intParam(r, "limit", 10));
        });
        server.route(HOST, V2 + "dianping-record/create.htm", r -> {
            String content = r.param("content");
            if (content == null || content.trim().isEmpty()) {
                fail(r, "点评内容不能为空");
                return;
            }
            JSONObject review = addReview(Long.parseLong(r.param("topic")), "学员" + token(r), content,
                    intParam(r, "score1", 0), intParam(r, "score2", 0), intParam(r, "score3", 0));
            review.put("studentDianping", Boolean.parseBoolean(r.param("studentDianping")));
            ok(r, review);
        });
        server.route(HOST, V2 + "dianping-record/zan.htm", r -> {
            for (JSONObject review : reviews) {
                if (review.getString("dianpingId").equals(r.param("id"))) {
                    review.put("zanCount", review.getIntValue("zanCount") + 1);
                    ok(r, true);
                    return;
                }
            }
            fail(r, "点评不存在");
        });
        server.route(HOST, V2 + "coach/list.htm", r -> ok(r, coaches.getOrDefault(longParam(r, "jiaxiaoId"), new ArrayList<>())));
        server.route(HOST, V2 + "coach/submit.htm", r -> {
            coachSubmissions.add(new ConcurrentHashMap<>(r.params));
            ok(r, true);
        });
        server.route(HOST, V2 + "jiaxiao-baoming/create.htm", r -> {
            signUps.add(new ConcurrentHashMap<>(r.params));
            ok(r, true);
        });
        server.route(HOST, V2 + "jiaxiao-auth-request/create.htm", r -> {
            authRequests.add(new ConcurrentHashMap<>(r.params));
            ok(r, true);
        });
        server.route(HOST, V2 + "user-jiaxiao/set-my-jiaxiao.htm", r -> {
            JSONObject school = school(r.param("jiaxiaoId"));
            if (school == null) {
                fail(r, "驾校不存在");
                return;
            }
            mySchools.put(token(r), school.getLongValue("jiaxiaoId"));
            ok(r, school);
        });
        server.route(HOST, V2 + "user-jiaxiao/list.htm", r -> {
            List<JSONObject> students = new ArrayList<>();
            for (Map.Entry<String, Long> e : mySchools.entrySet()) {
                if (e.getValue() == longParam(r, "jiaxiaoId")) {
                    JSONObject s = new JSONObject(true);
                    s.put("userId", e.getKey());
                    s.put("nickname", "学员" + e.getKey());
                    s.put("avatar", "");
                    students.add(s);
                }
            }
            page(r, students, intParam(r, "limit", 28));
        });
        server.route(HOST, V2 + "jiaxiao-course/list-all.htm", r -> ok(r, courses(longParam(r, "jiaxiaoId"))));
        server.route(HOST, V2 + "jiaxiao-image/list.htm", r -> {
            JSONArray all = images(longParam(r, "jiaxiaoId"));
            long from = longParam(r, "id");
            JSONArray items = new JSONArray();
            for (Object o : all) {
                if (items.size() >= intParam(r, "limit", 20)) break;
                if (from <= 0 || ((JSONObject) o).getLongValue("imageId") < from) items.add(o);
            }
            JSONObject data = new JSONObject(true);
            data.put("itemList", items);
            data.put("total", all.size());
            ok(r, data);
        });
        server.route("media-api.example", "/api/open/jiaxiao-live-show/preview-images.htm", r -> {
            JSONObject school = null;
            for (JSONObject s : schools.values()) {
                if (s.getString("code").equals(r.param("jiaxiaoCode"))) school = s;
            }
            if (school == null) {
                fail(r, "没有直播");
                return;
            }
            JSONArray urls = new JSONArray();
            for (int i = 1; i <= 4; i++) urls.add("http://school-api.example/images/live" + school.getString("code") + "_" + i + ".png");
            JSONObject live = new JSONObject(true);
            live.put("count", urls.size());
            live.put("images", urls.toJSONString());
            live.put("time", System.currentTimeMillis());
            ok(r, live);
        });
    }

    private static List<JSONObject> schoolList(StubServer.Request r) {
        String name = r.param("name");
        String area = r.param("teachArea");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject s : schools.values()) {
            if (!s.getString("cityCode").equals(r.param("cityCode"))) continue;
            if (name != null && !s.getString("name").contains(name)) continue;
            if (area != null && !"0".equals(area) && !area.equals(s.getString("teachArea"))) continue;
            list.add(s);
        }
        if ("1".equals(r.param("sortType"))) {
            list.sort(Comparator.comparing((JSONObject s) -> s.getFloatValue("score")).reversed());
        } else {
            list.sort(Comparator.comparing((JSONObject s) -> s.getLongValue("jiaxiaoId")));
        }
        return list;
    }

    private static List<JSONObject> rank(StubServer.Request r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject s : schools.values()) {
            if (s.getString("cityCode").equals(r.param("cityCode"))) list.add(s);
        }
        switch (intParam(r, "type", 1)) {
            case 2:
                list.sort(Comparator.comparing((JSONObject s) -> s.getIntValue("studentCount")).reversed());
                break;
            case 3:
                list.sort(Comparator.comparing((JSONObject s) -> s.getIntValue("price")).reversed());
                break;
            case 4:
                list.sort(Comparator.comparing((JSONObject s) -> s.getIntValue("price")));
                break;
            default:
                list.sort(Comparator.comparing((JSONObject s) -> s.getFloatValue("score")).reversed());
        }
        return list;
    }

    private static JSONObject createSchool(StubServer.Request r) {
        long id = ids.incrementAndGet();
        String cityCode = r.param("cityCode");
        String cityName = "";
        for (JSONObject s : schools.values()) {
            if (s.getString("cityCode").equals(cityCode)) cityName = s.getString("cityName");
        }
        addSchool(id, "temp" + id, r.param("jiaxiaoName"), cityCode, cityName, 0f, 0, 0, "", "");
        JSONObject school = schools.get(id);
        school.put("summary", "");
        school.put("introduction", "");
        school.put("imageCount", 0);
        school.put("courseCount", 0);
        return school;
    }

    private static JSONObject details(JSONObject school, String token) {
        long id = school.getLongValue("jiaxiaoId");
        JSONObject d = new JSONObject(true);
        d.putAll(school);
        // Stars are asked for on the asking user's own school only, as the review screen shows them.
        d.put("scoreable", Long.valueOf(id).equals(mySchools.get(token)));
        d.put("scoreDetail", score(String.valueOf(id)));
        JSONArray contacts = new JSONArray();
        String phones = school.getString("phone");
        if (phones != null && !phones.isEmpty()) {
            int n = 0;
            for (String phone : phones.split("/")) {
                JSONObject c = new JSONObject(true);
                c.put("jiaxiaoContactId", id * 10 + (++n));
                c.put("jiaxiaoId", id);
                c.put("type", 1);
                c.put("contact", phone);
                contacts.add(c);
            }
        }
        d.put("contacts", contacts);
        d.put("courses", courses(id));
        JSONArray areas = new JSONArray();
        if (!school.getString("teachArea").isEmpty()) {
            JSONObject a = new JSONObject(true);
            a.put("areaId", id * 10);
            a.put("jiaxiaoId", id);
            a.put("cityCode", school.getString("cityCode"));
            a.put("cityName", school.getString("cityName"));
            a.put("description", AREAS.getOrDefault(school.getString("teachArea"), school.getString("teachArea")));
            areas.add(a);
        }
        d.put("teachAreas", areas);
        d.put("excellentCoachs", coaches.getOrDefault(id, new ArrayList<>()));
        JSONArray students = new JSONArray();
        for (Map.Entry<String, Long> e : mySchools.entrySet()) {
            if (e.getValue() == id) {
                JSONObject s = new JSONObject(true);
                s.put("userId", e.getKey());
                s.put("nickname", "学员" + e.getKey());
                students.add(s);
            }
        }
        d.put("excellentStudents", students);
        d.put("images", images(id));
        return d;
    }

    /** The school's scores, averaged from the scored reviews it has been sent. */
    private static JSONObject score(String jiaxiaoId) {
        int count = 0;
        float s1 = 0, s2 = 0, s3 = 0;
        for (JSONObject review : reviews) {
            if (review.getString("topic").equals(jiaxiaoId) && review.getIntValue("score1") > 0) {
                count++;
                s1 += review.getIntValue("score1");
                s2 += review.getIntValue("score2");
                s3 += review.getIntValue("score3");
            }
        }
        JSONObject score = new JSONObject(true);
        score.put("scoreCount", count);
        score.put("display", count > 0);
        if (count > 0) {
            score.put("score1", s1 / count);
            score.put("score2", s2 / count);
            score.put("score3", s3 / count);
            score.put("avgScore", (s1 + s2 + s3) / count / 3);
        }
        return score;
    }

    private static JSONArray courses(long schoolId) {
        JSONArray list = new JSONArray();
        JSONObject school = schools.get(schoolId);
        if (school == null || school.getIntValue("courseCount") == 0) return list;
        String[][] rows = {{"C1普通班", "C1", "手动挡", "1"}, {"C2周末班", "C2", "自动挡", "2"}};
        for (int i = 0; i < rows.length; i++) {
            JSONObject c = new JSONObject(true);
            c.put("jiaxiaoCourseId", schoolId * 100 + i + 1);
            c.put("jiaxiaoId", schoolId);
            c.put("name", rows[i][0]);
            c.put("type", rows[i][1]);
            c.put("carType", rows[i][2]);
            c.put("trainingTime", Integer.parseInt(rows[i][3]));
            c.put("price", school.getIntValue("price") + i * 600);
            c.put("updateTime", 1700000000000L);
            list.add(c);
        }
        return list;
    }

    private static JSONArray images(long schoolId) {
        JSONArray list = new JSONArray();
        JSONObject school = schools.get(schoolId);
        int count = school == null ? 0 : school.getIntValue("imageCount");
        for (int i = count; i >= 1; i--) {
            JSONObject image = new JSONObject(true);
            image.put("imageId", schoolId * 100 + i);
            image.put("jiaxiaoId", schoolId);
            JSONObject url = new JSONObject(true);
            url.put("medium", "http://school-api.example/images/" + schoolId + "_" + i + ".png");
            image.put("url", url.toJSONString());
            list.add(image);
        }
        return list;
    }

    private static JSONObject school(String id) {
        try {
            return id == null ? null : schools.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String token(StubServer.Request r) {
        String token = r.param("authToken");
        return token == null || token.isEmpty() || "null".equals(token) ? "guest" : token;
    }

    private static int intParam(StubServer.Request r, String name, int fallback) {
        try {
            return Integer.parseInt(r.param(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static long longParam(StubServer.Request r, String name) {
        try {
            return Long.parseLong(r.param(name));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static void log(StubServer.Request r) {
        requests.add(r.path + " " + r.params);
    }

    static void ok(StubServer.Request r, Object data) throws IOException {
        log(r);
        JSONObject body = new JSONObject(true);
        body.put("success", true);
        body.put("data", data);
        r.json(body.toJSONString());
    }

    static void fail(StubServer.Request r, String message) throws IOException {
        log(r);
        JSONObject body = new JSONObject(true);
        body.put("success", false);
        body.put("message", message);
        r.json(body.toJSONString());
    }

    /** One page of a list, with the paging object the app reads. */
    static void page(StubServer.Request r, List<JSONObject> list, int size) throws IOException {
        log(r);
        int page = Math.max(1, intParam(r, "page", 1));
        int from = Math.min(list.size(), (page - 1) * size);
        JSONObject paging = new JSONObject(true);
        paging.put("page", page);
        paging.put("total", list.size());
        JSONObject body = new JSONObject(true);
        body.put("success", true);
        body.put("data", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        body.put("paging", paging);
        r.json(body.toJSONString());
    }
}
