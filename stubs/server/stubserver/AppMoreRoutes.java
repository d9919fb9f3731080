// Stands in for the servers behind the app's study, video and sync jobs: progress sync (sync.example:
// has-changed and submit, per signed-in account), the exam score upload and the ranking the rank page
// reads (ke1/ke3.examscore.example), the subject video service (res.videoservice.example: video info,
// counters and the video packs), the city lookup (util.example), the message box pages (applet.example),
// the product download pages (down.example/download.ashx, ads.example/product/app/m/download/), the
// company site, the operator page that shows a phone number (wap.10086.cn) and the question error
// reports (api.service.example).
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class AppMoreRoutes implements StubServer.Routes {

    // ---- sync.example: each account's progress per car style --------------------------------------

    /** One account's synced progress for one car style. */
    public static final class SyncData {
        /** type|id -> the newest action sent for it, with the server time it was stored ("changed"). */
        public final Map<String, JSONObject> actions = new LinkedHashMap<>();
        /** uniqueId -> exam record (the exam JSON with "uniqueId" and "changed"). */
        final Map<String, JSONObject> exams = new LinkedHashMap<>();
        /** uniqueId -> server time the exam was deleted, so other devices learn of the delete. */
        final Map<String, Long> deletedExams = new LinkedHashMap<>();
        long changed;
    }

    /** account -> car style -> progress. */
    public static final Map<Object, Map<String, SyncData>> syncStore = new HashMap<>();
    private static long lastStamp;
    private static int nextExamId = 1;

    /** Server time, strictly increasing, so "changed after" comparisons hold within one millisecond. */
    private static synchronized long stamp() {
        lastStamp = Math.max(lastStamp + 1, System.currentTimeMillis());
        return lastStamp;
    }

    /**
     * The account a sign-in token belongs to, as the account server (ShareRoutes) holds it; null when
     * the token is unknown there. Without the account server the token itself names the account.
     */
    public static Object account(String token) {
        if (token == null || token.isEmpty()) return null;
        try {
            Field byToken = ShareRoutes.class.getDeclaredField("byToken");
            byToken.setAccessible(true);
            synchronized (ShareRoutes.class) {
                return ((Map<?, ?>) byToken.get(null)).get(token);
            }
        } catch (ReflectiveOperationException | LinkageError noAccountServer) {
            return token;
        }
    }

    private static String loginExpired() {
        return "{\"success\":false,\"errorCode\":-401,\"message\":\"登录已过期，请重新登录\"}";
    }

    static synchronized String hasChanged(StubServer.Request req) {
        Object account = account(req.param("authToken"));
        if (account == null) return loginExpired();
        long since = parseLong(req.param("lastSyncTime"), 0);
        boolean changed = false;
        Map<String, SyncData> styles = syncStore.get(account);
        if (styles != null) {
            for (SyncData data : styles.values()) changed |= data.changed > since;
        }
        return "{\"success\":true,\"data\":" + changed + "}";
    }

    static String submit(StubServer.Request req) throws IOException {
        byte[] body = req.body;
        String gzip = req.exchange.getRequestHeaders().getFirst("X-Data-Gzip");
        if ("true".equalsIgnoreCase(gzip)) {
            try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
                body = in.readAllBytes();
            }
        }
        try {
            return submit(req.param("authToken"), new JSONObject(new String(body, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            return "{\"success\":false,\"errorCode\":-1,\"message\":\"数据格式错误\"}";
        }
    }

    /**
     * Keeps what the device sent (the newer of two actions on the same item wins; new exams get a
     * uniqueId, exams sent with "delete" are dropped) and answers with everything other devices
     * changed since the device's last sync, the uniqueIds of its new exams, each question's last
     * answer (wrong or right), and the new sync time.
     */
    public static synchronized String submit(String token, JSONObject request) throws JSONException {
        Object account = account(token);
        if (account == null) return loginExpired();
        String carStyle = request.optString("carStyle");
        long since = parseLong(request.optString("serverData"), 0);
        SyncData data = syncStore.computeIfAbsent(account, k -> new HashMap<>()).computeIfAbsent(carStyle, k -> new SyncData());
        long now = stamp();
        JSONArray answer = new JSONArray();
        List<String> sentNow = new ArrayList<>();
        JSONArray items = request.optJSONArray("data");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            String type = item.optString("type");
            String id = item.optString("id");
            if ("exam".equals(type)) {
                if ("delete".equals(item.optString("action"))) {
                    if (data.exams.remove(id) != null) data.deletedExams.put(id, now);
                    sentNow.add("exam|" + id);
                } else {
                    JSONObject exam = new JSONObject(item.optString("value"));
                    String uniqueId = "exam-" + (nextExamId++);
                    String examId = exam.optString("examId");
                    exam.remove("examId");
                    exam.put("uniqueId", uniqueId);
                    exam.put("changed", now);
                    data.exams.put(uniqueId, exam);
                    sentNow.add("exam|" + uniqueId);
                    answer.put(new JSONObject().put("type", "exam").put("id", uniqueId).put("action", "update")
                            .put("value", new JSONObject().put("examId", examId).put("uniqueId", uniqueId).toString()));
                }
            } else {
                String key = type + "|" + id;
                JSONObject kept = data.actions.get(key);
                if (kept == null || kept.optLong("time") <= item.optLong("time")) {
                    JSONObject copy = new JSONObject(item.toString());
                    copy.put("changed", now);
                    data.actions.put(key, copy);
                }
                sentNow.add(key);
            }
        }
        for (Map.Entry<String, JSONObject> e : data.actions.entrySet()) {
            JSONObject a = e.getValue();
            if (a.optLong("changed") > since && !sentNow.contains(e.getKey())) {
                answer.put(new JSONObject().put("type", a.optString("type")).put("id", a.optString("id"))
                        .put("action", a.optString("action")).put("value", a.optString("value")));
            }
        }
        for (JSONObject exam : data.exams.values()) {
            String uniqueId = exam.optString("uniqueId");
            if (exam.optLong("changed") > since && !sentNow.contains("exam|" + uniqueId)) {
                JSONObject value = new JSONObject(exam.toString());
                value.remove("changed");
                answer.put(new JSONObject().put("type", "exam").put("id", uniqueId).put("action", "add").put("value", value.toString()));
            }
        }
        for (Map.Entry<String, Long> e : data.deletedExams.entrySet()) {
            if (e.getValue() > since && !sentNow.contains("exam|" + e.getKey())) {
                answer.put(new JSONObject().put("type", "exam").put("id", e.getKey()).put("action", "delete").put("value", ""));
            }
        }
        if (items != null && items.length() > 0) data.changed = now;
        // each question's last answer as the account's devices sent it: a newer "error" add is wrong, a newer "rightCount" right
        Map<String, JSONObject> lastAnswer = new HashMap<>();
        for (JSONObject a : data.actions.values()) {
            boolean isAnswer = ("error".equals(a.optString("type")) && "add".equals(a.optString("action"))) || "rightCount".equals(a.optString("type"));
            JSONObject kept = lastAnswer.get(a.optString("id"));
            if (isAnswer && (kept == null || kept.optLong("time") <= a.optLong("time"))) lastAnswer.put(a.optString("id"), a);
        }
        JSONArray lastWrong = new JSONArray(), lastRight = new JSONArray();
        for (JSONObject a : lastAnswer.values()) ("error".equals(a.optString("type")) ? lastWrong : lastRight).put(parseLong(a.optString("id"), 0));
        answer.put(new JSONObject().put("type", "questionLastStatus").put("id", "").put("action", "update")
                .put("value", new JSONObject().put("errorQuestions", lastWrong).put("rightQuestions", lastRight).toString()));
        JSONObject reply = new JSONObject().put("serverData", String.valueOf(now)).put("carStyle", carStyle).put("data", answer);
        return new JSONObject().put("success", true).put("data", reply).toString();
    }

    // ---- ke1/ke3.examscore.example: exam scores and the ranking ------------------------------------

    /** host ("ke1" or "ke3") -> the scores it was sent, as the parameters of each upload. */
    public static final Map<String, List<Map<String, String>>> scores = new HashMap<>();

    static synchronized String submitScore(String host, StubServer.Request req) {
        String nickname = req.param("nickname");
        int score = (int) parseLong(req.param("score"), -1);
        if (nickname == null || nickname.isEmpty() || score < 0 || score > 100) {
            return "{\"result\":false,\"message\":\"成绩数据不完整\"}";
        }
        scores.computeIfAbsent(host, k -> new ArrayList<>()).add(new LinkedHashMap<>(req.params));
        return "{\"result\":true}";
    }

    /**
     * Each user's best upload (highest score, then shortest time) in the scope asked for: "school"
     * (same schoolcode), "city" (same citycode) or the whole nation; 50 at most, best first.
     */
    static synchronized String rank(String host, StubServer.Request req) throws IOException {
        String scope = req.param("scope");
        Map<String, Map<String, String>> best = new LinkedHashMap<>();
        for (Map<String, String> s : scores.getOrDefault(host, new ArrayList<>())) {
            if ("school".equals(scope) && !String.valueOf(s.get("schoolcode")).equals(req.param("schoolcode"))) continue;
            if ("city".equals(scope) && !String.valueOf(s.get("citycode")).equals(req.param("citycode"))) continue;
            String user = s.get("avatar") + "|" + s.get("nickname");
            Map<String, String> kept = best.get(user);
            if (kept == null || better(s, kept)) best.put(user, s);
        }
        List<Map<String, String>> list = new ArrayList<>(best.values());
        list.sort((a, b) -> better(a, b) ? -1 : better(b, a) ? 1 : 0);
        JSONArray rows = new JSONArray();
        try {
            for (Map<String, String> s : list.subList(0, Math.min(50, list.size()))) {
                rows.put(new JSONObject().put("nickname", s.get("nickname")).put("school", s.get("school"))
                        .put("city", s.get("city")).put("score", parseLong(s.get("score"), 0)).put("elapsed", parseLong(s.get("elapsed"), 0)));
            }
            return new JSONObject().put("success", true).put("data", rows).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static boolean better(Map<String, String> a, Map<String, String> b) {
        long sa = parseLong(a.get("score"), 0), sb = parseLong(b.get("score"), 0);
        return sa != sb ? sa > sb : parseLong(a.get("elapsed"), 0) < parseLong(b.get("elapsed"), 0);
    }

    // ---- api.service.example: error reports on questions ---------------------------------------------

    /** The error reports the app sent, as the parameters of each. */
    public static final List<Map<String, String>> errorReports = new CopyOnWriteArrayList<>();

    /** Keeps a report that names its question and says what is wrong. */
    static String errorReport(StubServer.Request req) {
        String content = req.param("content");
        if (parseLong(req.param("questionId"), 0) <= 0 || content == null || content.trim().isEmpty()) {
            return "{\"result\":false,\"message\":\"报错内容不完整\"}";
        }
        errorReports.add(new LinkedHashMap<>(req.params));
        return "{\"result\":true}";
    }

    // ---- res.videoservice.example: the subject video packs ------------------------------------------

    /** key -> subject folder and the lesson pages with a video each ("video name", "page file"). */
    static final Map<String, String[]> VIDEO_PACKS = new LinkedHashMap<>();
    static {
        VIDEO_PACKS.put("kemuer-1", new String[]{"subject_2", "daocheruku", "daocheruku.html", "cefangtingche", "cefangtingche.html",
                "podaoqibu", "podaoqibu.html", "zhijiaozhuanwan", "zhijiaozhuanwan.html", "quxianxingshi", "quxianxingshi.html"});
        VIDEO_PACKS.put("kemusan-1", new String[]{"subject_3", "kaoshishuoming", "kaoshishuoming.html"});
    }
    /** key -> {successful downloads, failed downloads} the app reported. */
    public static final Map<String, int[]> videoCounters = new HashMap<>();
    private static final Map<String, byte[]> packs = new HashMap<>();

    static String videoInfo(StubServer.Request req) throws IOException {
        String key = req.param("key");
        if (key == null || !VIDEO_PACKS.containsKey(key)) {
            return "{\"success\":false,\"message\":\"没有这个视频\"}";
        }
        return "{\"success\":true,\"data\":{\"url\":\"http://res.videoservice.example/files/" + key + ".zip\",\"fileSize\":"
                + pack(key).length + ",\"version\":1}}";
    }

    static synchronized String videoCounter(StubServer.Request req) {
        String key = req.param("key");
        if (key == null) return "{\"success\":false}";
        int[] c = videoCounters.computeIfAbsent(key, k -> new int[2]);
        c["true".equals(req.param("success")) ? 0 : 1]++;
        return "{\"success\":true,\"data\":{\"download\":" + c[0] + ",\"failed\":" + c[1] + "}}";
    }

    /**
     * A video pack as both of the app's unpackers read it: the video screen unzips it whole into the
     * subject's video folder (video/NAME.mp4 and FOLDER/FOLDER_video.txt naming each page's video),
     * the older subject screen takes res/raw/*.mp4 and assets/data/FOLDER/ from it. The videos are
     * empty MP4 containers (a file-type box only): nothing is recorded.
     */
    static synchronized byte[] pack(String key) throws IOException {
        byte[] done = packs.get(key);
        if (done != null) return done;
        String[] pack = VIDEO_PACKS.get(key);
        String folder = pack[0];
        StringBuilder index = new StringBuilder();
        for (int i = 1; i < pack.length; i += 2) index.append(pack[i]).append('-').append(pack[i + 1]).append('\n');
        byte[] video = emptyMp4();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // folders first, as packing tools list them: the unpackers make a folder only when listed
            for (String dir : new String[]{"video/", "res/", "res/raw/", folder + "/", "assets/", "assets/data/", "assets/data/" + folder + "/"}) {
                zip.putNextEntry(new ZipEntry(dir));
                zip.closeEntry();
            }
            for (int i = 1; i < pack.length; i += 2) {
                put(zip, "video/" + pack[i] + ".mp4", video);
                put(zip, "res/raw/" + pack[i] + ".mp4", video);
            }
            byte[] list = index.toString().getBytes(StandardCharsets.UTF_8);
            put(zip, folder + "/" + folder + "_video.txt", list);
            put(zip, "assets/data/" + folder + "/" + folder + "_video.txt", list);
            put(zip, "assets/data/" + folder + "/" + folder + ".txt", ("version=1\n").getBytes(StandardCharsets.UTF_8));
        }
        packs.put(key, bytes.toByteArray());
        return packs.get(key);
    }

    private static void put(ZipOutputStream zip, String name, byte[] data) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
        zip.closeEntry();
    }

    private static byte[] emptyMp4() {
        byte[] box = new byte[24];
        box[3] = 24;
        System.arraycopy("ftypisom".getBytes(StandardCharsets.US_ASCII), 0, box, 4, 8);
        System.arraycopy("isommp41".getBytes(StandardCharsets.US_ASCII), 0, box, 16, 8);
        return box;
    }

    /** Sends the pack, or the rest of it from a Range request's offset. */
    static void sendPack(StubServer.Request req) throws IOException {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1);
        String key = name.endsWith(".zip") ? name.substring(0, name.length() - 4) : name;
        if (!VIDEO_PACKS.containsKey(key)) {
            req.reply(404, "text/plain", ("no video pack " + key).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] file = pack(key);
        String range = req.exchange.getRequestHeaders().getFirst("Range");
        int from = range == null ? 0 : (int) Math.min(parseLong(range.replaceAll("bytes=(\\d+)-.*", "$1"), 0), file.length);
        byte[] rest = Arrays.copyOfRange(file, from, file.length);
        req.exchange.getResponseHeaders().set("Content-Type", "application/zip");
        req.exchange.sendResponseHeaders(from > 0 ? 206 : 200, rest.length == 0 ? -1 : rest.length);
        req.exchange.getResponseBody().write(rest);
    }

    // ---- util.example: which city the device is in --------------------------------------------------

    /** Province, city, city code, latitude, longitude. */
    static final String[][] CITIES = {
            {"北京", "北京市", "110000", "39.90", "116.40"}, {"上海", "上海市", "310000", "31.23", "121.47"},
            {"广东", "广州市", "440100", "23.13", "113.26"}, {"广东", "深圳市", "440300", "22.54", "114.06"},
            {"湖北", "武汉市", "420100", "30.59", "114.30"}, {"四川", "成都市", "510100", "30.66", "104.07"}};

    /**
     * The city nearest the position the app sends (_latitude/_longitude), else the city whose code or
     * name it sends (_cityCode, _userCity, _cityName); without either the city is unknown.
     */
    static String locateCity(StubServer.Request req) {
        String[] found = null;
        double lat = parseDouble(req.param("_latitude")), lng = parseDouble(req.param("_longitude"));
        if (!Double.isNaN(lat) && !Double.isNaN(lng) && (lat != 0 || lng != 0)) {
            for (String[] c : CITIES) {
                if (found == null || distance(c, lat, lng) < distance(found, lat, lng)) found = c;
            }
        }
        for (String hint : new String[]{req.param("_cityCode"), req.param("_userCity"), req.param("_cityName")}) {
            if (found != null || hint == null || hint.isEmpty()) continue;
            for (String[] c : CITIES) {
                if (c[2].equals(hint) || c[1].equals(hint) || c[1].equals(hint + "市")) found = c;
            }
        }
        if (found == null) return "{\"success\":false,\"message\":\"无法定位当前城市\"}";
        return "{\"success\":true,\"data\":{\"cityCode\":\"" + found[2] + "\",\"cityName\":\"" + found[1]
                + "\",\"province\":\"" + found[0] + "\"}}";
    }

    private static double distance(String[] city, double lat, double lng) {
        return Math.hypot(Double.parseDouble(city[3]) - lat, Double.parseDouble(city[4]) - lng);
    }

    // ---- applet.example: the message box ---------------------------------------------------------------

    /** System messages of the message box: id, title, time, text. Tests may add to it. */
    public static final List<String[]> systemMessages = new CopyOnWriteArrayList<>(Arrays.asList(
            new String[]{"1", "欢迎使用", "2026-01-01", "欢迎使用驾考学习，祝你早日拿到驾照！"},
            new String[]{"2", "题库更新", "2026-03-01", "新题库已上线，请在“设置题库”中确认车型和城市。"}));

    static String messageList() {
        StringBuilder sb = new StringBuilder();
        for (String[] m : systemMessages) {
            sb.append("<li><a href=\"system-content.html#").append(m[0]).append("\">").append(html(m[1]))
                    .append("</a> <small>").append(html(m[2])).append("</small></li>\n");
        }
        if (systemMessages.isEmpty()) sb.append("<li>暂无消息</li>\n");
        return page("系统消息", "<ul>\n" + sb + "</ul>");
    }

    /** Every message, each in its own block; the page shows the one its fragment names. */
    static String messageContent() {
        StringBuilder sb = new StringBuilder();
        for (String[] m : systemMessages) {
            sb.append("<div class=\"msg\" id=\"m").append(m[0]).append("\"><h2>").append(html(m[1])).append("</h2><small>")
                    .append(html(m[2])).append("</small><p>").append(html(m[3])).append("</p></div>\n");
        }
        sb.append("<script>var id=location.hash.substring(1);if(id){var d=document.querySelectorAll('.msg');")
                .append("for(var i=0;i<d.length;i++)if(d[i].id!='m'+id)d[i].style.display='none';}</script>");
        return page("消息详情", sb.toString());
    }

    // ---- pages ----------------------------------------------------------------------------------------

    /** A product's download page; without detail=true the request goes straight to the file. */
    static void productDownload(StubServer.Request req) throws IOException {
        String product = req.param("product");
        if (product == null || product.isEmpty()) {
            req.reply(404, "text/plain", "no product".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String file = "http://down.example/files/" + product.replaceAll("[^A-Za-z0-9_-]", "") + ".apk";
        if (!"true".equals(req.param("detail"))) {
            req.exchange.getResponseHeaders().set("Location", file);
            req.reply(302, "text/plain", new byte[0]);
            return;
        }
        req.text("text/html; charset=utf-8", page("下载 " + html(product),
                "<p>平台：" + html(String.valueOf(req.param("_platform"))) + "</p><p><a href=\"" + file + "\">点击下载</a></p>"));
    }

    /** The page offering the app for coach and lorry licences, for the channel (qudao) it names. */
    static String otherVehicleApp(StubServer.Request req) {
        String qudao = req.param("qudao") == null ? "" : req.param("qudao");
        String link = "http://down.example/download.ashx?product=kehuo&_platform=android&qudao=" + qudao.replaceAll("[^A-Za-z0-9_-]", "");
        return page("客车、货车题库", "<p>客车、货车驾驶员考试题库请下载专用版本。</p><p><a href=\"" + link + "\">立即下载</a></p>");
    }

    /** The operator's portal: it names the caller's number when the carrier's gateway passes it on. */
    static String operatorPortal(StubServer.Request req) {
        String number = req.exchange.getRequestHeaders().getFirst("X-Up-Calling-Line-Id");
        return page("移动门户", number != null && number.matches("1\\d{10}") ? "<p>您好，" + number + "</p>" : "<p>您好，欢迎访问。</p>");
    }

    @Override
    public void register(StubServer server) {
        server.route("sync.example", "/api/open/sync/has-changed.htm", req -> req.json(hasChanged(req)));
        server.route("sync.example", "/api/open/sync/submit.htm", req -> req.json(submit(req)));
        for (String host : new String[]{"ke1", "ke3"}) {
            server.route(host + ".examscore.example", "/submitscore.ashx", req -> req.json(submitScore(host, req)));
            server.route(host + ".examscore.example", "/rank.ashx", req -> {
                String json = rank(host, req);
                String callback = req.param("callback");
                if (callback != null && callback.matches("[A-Za-z_$][\\w.$]*")) {
                    req.text("application/javascript; charset=utf-8", callback + "(" + json + ");");
                } else {
                    req.json(json);
                }
            });
        }
        server.route("res.videoservice.example", "/api/open/find.htm", req -> req.json(videoInfo(req)));
        server.route("res.videoservice.example", "/api/open/update-counter.htm", req -> req.json(videoCounter(req)));
        server.route("res.videoservice.example", "/files/", AppMoreRoutes::sendPack);
        server.route("util.example", "/city-locate.htm", req -> req.json(locateCity(req)));
        server.route("api.service.example", "/api/question/error/post", req -> req.json(errorReport(req)));
        server.route("applet.example", "/product/msgbox.example/system.html", req -> req.text("text/html; charset=utf-8", messageList()));
        server.route("applet.example", "/product/msgbox.example/system-content.html", req -> req.text("text/html; charset=utf-8", messageContent()));
        server.route("down.example", "/download.ashx", AppMoreRoutes::productDownload);
        server.route("ads.example", "/product/app/m/download/android/", req -> req.text("text/html; charset=utf-8", otherVehicleApp(req)));
        server.route("www.company.example", "/", req -> req.text("text/html; charset=utf-8",
                page("关于我们", "<p>我们为学车的人做学习工具：题库练习、模拟考试、学车视频和驾校查询。</p>")));
        server.route("wap.10086.cn", "/index.jsp", req -> req.text("text/html; charset=utf-8", operatorPortal(req)));
    }

    // ---- helpers ----------------------------------------------------------------------------------------

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1>\n" + body + "\n</body></html>";
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static long parseLong(String s, long fallback) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }
}
