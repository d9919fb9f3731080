// Stands in for the comment ("点评") server the comment module talks to (comments.example): comment
// lists by page with their recommended entries, new star-rated comments, and the replies of a comment.
// Everything posted is kept in memory and later lists are answered from it.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class CommentRoutes implements StubServer.Routes {

    static final String HOST = "comments.example";

    private static final class Reply {
        int id;
        int dianpingId;
        String content;
        String userId;
        String nickname;
        long createTime;
    }

    private static final class Comment {
        int id;
        String token;
        String topic;
        String content;
        String nickname;
        String authToken;
        boolean recommend;
        int[] scores = new int[10];
        long createTime;
        final List<Reply> replies = new ArrayList<>();
    }

    private final List<Comment> comments = new ArrayList<>();
    private int nextCommentId = 1;
    private int nextReplyId = 1;

    public CommentRoutes() {
        long now = System.currentTimeMillis();
        Comment first = add("YOUR_COMMENT_APP_KEY", "1", "这道题考的是让行规则，记住先右后左。", "老司机", "", now - 3 * 3600_000L);
        first.recommend = true;
        addReply(first, "说得对，谢谢", "", "新手上路", now - 3000_000L);
        add("YOUR_COMMENT_APP_KEY", "1", "图里的标志是注意行人。", "驾友小王", "", now - 2 * 3600_000L);
        add("YOUR_COMMENT_APP_KEY", "1", "第一次做错了，第二次对了。", "驾友小李", "", now - 3600_000L);
    }

    @Override
    public void register(StubServer server) {
        server.route(HOST, "/api/open/dianping-record/list.htm", req -> req.json(list(req)));
        server.route(HOST, "/api/open/dianping-record/create.htm", req -> req.json(create(req)));
        server.route(HOST, "/api/open/reply/list.htm", req -> req.json(replyList(req)));
        server.route(HOST, "/api/open/reply/create.htm", req -> req.json(replyCreate(req)));
    }

    private Comment add(String token, String topic, String content, String nickname, String authToken, long time) {
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.token = token;
        c.topic = topic;
        c.content = content;
        c.nickname = nickname;
        c.authToken = authToken;
        c.createTime = time;
        comments.add(c);
        return c;
    }

    private Reply addReply(Comment c, String content, String userId, String nickname, long time) {
        Reply r = new Reply();
        r.id = nextReplyId++;
        r.dianpingId = c.id;
        r.content = content;
        r.userId = userId;
        r.nickname = nickname;
        r.createTime = time;
        c.replies.add(r);
        return r;
    }

    private static int intParam(StubServer.Request req, String name, int fallback) {
        try {
            return Integer.parseInt(req.param(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String nicknameFor(String authToken, boolean anonymous) {
        if (anonymous || authToken == null || authToken.isEmpty() || "null".equals(authToken)) {
            return "匿名用户";
        }
        return "驾友" + Math.abs(authToken.hashCode() % 10000);
    }

    private static JSONObject replyJson(Reply r) {
        JSONObject o = new JSONObject(true);
        o.put("id", r.id);
        o.put("dianpingId", r.dianpingId);
        o.put("replyContent", r.content);
        o.put("userId", r.userId);
        o.put("nickname", r.nickname);
        o.put("createTime", r.createTime);
        return o;
    }

    private static JSONObject commentJson(Comment c) {
        JSONObject o = new JSONObject(true);
        o.put("id", c.id);
        o.put("content", c.content);
        o.put("nickname", c.nickname);
        o.put("avatar", "");
        o.put("gender", 0);
        o.put("zanCount", 0);
        o.put("caiCount", 0);
        o.put("recommend", c.recommend);
        for (int i = 0; i < 10; i++) {
            o.put("score" + (i + 1), c.scores[i]);
        }
        o.put("replyCount", c.replies.size());
        o.put("quoteCount", 0);
        o.put("createTime", c.createTime);
        o.put("authToken", c.authToken);
        JSONArray replies = new JSONArray();
        for (Reply r : c.replies) {
            replies.add(replyJson(r));
        }
        o.put("replyList", replies);
        return o;
    }

    private static String fail(String message) {
        JSONObject o = new JSONObject(true);
        o.put("success", false);
        o.put("message", message);
        return o.toJSONString();
    }

    private static String ok(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("success", true);
        o.put("data", data);
        return o.toJSONString();
    }

    private Comment find(int id) {
        for (Comment c : comments) {
            if (c.id == id) return c;
        }
        return null;
    }

    /** Newest first; id is a cursor: only comments older (smaller id) than it. */
    private synchronized String list(StubServer.Request req) {
        String token = req.param("placeToken");
        String topic = req.param("topic");
        int cursor = intParam(req, "id", 0);
        int limit = intParam(req, "limit", 25);
        List<Comment> all = new ArrayList<>();
        for (Comment c : comments) {
            if (c.token.equals(token) && c.topic.equals(topic)) all.add(c);
        }
        all.sort((a, b) -> b.id - a.id);
        JSONArray page = new JSONArray();
        JSONArray recommended = new JSONArray();
        for (Comment c : all) {
            if ((cursor <= 0 || c.id < cursor) && page.size() < limit) page.add(commentJson(c));
            if (c.recommend) recommended.add(commentJson(c));
        }
        JSONObject dianpingList = new JSONObject(true);
        dianpingList.put("total", all.size());
        dianpingList.put("data", page);
        JSONObject data = new JSONObject(true);
        data.put("dianpingList", dianpingList);
        data.put("recommendList", recommended);
        return ok(data);
    }

    private synchronized String create(StubServer.Request req) {
        String token = req.param("placeToken");
        String topic = req.param("topic");
        String content = req.param("content");
        if (token == null || token.isEmpty() || topic == null || topic.isEmpty()) return fail("缺少placeToken或topic");
        if (content == null || content.trim().isEmpty()) return fail("点评内容不能为空");
        String authToken = req.param("authToken");
        Comment c = add(token, topic, content, nicknameFor(authToken, "true".equals(req.param("anonymity"))),
                authToken == null ? "" : authToken, System.currentTimeMillis());
        for (int i = 0; i < 10; i++) {
            c.scores[i] = intParam(req, "score" + (i + 1), 0);
        }
        return ok(commentJson(c));
    }

    /** Oldest first; id is a cursor: only replies newer (larger id) than it. */
    private synchronized String replyList(StubServer.Request req) {
        Comment c = find(intParam(req, "dianpingId", -1));
        if (c == null) return fail("点评不存在");
        int cursor = intParam(req, "id", 0);
        int limit = intParam(req, "limit", 25);
        JSONArray items = new JSONArray();
        for (Reply r : c.replies) {
            if ((cursor <= 0 || r.id > cursor) && items.size() < limit) items.add(replyJson(r));
        }
        JSONObject data = new JSONObject(true);
        data.put("total", c.replies.size());
        data.put("itemList", items);
        return ok(data);
    }

    private synchronized String replyCreate(StubServer.Request req) {
        Comment c = find(intParam(req, "dianpingId", -1));
        if (c == null) return fail("点评不存在");
        String content = req.param("replyContent");
        if (content == null || content.trim().isEmpty()) return fail("回复内容不能为空");
        String authToken = req.param("authToken");
        Reply r = addReply(c, content, authToken == null ? "" : authToken, nicknameFor(authToken, false),
                System.currentTimeMillis());
        return ok(replyJson(r));
    }
}
