// Stands in for the feedback server (https://feedback.app.example/api/open/feedback/...): each device
// (appuser) posts feedback threads and replies to them; the lists are answered from what was posted.
// Staff acknowledge every new thread with one reply, so a thread has something to read back. The
// https side comes from TlsFront.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackRoutes implements StubServer.Routes {

    static final String HOST = "feedback.app.example";
    static final String STAFF = "小编Amy";

    private static final class Reply {
        int id;
        String appuser;
        String nickname;
        String content;
        boolean admin;
        long createTime;
    }

    private static final class Feedback {
        int id;
        String appuser;
        String category;
        String content;
        String contact;
        long createTime;
        final List<Reply> replies = new ArrayList<>();
    }

    private final List<Feedback> feedbacks = new ArrayList<>();
    private int nextFeedbackId = 1;
    private int nextReplyId = 1;

    @Override
    public void register(StubServer server) {
        TlsFront.start();
        server.route(HOST, "/api/open/feedback/list.htm", req -> req.json(list(req)));
        server.route(HOST, "/api/open/feedback/save.htm", req -> req.json(save(req)));
        server.route(HOST, "/api/open/feedback/reply-list.htm", req -> req.json(replyList(req)));
        server.route(HOST, "/api/open/feedback/reply.htm", req -> req.json(reply(req)));
    }

    private static int intParam(StubServer.Request req, String name, int fallback) {
        try {
            return Integer.parseInt(req.param(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String text(StubServer.Request req, String name) {
        String value = req.param(name);
        return value == null ? "" : value;
    }

    private static String ok(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put("success", true);
        o.put(key, value);
        return o.toJSONString();
    }

    private static String fail(String message) {
        JSONObject o = new JSONObject(true);
        o.put("success", false);
        o.put("message", message);
        return o.toJSONString();
    }

    private Reply addReply(Feedback f, String appuser, String nickname, String content, boolean admin) {
        Reply r = new Reply();
        r.id = nextReplyId++;
        r.appuser = appuser;
        r.nickname = nickname;
        r.content = content;
        r.admin = admin;
        r.createTime = System.currentTimeMillis();
        f.replies.add(r);
        return r;
    }

    private Feedback find(int id, String appuser) {
        for (Feedback f : feedbacks) {
            if (f.id == id && f.appuser.equals(appuser)) return f;
        }
        return null;
    }

    private static JSONObject replyJson(Reply r) {
        JSONObject o = new JSONObject(true);
        o.put("id", r.id);
        o.put("userId", "");
        o.put("appuser", r.appuser);
        o.put("nickname", r.nickname);
        o.put("content", r.content);
        o.put("createTime", r.createTime);
        o.put("adminReply", r.admin);
        return o;
    }

    /** The device's threads, newest first, a page of `limit` at a time. */
    private synchronized String list(StubServer.Request req) {
        String appuser = text(req, "appuser");
        int page = Math.max(1, intParam(req, "page", 1));
        int limit = Math.max(1, intParam(req, "limit", 20));
        List<Feedback> mine = new ArrayList<>();
        for (Feedback f : feedbacks) {
            if (f.appuser.equals(appuser)) mine.add(0, f);
        }
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * limit; i < mine.size() && i < page * limit; i++) {
            Feedback f = mine.get(i);
            JSONObject o = new JSONObject(true);
            o.put("id", f.id);
            o.put("userId", "");
            o.put("appuser", f.appuser);
            o.put("category", f.category);
            o.put("content", f.content);
            o.put("createTime", f.createTime);
            JSONArray admin = new JSONArray();
            for (Reply r : f.replies) {
                if (!r.admin) continue;
                JSONObject a = new JSONObject(true);
                a.put("nickname", r.nickname);
                a.put("content", r.content);
                a.put("createTime", r.createTime);
                admin.add(a);
            }
            o.put("adminReplyStatus", !admin.isEmpty());
            o.put("adminReplys", admin);
            data.add(o);
        }
        JSONObject paging = new JSONObject(true);
        paging.put("page", page);
        paging.put("total", mine.size());
        JSONObject o = new JSONObject(true);
        o.put("success", true);
        o.put("paging", paging);
        o.put("data", data);
        return o.toJSONString();
    }

    private synchronized String save(StubServer.Request req) {
        String content = text(req, "content");
        if (content.trim().isEmpty()) return fail("反馈内容不能为空");
        Feedback f = new Feedback();
        f.id = nextFeedbackId++;
        f.appuser = text(req, "appuser");
        f.category = text(req, "category");
        f.content = content;
        f.contact = text(req, "contact");
        f.createTime = System.currentTimeMillis();
        feedbacks.add(f);
        addReply(f, "", STAFF, "已收到您的反馈（" + content + "），我们会尽快处理。", true);
        JSONObject data = new JSONObject(true);
        data.put("id", f.id);
        return ok("data", data);
    }

    /** The thread's first post, then its replies newest first. */
    private synchronized String replyList(StubServer.Request req) {
        Feedback f = find(intParam(req, "feedbackId", -1), text(req, "appuser"));
        if (f == null) return fail("反馈不存在");
        JSONObject first = new JSONObject(true);
        first.put("id", f.id);
        first.put("userId", "");
        first.put("appuser", f.appuser);
        first.put("content", f.content);
        first.put("createTime", f.createTime);
        JSONArray replies = new JSONArray();
        for (int i = f.replies.size() - 1; i >= 0; i--) {
            replies.add(replyJson(f.replies.get(i)));
        }
        JSONObject replys = new JSONObject(true);
        replys.put("data", replies);
        JSONObject data = new JSONObject(true);
        data.put("feedback", first);
        data.put("replys", replys);
        return ok("data", data);
    }

    private synchronized String reply(StubServer.Request req) {
        String appuser = text(req, "appuser");
        Feedback f = find(intParam(req, "feedbackId", -1), appuser);
        if (f == null) return fail("反馈不存在");
        String content = text(req, "content");
        if (content.trim().isEmpty()) return fail("回复内容不能为空");
        Reply r = addReply(f, appuser, text(req, "nickname"), content, false);
        return ok("data", replyJson(r));
    }
}
