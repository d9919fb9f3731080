// The forum's server (community.example) and its picture host (image.community.example): boards, topic
// lists by tab, topics, comments and replies, likes, favourites, essence list, moderation, reports,
// messages, events and push tokens. It starts from a few boards and an event and keeps everything it is
// sent in memory. The caller is the member named by the authToken parameter (none: a guest); the member
// "moderator" manages every board.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public final class CommunityRoutes implements StubServer.Routes {
    static final String HOST = "community.example";
    static final String IMAGE_HOST = "image.community.example";
    static final int PAGE = 20;

    final AtomicLong ids = new AtomicLong(1000);
    final Map<Long, JSONObject> boards = new LinkedHashMap<>();
    final Map<Long, JSONObject> topics = new LinkedHashMap<>();
    final Map<Long, JSONObject> comments = new LinkedHashMap<>();
    final Map<Long, JSONObject> replies = new LinkedHashMap<>();
    final Map<Long, JSONObject> events = new LinkedHashMap<>();
    final List<JSONObject> zans = new ArrayList<>();
    final List<JSONObject> favorites = new ArrayList<>();
    final List<JSONObject> reports = new ArrayList<>();
    final List<JSONObject> systemMessages = new ArrayList<>();
    final List<JSONObject> replyMessages = new ArrayList<>();
    final Map<String, Long> mutedUntil = new LinkedHashMap<>();
    final Map<String, String> pushTokens = new LinkedHashMap<>();
    final Map<String, byte[]> images = new LinkedHashMap<>();

    public CommunityRoutes() {
        // Board ids as the app names them: the subject boards 6 to 3, the forum board 9, the show-off
        // board 2 and the image-only board 353; the events 1 to 4 of the discover page. A post to an
        // id that is both a board and an event shows in both.
        board(6, "科目一", "理论考试交流", "[{\"id\":11,\"name\":\"求助\"},{\"id\":12,\"name\":\"经验\"}]", null);
        board(5, "科目二", "场地驾驶技巧", "[{\"id\":21,\"name\":\"倒库\"}]", null);
        board(4, "科目三", "道路驾驶技巧", "[]", null);
        board(3, "科目四", "安全文明常识", "[]", null);
        board(9, "驾考交流", "学车路上的大事小事", "[]", null);
        board(2, "拿本晒一晒", "晒出你的驾照", "[]", null);
        board(353, "学车现场直播", "只发图片的版块", "[]", "{\"imageOnly\":true}");
        String[] names = {"曝光黑驾校", "驾校校花", "许愿树", "告别驾考"};
        for (int i = 0; i < names.length; i++) {
            JSONObject event = new JSONObject(true);
            event.put("activityId", (long) (i + 1));
            event.put("name", names[i]);
            event.put("logo", "http://" + IMAGE_HOST + "/event/" + (i + 1));
            event.put("desc", names[i] + "：来说说你的故事");
            event.put("joinable", true);
            event.put("beginTime", System.currentTimeMillis() - 86400000L);
            event.put("endTime", System.currentTimeMillis() + 30 * 86400000L);
            event.put("joinMemberCount", 0);
            events.put((long) (i + 1), event);
        }
    }

    private void board(long id, String name, String desc, String types, String config) {
        JSONObject b = new JSONObject(true);
        b.put("boardId", id);
        b.put("name", name);
        b.put("desc", desc);
        b.put("cityCode", "110000");
        b.put("iconUrl", "http://" + IMAGE_HOST + "/board/" + id);
        b.put("memberCount", 0);
        b.put("topicCount", 0);
        b.put("todayTopicCount", 0);
        b.put("topicTypeList", types);
        b.put("config", config == null ? "{}" : config);
        b.put("noticeList", "[]");
        boards.put(id, b);
    }

    interface Answer {
        Object answer(StubServer.Request r, String member) throws Fail;
    }

    static final class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    @Override
    public void register(StubServer server) {
        String p = "/api/open/";
        on(server, p + "board/list.htm", (r, m) -> arr(new ArrayList<>(boards.values())));
        on(server, p + "board/view.htm", (r, m) -> need(boards.get(num(r, "id")), -1, "版块不存在"));
        on(server, p + "board/today-topic-count.htm", (r, m) -> count(topics.values(), t -> isToday(t.getLongValue("publishTime"))));
        for (String tab : new String[]{"list-new-reply", "list-new-publish", "list-jinghua", "list-meitu"}) {
            on(server, p + "topic/" + tab + ".htm", (r, m) -> topicList(r, m, tab, "boardId"));
            on(server, p + "activity-topic/" + tab + ".htm", (r, m) -> topicList(r, m, tab, "activityId"));
        }
        on(server, p + "topic/view.htm", (r, m) -> topicView(num(r, "id"), m));
        on(server, p + "activity-topic/view.htm", (r, m) -> topicView(num(r, "id"), m));
        on(server, p + "topic/create.htm", this::createTopic);
        on(server, p + "topic/update.htm", this::updateTopic);
        on(server, p + "topic/delete.htm", (r, m) -> deleteTopic(num(r, "topicId"), login(m)));
        on(server, p + "topic/zan.htm", this::zan);
        on(server, p + "zan-record/list.htm", (r, m) -> {
            long topicId = num(r, "topicId");
            return page(r, filter(zans, z -> z.getLongValue("topicId") == topicId), "recordId");
        });
        on(server, p + "topic/favorite.htm", (r, m) -> favorite(num(r, "topicId"), login(m), true));
        on(server, p + "topic/del-favorite.htm", (r, m) -> favorite(num(r, "topicId"), login(m), false));
        on(server, p + "favorite/list.htm", (r, m) -> page(r, mine(favorites, login(m)), "favorId"));
        on(server, p + "topic/jinghua-list.htm", (r, m) -> page(r, jinghuaList(m), "topicId"));
        on(server, p + "topic/jinghua.htm", (r, m) -> moderate(r, login(m), "jinghua"));
        on(server, p + "topic/zhiding.htm", (r, m) -> moderate(r, login(m), "zhiding"));
        on(server, p + "member-info/shutup.htm", this::shutup);
        on(server, p + "member-info/remove-shutup.htm", (r, m) -> {
            moderator(login(m));
            return mutedUntil.remove(r.param("memberId")) != null;
        });
        on(server, p + "member-info/read-shutup.htm", (r, m) -> muteInfo(r.param("memberId")));
        on(server, p + "delate/create.htm", this::report);
        on(server, p + "comment/list.htm", this::commentPage);
        on(server, p + "comment/fetch.htm", this::commentFetch);
        on(server, p + "comment/view.htm", (r, m) -> commentView(need(comments.get(num(r, "id")), -10301, "跟帖不存在"), m));
        on(server, p + "comment/create.htm", this::createComment);
        on(server, p + "comment/delete.htm", this::deleteComment);
        on(server, p + "reply/list.htm", this::replyList);
        on(server, p + "reply/create.htm", this::createReply);
        on(server, p + "system-message/list.htm", (r, m) -> page(r, mine(systemMessages, login(m)), "messageId"));
        on(server, p + "system-message/delete.htm", (r, m) -> removeMine(systemMessages, login(m), "messageId", num(r, "id")));
        on(server, p + "system-message/clear.htm", (r, m) -> {
            String me = login(m);
            systemMessages.removeIf(s -> me.equals(s.getString("memberId")));
            return true;
        });
        on(server, p + "reply-me-message/list.htm", (r, m) -> page(r, filter(mine(replyMessages, login(m)), s -> s.getIntValue("box") == 0), "id"));
        on(server, p + "my-reply-message/list.htm", (r, m) -> page(r, filter(mine(replyMessages, login(m)), s -> s.getIntValue("box") == 1), "id"));
        on(server, p + "reply-me-message/delete.htm", (r, m) -> removeMine(replyMessages, login(m), "id", num(r, "id")));
        on(server, p + "message-user-mapping/reg.htm", (r, m) -> {
            pushTokens.put(login(m), r.param("token"));
            return true;
        });
        on(server, p + "common/server-time.htm", (r, m) -> System.currentTimeMillis());
        on(server, p + "activity/base-info.htm", (r, m) -> need(events.get(num(r, "id")), -1, "活动不存在"));
        server.route(IMAGE_HOST, "/", this::image);
    }

    private void on(StubServer server, String path, Answer answer) {
        server.route(HOST, path, r -> {
            JSONObject out = new JSONObject(true);
            synchronized (this) {
                try {
                    Object data = answer.answer(r, r.param("authToken"));
                    out.put("success", true);
                    out.put("errorCode", 0);
                    out.put("message", "");
                    out.put("data", data);
                } catch (Fail f) {
                    out.put("success", false);
                    out.put("errorCode", f.code);
                    out.put("message", f.getMessage());
                }
            }
            r.json(out.toJSONString());
        });
    }

    // ---- members

    static String login(String member) throws Fail {
        if (member == null || member.isEmpty()) {
            throw new Fail(-10001, "请先登录");
        }
        return member;
    }

    static boolean isModerator(String member) {
        return "moderator".equals(member);
    }

    static void moderator(String member) throws Fail {
        if (!isModerator(member)) {
            throw new Fail(-10003, "没有权限");
        }
    }

    static String nameOf(String member) {
        return "用户" + member;
    }

    static String avatarOf(String member) {
        return "http://" + IMAGE_HOST + "/avatar/" + member;
    }

    // ---- helpers

    static long num(StubServer.Request r, String name) throws Fail {
        try {
            return Long.parseLong(r.param(name));
        } catch (RuntimeException e) {
            throw new Fail(-1, "参数错误:" + name);
        }
    }

    static <T> T need(T value, int code, String message) throws Fail {
        if (value == null) {
            throw new Fail(code, message);
        }
        return value;
    }

    static JSONArray arr(List<JSONObject> list) {
        JSONArray a = new JSONArray();
        a.addAll(list);
        return a;
    }

    static List<JSONObject> filter(Iterable<JSONObject> all, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : all) {
            if (keep.test(o)) out.add(o);
        }
        return out;
    }

    static List<JSONObject> mine(List<JSONObject> all, String member) {
        return filter(all, o -> member.equals(o.getString("memberId")));
    }

    static boolean removeMine(List<JSONObject> all, String member, String key, long messageId) {
        return all.removeIf(o -> member.equals(o.getString("memberId")) && o.getLongValue(key) == messageId);
    }

    static int count(Iterable<JSONObject> all, Predicate<JSONObject> keep) {
        return filter(all, keep).size();
    }

    static boolean isToday(long time) {
        return System.currentTimeMillis() - time < 86400000L;
    }

    /**
     * A page of items newest first by key: without a cursor the first page (Load); with a cursor the
     * items above it (Newer, Insert) or below it (Older, Append).
     */
    static JSONObject page(StubServer.Request r, List<JSONObject> items, String key) {
        List<JSONObject> sorted = new ArrayList<>(items);
        sorted.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(key)).reversed());
        String cursorText = r.param("cursor");
        long cursor = cursorText == null ? 0 : Long.parseLong(cursorText);
        String direction = r.param("direction");
        String action = "Load";
        List<JSONObject> chosen = sorted;
        if (cursor > 0 && "Newer".equals(direction)) {
            chosen = filter(sorted, o -> o.getLongValue(key) > cursor);
            action = "Insert";
        } else if (cursor > 0 && "Older".equals(direction)) {
            chosen = filter(sorted, o -> o.getLongValue(key) < cursor);
            action = "Append";
        }
        JSONObject data = new JSONObject(true);
        data.put("itemList", arr(chosen.subList(0, Math.min(PAGE, chosen.size()))));
        data.put("dataAction", action);
        data.put("noMore", chosen.size() <= PAGE);
        return data;
    }

    /**
     * A posted image list [{width, height, fileSize, url}] as the list shows it: [{list, detail}].
     */
    static JSONArray list(String json) {
        JSONArray a = json == null || json.trim().isEmpty() ? null : JSON.parseArray(json);
        return a == null ? new JSONArray() : a;
    }

    static String images(String posted) {
        JSONArray out = new JSONArray();
        for (Object o : list(posted)) {
            JSONObject img = (JSONObject) o;
            JSONObject size = new JSONObject(true);
            size.put("url", img.getString("url"));
            size.put("width", img.getIntValue("width"));
            size.put("height", img.getIntValue("height"));
            JSONObject both = new JSONObject(true);
            both.put("list", size);
            both.put("detail", size);
            out.add(both);
        }
        return out.toJSONString();
    }

    static String summary(String content) {
        if (content == null) return "";
        return content.length() > 40 ? content.substring(0, 40) : content;
    }

    // ---- topics

    private JSONObject topicOf(long topicId) throws Fail {
        JSONObject t = topics.get(topicId);
        if (t == null) throw new Fail(-10201, "帖子不存在");
        if (t.getBooleanValue("deleted")) throw new Fail(-10202, "帖子已被删除");
        return t;
    }

    /**
     * The topic as the given member sees it (own, liked, favourite, moderator flags).
     */
    private JSONObject topicView(long topicId, String member) throws Fail {
        JSONObject t = topicOf(topicId);
        JSONObject v = new JSONObject(true);
        v.putAll(t);
        v.remove("deleted");
        v.remove("images");
        v.put("imageList", t.getString("images"));
        boolean own = member != null && member.equals(t.getString("authorId"));
        v.put("deleteable", own);
        v.put("editable", own);
        v.put("manageable", isModerator(member));
        List<JSONObject> liked = filter(zans, z -> z.getLongValue("topicId") == topicId);
        v.put("zanCount", liked.size());
        v.put("zanable", member == null || count(liked, z -> member.equals(z.getString("memberId"))) == 0);
        v.put("zanList", arr(liked).toJSONString());
        v.put("favoriteable", member == null || count(favorites, f -> f.getLongValue("topicId") == topicId && member.equals(f.getString("memberId"))) == 0);
        v.put("commentCount", count(comments.values(), c -> c.getLongValue("topicId") == topicId));
        return v;
    }

    private Object topicList(StubServer.Request r, String member, String tab, String owner) throws Fail {
        long ownerId = num(r, owner);
        String field = owner.equals("boardId") ? "boardId" : "activityId";
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : topics.values()) {
            if (t.getBooleanValue("deleted") || t.getLongValue(field) != ownerId) continue;
            if (tab.equals("list-jinghua") && !t.getBooleanValue("jinghua")) continue;
            if (tab.equals("list-meitu") && !t.getBooleanValue("meitu")) continue;
            list.add(topicView(t.getLongValue("topicId"), member));
        }
        String key = tab.equals("list-new-reply") ? "lastReplyTime" : "topicId";
        JSONObject data = page(r, list, key);
        if (tab.equals("list-new-reply")) {
            // Sorted by last reply; pinned topics first.
            List<Object> items = data.getJSONArray("itemList");
            items.sort(Comparator.comparing((Object o) -> !((JSONObject) o).getBooleanValue("zhiding")));
        }
        return data;
    }

    private Object createTopic(StubServer.Request r, String member) throws Fail {
        String me = login(member);
        if (mutedUntil.getOrDefault(me, 0L) > System.currentTimeMillis()) throw new Fail(-10101, "您已被禁言");
        long boardId = num(r, "boardId");
        JSONObject event = events.get(boardId);
        JSONObject board = boards.get(boardId);
        if (board == null && event == null) throw new Fail(-1, "版块不存在");
        String title = r.param("title");
        String content = r.param("content");
        String posted = r.param("imageList");
        boolean hasImages = !list(posted).isEmpty();
        if ((title == null || title.isEmpty()) && (content == null || content.isEmpty()) && !hasImages) {
            throw new Fail(-1, "请填写内容");
        }
        if (board != null && board.getString("config") != null && JSON.parseObject(board.getString("config")).getBooleanValue("imageOnly") && !hasImages) {
            throw new Fail(-1, "请选择图片");
        }
        long id = ids.incrementAndGet();
        long now = System.currentTimeMillis();
        JSONObject t = new JSONObject(true);
        t.put("topicId", id);
        if (board != null) {
            t.put("boardId", boardId);
            t.put("boardName", board.getString("name"));
            board.put("topicCount", board.getIntValue("topicCount") + 1);
        }
        if (event != null) {
            t.put("activityId", boardId);
            t.put("activityName", event.getString("name"));
            event.put("joinMemberCount", event.getIntValue("joinMemberCount") + 1);
        }
        t.put("title", title);
        t.put("content", content);
        t.put("summary", summary(content));
        t.put("images", images(posted));
        t.put("meitu", hasImages);
        t.put("authorId", me);
        t.put("authorName", nameOf(me));
        t.put("authorAvatar", avatarOf(me));
        t.put("publishTime", now);
        t.put("lastReplyTime", now);
        t.put("jinghua", false);
        t.put("zhiding", false);
        String label = r.param("boardTopicType");
        if (label != null && board != null) {
            for (Object o : JSON.parseArray(board.getString("topicTypeList"))) {
                JSONObject l = (JSONObject) o;
                if (String.valueOf(l.getLongValue("id")).equals(label)) {
                    t.put("labelId", l.getLongValue("id"));
                    t.put("labelName", l.getString("name"));
                }
            }
        }
        topics.put(id, t);
        return id;
    }

    private Object updateTopic(StubServer.Request r, String member) throws Fail {
        String me = login(member);
        JSONObject t = topicOf(num(r, "topicId"));
        if (!me.equals(t.getString("authorId"))) throw new Fail(-10003, "没有权限");
        t.put("title", r.param("title"));
        t.put("content", r.param("content"));
        t.put("summary", summary(r.param("content")));
        t.put("images", images(r.param("imageList")));
        t.put("meitu", !list(t.getString("images")).isEmpty());
        return t.getLongValue("topicId");
    }

    private Object deleteTopic(long topicId, String me) throws Fail {
        JSONObject t = topicOf(topicId);
        if (!me.equals(t.getString("authorId")) && !isModerator(me)) throw new Fail(-10003, "没有权限");
        t.put("deleted", true);
        if (!me.equals(t.getString("authorId"))) {
            systemMessage(t.getString("authorId"), "帖子被删除", "delete", "您的帖子《" + t.getString("title") + "》已被版主删除");
        }
        return true;
    }

    private Object zan(StubServer.Request r, String member) throws Fail {
        String me = login(member);
        long topicId = num(r, "topicId");
        topicOf(topicId);
        List<JSONObject> mine = filter(zans, z -> z.getLongValue("topicId") == topicId && me.equals(z.getString("memberId")));
        if ("del".equals(r.param("actionType"))) {
            if (mine.isEmpty()) throw new Fail(-1, "还没有赞过");
            zans.removeAll(mine);
            return mine.get(0);
        }
        if (!mine.isEmpty()) throw new Fail(-1, "已经赞过");
        JSONObject z = new JSONObject(true);
        z.put("recordId", ids.incrementAndGet());
        z.put("topicId", topicId);
        z.put("memberId", me);
        z.put("memberName", nameOf(me));
        z.put("memberAvatar", avatarOf(me));
        z.put("createTime", System.currentTimeMillis());
        zans.add(z);
        return z;
    }

    private Object favorite(long topicId, String me, boolean add) throws Fail {
        JSONObject t = topicOf(topicId);
        favorites.removeIf(f -> f.getLongValue("topicId") == topicId && me.equals(f.getString("memberId")));
        if (add) {
            JSONObject f = new JSONObject(true);
            f.put("favorId", ids.incrementAndGet());
            f.put("memberId", me);
            f.put("topicId", topicId);
            f.put("boardId", t.getLongValue("boardId"));
            f.put("boardName", t.getString("boardName"));
            f.put("summary", t.getString("title") != null ? t.getString("title") : t.getString("summary"));
            f.put("imageList", t.getString("images"));
            f.put("createTime", System.currentTimeMillis());
            favorites.add(f);
        }
        return true;
    }

    private List<JSONObject> jinghuaList(String member) throws Fail {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : topics.values()) {
            if (!t.getBooleanValue("deleted") && t.getBooleanValue("jinghua")) {
                out.add(topicView(t.getLongValue("topicId"), member));
            }
        }
        return out;
    }

    private Object moderate(StubServer.Request r, String me, String flag) throws Fail {
        moderator(me);
        JSONObject t = topicOf(num(r, "topicId"));
        boolean on = "add".equals(r.param("actionType"));
        t.put(flag, on);
        if (flag.equals("jinghua")) t.put("jinghuaTime", on ? System.currentTimeMillis() : null);
        if (on) {
            systemMessage(t.getString("authorId"), flag.equals("jinghua") ? "帖子被加精" : "帖子被置顶", flag,
                    "您的帖子《" + t.getString("title") + "》" + (flag.equals("jinghua") ? "被设为精华" : "被置顶"));
        }
        return true;
    }

    private Object shutup(StubServer.Request r, String member) throws Fail {
        moderator(login(member));
        String target = need(r.param("memberId"), -1, "参数错误:memberId");
        long until = Boolean.parseBoolean(r.param("isForever")) ? Long.MAX_VALUE
                : System.currentTimeMillis() + num(r, "day") * 86400000L;
        mutedUntil.put(target, until);
        systemMessage(target, "您已被禁言", "jinyan", until == Long.MAX_VALUE ? "您已被永久禁言" : "您已被禁言" + r.param("day") + "天");
        return true;
    }

    private JSONObject muteInfo(String memberId) {
        long until = mutedUntil.getOrDefault(memberId, 0L);
        JSONObject d = new JSONObject(true);
        d.put("shutup", until > System.currentTimeMillis());
        d.put("message", until == Long.MAX_VALUE ? "永久禁言" : until > System.currentTimeMillis()
                ? "剩余" + ((until - System.currentTimeMillis()) / 86400000L + 1) + "天" : "");
        return d;
    }

    private Object report(StubServer.Request r, String member) throws Fail {
        JSONObject rep = new JSONObject(true);
        rep.put("memberId", member);
        rep.put("delateType", need(r.param("delateType"), -1, "请选择举报原因"));
        rep.put("subjectId", r.param("subjectId"));
        rep.put("topicType", r.param("topicType"));
        reports.add(rep);
        return true;
    }

    // ---- comments and replies

    private JSONObject commentView(JSONObject c, String member) {
        JSONObject v = new JSONObject(true);
        v.putAll(c);
        v.remove("images");
        v.put("imageList", c.getString("images"));
        long commentId = c.getLongValue("commentId");
        List<JSONObject> rs = filter(replies.values(), x -> x.getLongValue("commentId") == commentId);
        v.put("replyCount", rs.size());
        v.put("moreReplyCount", Math.max(0, rs.size() - 3));
        v.put("replyList", arr(rs.subList(0, Math.min(3, rs.size()))).toJSONString());
        v.put("deleteable", member != null && (member.equals(c.getString("authorId")) || isModerator(member)));
        v.put("manageable", isModerator(member));
        return v;
    }

    private List<JSONObject> commentsOf(StubServer.Request r, String member) throws Fail {
        long topicId = num(r, "topicId");
        JSONObject t = topicOf(topicId);
        boolean onlyAuthor = Boolean.parseBoolean(r.param("onlyAuthor"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : comments.values()) {
            if (c.getLongValue("topicId") != topicId) continue;
            if (onlyAuthor && !t.getString("authorId").equals(c.getString("authorId"))) continue;
            list.add(commentView(c, member));
        }
        if (Boolean.parseBoolean(r.param("desc"))) Collections.reverse(list);
        return list;
    }

    private Object commentPage(StubServer.Request r, String member) throws Fail {
        List<JSONObject> list = commentsOf(r, member);
        int page = r.param("page") == null ? 1 : (int) num(r, "page");
        int from = Math.min(list.size(), (page - 1) * PAGE);
        JSONObject data = new JSONObject(true);
        data.put("itemList", arr(list.subList(from, Math.min(list.size(), from + PAGE))));
        data.put("pageSize", PAGE);
        data.put("totalPage", Math.max(1, (list.size() + PAGE - 1) / PAGE));
        return data;
    }

    private Object commentFetch(StubServer.Request r, String member) throws Fail {
        List<JSONObject> list = commentsOf(r, member);
        JSONObject data = page(r, list, "commentId");
        // Floors read in their own order, oldest first unless desc.
        if (!Boolean.parseBoolean(r.param("desc"))) {
            List<Object> items = data.getJSONArray("itemList");
            items.sort(Comparator.comparingLong(o -> ((JSONObject) o).getLongValue("commentId")));
        }
        data.put("pageSize", PAGE);
        data.put("totalPage", Math.max(1, (list.size() + PAGE - 1) / PAGE));
        return data;
    }

    private Object createComment(StubServer.Request r, String member) throws Fail {
        String me = login(member);
        if (mutedUntil.getOrDefault(me, 0L) > System.currentTimeMillis()) throw new Fail(-10101, "您已被禁言");
        JSONObject t = topicOf(num(r, "topicId"));
        String content = r.param("content");
        String posted = r.param("imageList");
        if ((content == null || content.isEmpty()) && list(posted).isEmpty()) {
            throw new Fail(-1, "请填写内容");
        }
        long topicId = t.getLongValue("topicId");
        long id = ids.incrementAndGet();
        int floor = count(comments.values(), c -> c.getLongValue("topicId") == topicId) + 2;
        JSONObject c = new JSONObject(true);
        c.put("commentId", id);
        c.put("topicId", topicId);
        c.put("authorId", me);
        c.put("authorName", nameOf(me));
        c.put("authorAvatar", avatarOf(me));
        c.put("louzhu", me.equals(t.getString("authorId")));
        c.put("floorName", floor + "楼");
        c.put("floor", floor);
        c.put("publishTime", System.currentTimeMillis());
        c.put("content", content);
        c.put("summary", summary(content));
        c.put("images", images(posted));
        comments.put(id, c);
        t.put("lastReplyTime", System.currentTimeMillis());
        replyMessage(t.getString("authorId"), me, topicId, id, floor, 0, content, t.getString("title"));
        return true;
    }

    private Object deleteComment(StubServer.Request r, String member) throws Fail {
        String me = login(member);
        JSONObject c = need(comments.get(num(r, "commentId")), -10301, "跟帖不存在");
        if (!me.equals(c.getString("authorId")) && !isModerator(me)) throw new Fail(-10003, "没有权限");
        comments.remove(c.getLongValue("commentId"));
        replies.values().removeIf(x -> x.getLongValue("commentId") == c.getLongValue("commentId"));
        return true;
    }

    private Object replyList(StubServer.Request r, String member) throws Fail {
        long commentId = num(r, "commentId");
        need(comments.get(commentId), -10301, "跟帖不存在");
        return page(r, filter(replies.values(), x -> x.getLongValue("commentId") == commentId), "replyId");
    }

    private Object createReply(StubServer.Request r, String member) throws Fail {
        String me = login(member);
        JSONObject c = need(comments.get(num(r, "commentId")), -10301, "跟帖不存在");
        String content = r.param("content");
        if (content == null || content.trim().isEmpty()) throw new Fail(-1, "请填写内容");
        JSONObject answered = r.param("replyId") == null ? null : replies.get(num(r, "replyId"));
        long id = ids.incrementAndGet();
        JSONObject x = new JSONObject(true);
        x.put("replyId", id);
        x.put("commentId", c.getLongValue("commentId"));
        x.put("topicId", c.getLongValue("topicId"));
        x.put("authorId", me);
        x.put("authorName", nameOf(me));
        x.put("authorAvatar", avatarOf(me));
        x.put("publishTime", System.currentTimeMillis());
        x.put("content", answered == null ? content : "回复" + answered.getString("authorName") + "：" + content);
        replies.put(id, x);
        String target = answered == null ? c.getString("authorId") : answered.getString("authorId");
        replyMessage(target, me, c.getLongValue("topicId"), c.getLongValue("commentId"), c.getIntValue("floor"), answered == null ? 1 : 2, content, answered == null ? c.getString("summary") : answered.getString("content"));
        return true;
    }

    // ---- messages

    private void systemMessage(String member, String title, String type, String text) {
        JSONObject content = new JSONObject(true);
        content.put("title", title);
        content.put("type", type);
        content.put("message", text);
        JSONObject click = new JSONObject(true);
        click.put("action", "cn.callalin.android.community.SYSTEM_MESSAGE");
        click.put("clickActionData", new JSONObject());
        JSONObject s = new JSONObject(true);
        s.put("messageId", ids.incrementAndGet());
        s.put("memberId", member);
        s.put("type", type);
        s.put("content", content.toJSONString());
        s.put("clickAction", click.toJSONString());
        s.put("createTime", System.currentTimeMillis());
        systemMessages.add(s);
    }

    /**
     * A reply reaches its target's "replies to me" box and its author's "my replies" box.
     * subjectType as ReplyMessageEntity reads it: 0 a comment on a topic, 1 a reply to a comment, 2 a reply to a reply.
     */
    private void replyMessage(String target, String author, long topicId, long commentId, int floor, int subjectType,
                              String text, String subjectText) {
        for (int box = 0; box < 2; box++) {
            String owner = box == 0 ? target : author;
            if (box == 0 && target.equals(author)) continue;
            JSONObject source = new JSONObject(true);
            source.put("id", commentId);
            source.put("authorId", author);
            source.put("authorName", nameOf(author));
            source.put("authorAvatar", avatarOf(author));
            source.put("summary", summary(text));
            JSONObject subject = new JSONObject(true);
            subject.put("id", subjectType == 0 ? topicId : commentId);
            subject.put("authorId", target);
            subject.put("authorName", nameOf(target));
            subject.put("authorAvatar", avatarOf(target));
            subject.put("summary", summary(subjectText));
            JSONObject content = new JSONObject(true);
            content.put("topicId", topicId);
            content.put("commentId", commentId);
            content.put("floor", floor);
            content.put("source", source);
            content.put("subject", subject);
            JSONObject m = new JSONObject(true);
            m.put("id", ids.incrementAndGet());
            m.put("memberId", owner);
            m.put("box", box);
            m.put("subjectType", subjectType);
            m.put("floor", floor);
            m.put("content", content.toJSONString());
            m.put("createTime", System.currentTimeMillis());
            replyMessages.add(m);
        }
    }

    // ---- pictures

    private void image(StubServer.Request r) throws IOException {
        if ("PUT".equals(r.exchange.getRequestMethod())) {
            images.put(r.path, r.body);
            int width = 0;
            int height = 0;
            try {
                java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new ByteArrayInputStream(r.body));
                if (img != null) {
                    width = img.getWidth();
                    height = img.getHeight();
                }
            } catch (IOException unreadable) {
                // not a picture the JDK reads: size unknown
            }
            r.json("{\"width\":" + width + ",\"height\":" + height + "}");
        } else {
            byte[] data = images.get(r.path);
            if (data == null) {
                r.reply(404, "text/plain", new byte[0]);
            } else {
                r.reply(200, "image/jpeg", data);
            }
        }
    }

    // what the server was sent, for the tests
    private static CommunityRoutes instance;

    {
        instance = this;
    }

    /** The push token the member registered, or null. */
    public static synchronized String pushToken(String member) {
        synchronized (instance) {
            return instance.pushTokens.get(member);
        }
    }

    /** The reports received so far. */
    public static synchronized List<JSONObject> reports() {
        synchronized (instance) {
            return new ArrayList<>(instance.reports);
        }
    }
}
