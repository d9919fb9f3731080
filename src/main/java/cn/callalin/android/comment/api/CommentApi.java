/*
 * Fetches comment pages and reply lists from the comment server, parses their JSON into entity
 * objects, and posts new comments and replies. Loads build a query URL, sign it when a default URL
 * is configured, and then read the server, the CommentDatabase cache, or both, handing a
 * CommentPageData to a ResultListener. Each successful parse writes its entities and counts into
 * the CommentDatabase singleton, and that cache is what failed or offline loads fall back to.
 * Posts go through sendRequest, which routes the server's reply to RemarkReplyHandler or
 * TopicReplyHandler. ApiConfig must be set up first; an empty endpoint URL makes the public
 * methods throw.
 */
package cn.callalin.android.comment.api;

import cn.callalin.android.comment.ApiConfig;
import cn.callalin.android.comment.db.CommentDatabase;
import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.entity.RemarkEntity;
import cn.callalin.android.comment.entity.TopicCountEntity;
import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.core.utils.UrlSigner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("UnusedDeclaration")
public class CommentApi {

    /**
     * Fills data from a reply-list response for comment dianpingId: the server's total becomes
     * both the page count and the cached remark count, and each item becomes a RemarkEntity. It
     * returns without touching data on an empty body, a false success or no data object. A missing
     * success key, a missing itemList or any other parse error is thrown inside the try and only
     * printed, so data can be left with its count set but no remarks.
     */
    @SuppressWarnings("ConstantConditions")
    private static void parseRemarkList(int dianpingId, String response, CommentPageData data) {
        if (StringUtils.isEmpty(response))
            return;
        try {
            JSONObject json = new JSONObject(response);
            boolean success = json.getBoolean("success");
            if (success) {
                JSONObject ext = json.optJSONObject("data");
                if (ext == null)
                    return;
                int total = ext.optInt("total");
                // The count is stored before the items are parsed, so it stays cached even if an
                // item later fails.
                CommentDatabase.getInstance().updateRemarkCount(dianpingId, total);
                data.setPageCount(total);
                JSONArray array = ext.getJSONArray("itemList");
                List<RemarkEntity> remarks = new ArrayList<RemarkEntity>();
                if (array != null) {
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        RemarkEntity remark = new RemarkEntity();
                        JSONObject item = array.getJSONObject(i);
                        remark.setCommentId(item.optInt("dianpingId"));
                        remark.setNickname(item.optString("nickname"));
                        remark.setRemark(item.optString("replyContent"));
                        remark.setRemarkId(item.optInt("id"));
                        remark.setUserId(item.optString("userId"));
                        remark.setUpdateTime(item.optLong("createTime"));
                        remarks.add(remark);
                        // Each remark is saved as soon as it is parsed, so an item that fails
                        // later still leaves the earlier ones cached.
                        CommentDatabase.getInstance().saveRemark(remark);
                    }
                    data.setRemarks(remarks);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a reply to comment dianpingId. Lombok's SneakyThrows lets the missing-config Exception
     * escape although it is checked and undeclared. The network check and the empty-text check
     * report through callback.onError and stop before any request is sent.
     */
    @SneakyThrows
    public static void postRemark(String remark, int dianpingId, final ResultListener callback) {
        String url = ApiConfig.buildReplyCreateUrl();
        if (StringUtils.isEmpty(url))
            throw new Exception("you must call CommentConfig.init(..) first");
        StringBuilder builder = new StringBuilder(url);
        AppInfoParams.appendParams(builder, "4.3", null, true, null);
        if (!StringUtils.isNetworkAvailable()) {
            if (callback != null)
                callback.onError("哎呀！网络不给力啊！！");
            return;
        }

        if (StringUtils.isEmpty(remark)) {
            if (callback != null)
                callback.onError("请输入评论内容！！");
            return;
        }

        List<NameValuePair> pairs = new ArrayList<>();

        pairs.add(new BasicNameValuePair("replyContent", remark));
        pairs.add(new BasicNameValuePair("dianpingId", "" + dianpingId));
        pairs.add(new BasicNameValuePair("protocol", "2.1"));
        pairs.add(new BasicNameValuePair("form", "native"));
        // The form's authToken is the app key configured in ApiConfig.
        pairs.add(new BasicNameValuePair("authToken", ApiConfig.getAppKey()));


        // RemarkReplyHandler turns the server's reply into a top remark or into an error message
        // for callback.
        sendRequest(builder.toString(), pairs, new RemarkReplyHandler(callback));
    }

    /**
     * Fills data from a comment-page response: the total from dianpingList goes into data and into
     * a TopicCountEntity stamped with the current time. The normal list and the recommend list are
     * then parsed into separate lists, and each list is cached. It returns silently on an empty
     * body, a false or missing success, or no data object. A JSONException is printed and can
     * leave data with only its total set.
     */
    private static void parseCommentPage(String response, CommentPageData data,
                                         String token, String topic) {
        if (StringUtils.isEmpty(response))
            return;
        try {
            JSONObject json = new JSONObject(response);
            boolean success = json.optBoolean("success");
            if (success) {
                JSONObject ext = json.optJSONObject("data");
                if (ext == null)
                    return;
                List<CommentEntity> entities = new ArrayList<>();
                List<CommentEntity> jinghua = new ArrayList<>();
                Map<Integer, List<RemarkEntity>> remarks = new HashMap<>();
                JSONObject allListObject = ext.optJSONObject("dianpingList");
                int total = allListObject.optInt("total");
                data.setTotal(total);

                TopicCountEntity topicCount = new TopicCountEntity();
                topicCount.setToken(token);
                topicCount.setTopic(topic);
                topicCount.setCommentCount(total);
                topicCount.setCreateTime(System.currentTimeMillis());
                // The topic count is saved before the lists are parsed, so it stays cached even
                // when parsing them fails.
                CommentDatabase.getInstance().saveTopicCount(topicCount);

                // Both lists are parsed before any list setter on data runs, so a failure in
                // either one leaves all of data's lists unset.
                parseCommentData(entities, remarks, token, topic, allListObject);
                parseRecommendList(jinghua, token, topic, ext);
                data.setComments(entities);
                data.setJingHuaComments(jinghua);
                data.setRemarkMap(remarks);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载某条点评的回复
     */
    public static void loadRemarks(String token, String topic, int id, int from,
                                   int count, boolean forceNet,
                                   final ResultListener callback) throws Exception {
        // Delivers the replies of comment id. With forceNet the server is always read. Otherwise,
        // cached replies for id, from and count are returned when there are any and a callback
        // exists, and the server is read only when they are not. Any exception falls back to the
        // cache, so callback.onResult still runs, with cached data.
        CommentPageData data = new CommentPageData();
        String url = ApiConfig.buildDianpingListUrl();
        if (StringUtils.isEmpty(url))
            throw new Exception("you should call CommentConfig.init(..) first");
        // The query is built on the reply-list endpoint, and from and count are added only when
        // positive. For example, id 7, from 0 and count 20 give
        // ?topic=…&placeToken=…&protocol=2.1&form=native&dianpingId=7&limit=20, followed by the
        // app parameters.
        StringBuilder params = new StringBuilder(ApiConfig.buildReplyListUrl());
        params.append("?topic=").append(topic);
        params.append("&placeToken=").append(token);
        params.append("&protocol=2.1");
        params.append("&form=native");
        params.append("&dianpingId=").append(id);
        if (from > 0)
            params.append("&id=").append(from);
        if (count > 0)
            params.append("&limit=").append(count);
        AppInfoParams.appendParams(params, "4.3", null, true, null);
        String realUrl = params.toString();
        // Signing is applied only when a default URL is configured; otherwise the unsigned URL is
        // fetched.
        if (StringUtils.isNotEmpty(ApiConfig.getDefaultUrl()))
            realUrl = UrlSigner.signUrl(realUrl, ApiConfig.getDefaultUrl());
        try {
            List<RemarkEntity> data2 = new ArrayList<>();
            if (forceNet) {
                String response = HttpUtils.fetchTextPlain(realUrl);
                CommentApi.parseRemarkList(id, response, data);
                if (callback != null)
                    callback.onResult(data, topic);
            } else {
                data2 = CommentDatabase.getInstance().getRemarks(id, from, count);
                data.setPageCount(CommentDatabase.getInstance().getRemarkCount(id));
                // With a null callback the cached list is not delivered and the server is still
                // fetched, which refreshes the cached remarks and count.
                if (StringUtils.isNotEmpty(data2) && callback != null) {
                    data.setRemarks(data2);
                    callback.onResult(data, topic);
                } else {
                    // data2, which is empty or the cached list, is set first so that freshly
                    // parsed remarks replace it.
                    data.setRemarks(data2);
                    String response = HttpUtils.fetchTextPlain(realUrl);
                    CommentApi.parseRemarkList(id, response, data);
                    if (callback != null)
                        callback.onResult(data, topic);
                }
            }
        } catch (Exception e) { // HttpUtils throws its IOException unchecked
            e.printStackTrace();
            // Reached on any exception in the try, including one thrown from onResult; in that
            // case the listener receives a second result, this time from the cache.
            data.setPageCount(CommentDatabase.getInstance().getRemarkCount(id));
            data.setRemarks(CommentDatabase.getInstance().getRemarks(id, from, count));
            if (callback != null)
                callback.onResult(data, topic);
        }
    }

    /**
     * 加载评论
     *
     * @param token    placeToken
     * @param topic    话题
     * @param id       起始id
     * @param limit    请求条数
     * @param forceNet 是否强制联网更新
     * @param callback 回调
     */
    public static void loadComments(final String token, final String topic,
                                    final int id, final int limit,
                                    final boolean forceNet, final ResultListener callback) throws Exception {
        // Throws before any I/O when token or topic is empty, or when the list endpoint is unset.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(topic))
            throw new Exception("you must call MCComment.initialize(..) to initialize placeToken and topic");

        final CommentPageData data = new CommentPageData();
        String url = ApiConfig.buildDianpingListUrl();
        if (StringUtils.isEmpty(url))
            throw new Exception("you should call CommentConfig.init(..) first");
        StringBuilder params = new StringBuilder(url);
        params.append("?topic=").append(topic);
        params.append("&placeToken=").append(token);
        params.append("&protocol=2.1");
        params.append("&form=native");
        // id and limit are sent only when positive. For example, id 0 and limit 10 add only
        // &limit=10, so no starting id is sent.
        if (id > 0)
            params.append("&id=").append(id);
        if (limit > 0)
            params.append("&limit=").append(limit);
        AppInfoParams.appendParams(params, "4.3", null, true, null);
        String realUrl = params.toString();
        if (StringUtils.isNotEmpty(ApiConfig.getDefaultUrl()))
            realUrl = UrlSigner.signUrl(realUrl, ApiConfig.getDefaultUrl());
        try {
            if (forceNet) {
                String response = HttpUtils.fetchTextPlain(realUrl);
                // An empty body counts as a failed fetch: the cached page is delivered instead,
                // and data is never parsed or used.
                if (StringUtils.isEmpty(response)) {
                    CommentPageData dataOut = CommentDatabase.getInstance().getCommentPage(token, topic, id, limit);
                    if (callback != null) {
                        callback.onResult(dataOut, topic);
                    }
                    return;
                }
                CommentApi.parseCommentPage(response, data, token, topic);
                if (callback != null)
                    callback.onResult(data, topic);
            } else {
                CommentPageData dataOut = CommentDatabase.getInstance().getCommentPage(token, topic, id, limit);

                // 先回调缓存数据，再用网络数据更新同一对象
                if (dataOut != null && callback != null) {
                    callback.onResult(dataOut, topic);
                } else {
                    // When there is no cached page or no callback, parsing fills a fresh object,
                    // so a null callback leaves the cached object untouched.
                    dataOut = new CommentPageData();
                }
                // The server is read even after the cached page has gone out. parseCommentPage
                // changes fields only on a successful response, so a failed response delivers the
                // cached values a second time.
                String response = HttpUtils.fetchTextPlain(realUrl);
                CommentApi.parseCommentPage(response, dataOut, token, topic);
                if (callback != null)
                    callback.onResult(dataOut, topic);
            }
        } catch (Exception e) { // HttpUtils throws its IOException unchecked
            e.printStackTrace();
            // The listener receives the cached page exactly as returned, without the null check
            // used on the cached path.
            CommentPageData dataOut = CommentDatabase.getInstance().getCommentPage(token, topic, id, limit);
            if (callback != null)
                callback.onResult(dataOut, topic);
        }
    }

    /**
     * 提交评论
     *
     * @param remark    评论内容
     * @param token     placeToken
     * @param topic     话题
     * @param scoreList 各维度分数，最多取前十个，可null
     * @param showName  是否匿名
     * @param callback  回调
     */
    @SneakyThrows
    public static void submitComment(String remark, String token,
                                     String topic, int[] scoreList, boolean showName, final ResultListener callback) {
        // SneakyThrows lets both config Exceptions escape undeclared; every other outcome reaches
        // callback.onError or goes through TopicReplyHandler.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(topic))
            throw new Exception("you must call MCComment.initialize(..) to initialize placeToken and topic");

        String url = ApiConfig.buildDianpingCreateUrl();

        // result is shared with TopicReplyHandler, which marks it unsuccessful when the server
        // rejects the post; the early returns below mark it the same way.
        final JSONObject result = new JSONObject();
        if (StringUtils.isEmpty(url))
            throw new Exception("you must call CommentConfig.init(..) first");
        StringBuilder params = new StringBuilder(url);

        AppInfoParams.appendParams(params, "4.3", null, true, null);
        try {
            if (!StringUtils.isNetworkAvailable()) {
                result.put("success", false);
                if (callback != null)
                    callback.onError("哎呀！网络不给力啊！！");
                return;
            }

            if (StringUtils.isEmpty(remark)) {
                result.put("success", false);
                if (callback != null)
                    callback.onError("请输入评论内容！！");
                return;
            }

            List<NameValuePair> pairs = new ArrayList<>();
            pairs.add(new BasicNameValuePair("topic", topic));
            pairs.add(new BasicNameValuePair("placeToken", token));
            pairs.add(new BasicNameValuePair("protocol", "2.1"));
            pairs.add(new BasicNameValuePair("content", remark));
            pairs.add(new BasicNameValuePair("form", "native"));
            // anonymity is sent as the text of showName, "true" or "false".
            pairs.add(new BasicNameValuePair("anonymity", String.valueOf(showName)));
            pairs.add(new BasicNameValuePair("authToken", ApiConfig.getAppKey()));

            if (scoreList != null) {
                // At most ten scores are sent, named from score1 upward. A 12-element array gives
                // score1 to score10, a 3-element array gives score1 to score3, and a null array
                // sends none.
                for (int i = 0, count = scoreList.length > 10 ? 10 : scoreList.length; i < count; i++) {
                    pairs.add(new BasicNameValuePair("score" + (i + 1), "" + scoreList[i]));
                }
            }
            sendRequest(params.toString(), pairs, new TopicReplyHandler(token, topic, callback, result));
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached when a result.put call fails, and reported with the generic retry message.
            if (callback != null)
                callback.onError("哎呀！出错了。请稍后再试！！");
        }
    }

    /**
     * Posts the form and sends the reply to handler. An empty body or "success" false goes to
     * onFailure with the server message. A failed request or a body that is not JSON goes to
     * onFailure.
     */
    private static void sendRequest(String url, List<NameValuePair> pairs, ResponseHandler handler)
            throws JSONException {
        String response;
        JSONObject json;
        try {
            response = HttpUtils.postForm(url, pairs);
            // Parsing inside the try sends a non-JSON body to the generic failure. json is null
            // only when response is empty, and that case is checked first below.
            json = StringUtils.isEmpty(response) ? null : new JSONObject(response);
        } catch (Exception e) { // HttpUtils throws its IOException unchecked
            e.printStackTrace();
            handler.onFailure("哎呀！出错了。请稍后再试！！");
            return;
        }
        if (StringUtils.isEmpty(response)) {
            handler.onFailure("服务返回空");

        } else {
            // On success the handler gets the raw body and parses it again itself.
            if (json.optBoolean("success")) {
                handler.onSuccess(response);
            } else {
                handler.onFailure(json.optString("message"));
            }
        }
    }

    /**
     * Skips an empty list; otherwise writes the whole batch in one saveComments call.
     */
    private static void cacheComments(List<CommentEntity> entities) {
        if (StringUtils.isEmpty(entities))
            return;
        CommentDatabase.getInstance().saveComments(entities);
    }

    /**
     * Parses data.recommendList into entities, marks each one as sent, tags it with token and
     * topic, then caches the batch. Unlike parseCommentData, it reads no reply or quote counts. A
     * missing array leaves entities empty and caches nothing, and a non-object element throws
     * JSONException to the caller.
     */
    private static void parseRecommendList(List<CommentEntity> entities, String token,
                                           String topic, JSONObject json) throws JSONException {
        JSONArray subJingHuaArray = json.optJSONArray("recommendList");
        if (subJingHuaArray != null) {
            int length = subJingHuaArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = subJingHuaArray.getJSONObject(i);
                CommentEntity entity = new CommentEntity();
                entity.setCommentId(item.optInt("id"));
                entity.setCaiCount(item.optInt("caiCount"));
                entity.setZanCount(item.optInt("zanCount"));
                entity.setContent(item.optString("content"));
                // The server's recommend flag is stored as cream, 1 or 0.
                entity.setCream(item.optBoolean("recommend") ? 1 : 0);
                entity.setHeadUrl(item.optString("avatar"));
                entity.setGender(item.optInt("gender"));
                entity.setSendSuccess(1);
                entity.setScore1(item.optInt("score1"));
                entity.setScore2(item.optInt("score2"));
                entity.setScore3(item.optInt("score3"));
                entity.setScore4(item.optInt("score4"));
                entity.setScore5(item.optInt("score5"));
                entity.setScore6(item.optInt("score6"));
                entity.setScore7(item.optInt("score7"));
                entity.setScore8(item.optInt("score8"));
                entity.setScore9(item.optInt("score9"));
                entity.setScore10(item.optInt("score10"));
                entity.setNickName(item.optString("nickname"));
                entity.setSendTime(item.optLong("createTime"));
                entity.setAuthToken(item.optString("authToken"));
                entity.setToken(token);
                entity.setTopic(topic);

                entities.add(entity);
            }
            cacheComments(entities);
        }
    }

    /**
     * Parses dianpingList.data the same way as parseRecommendList, but also reads the reply and
     * quote counts and the reply list. A null list object or a missing array adds nothing and
     * caches nothing.
     */
    private static void parseCommentData(List<CommentEntity> entities, Map<Integer, List<RemarkEntity>> remarks,
                                         String token, String topic, JSONObject allListObject) throws JSONException {
        if (allListObject == null)
            return;
        JSONArray allListArray = allListObject.optJSONArray("data");
        if (allListArray != null) {
            int length = allListArray.length();
            for (int i = 0; i < length; i++) {

                JSONObject item = allListArray.getJSONObject(i);
                CommentEntity entity = new CommentEntity();
                entity.setCommentId(item.optInt("id"));
                entity.setCaiCount(item.optInt("caiCount"));
                entity.setZanCount(item.optInt("zanCount"));
                entity.setContent(item.optString("content"));
                entity.setCream(item.optBoolean("recommend") ? 1 : 0);
                entity.setHeadUrl(item.optString("avatar"));
                entity.setGender(item.optInt("gender"));
                entity.setSendSuccess(1);
                entity.setScore1(item.optInt("score1"));
                entity.setScore2(item.optInt("score2"));
                entity.setScore3(item.optInt("score3"));
                entity.setScore4(item.optInt("score4"));
                entity.setScore5(item.optInt("score5"));
                entity.setScore6(item.optInt("score6"));
                entity.setScore7(item.optInt("score7"));
                entity.setScore8(item.optInt("score8"));
                entity.setScore9(item.optInt("score9"));
                entity.setScore10(item.optInt("score10"));
                entity.setNickName(item.optString("nickname"));
                entity.setRemarkCount(item.optInt("replyCount"));
                entity.setQuoteCount(item.optInt("quoteCount"));
                entity.setSendTime(item.optLong("createTime"));
                entity.setAuthToken(item.optString("authToken"));
                entity.setToken(token);
                entity.setTopic(topic);

                JSONArray replyObject = item.optJSONArray("replyList");

                if (replyObject != null) {
                    // The reply list is kept on the entity as its JSON text, not parsed into
                    // RemarkEntity objects; items without one leave the remark unset.
                    entity.setRemark(replyObject.toString());
                }
                entities.add(entity);
            }
            cacheComments(entities);
        }
    }

    /**
     * Package-private so TopicReplyHandler can use it: fills entity from the data object of a
     * single-comment response and saves it. It returns without change on an empty body or a false
     * success. A missing data object throws JSONException, which is printed, so entity is neither
     * filled nor saved.
     */
    static void parseSingleComment(String response, CommentEntity entity, String token,
                                   String topic) {
        if (StringUtils.isEmpty(response))
            return;
        try {
            JSONObject json = new JSONObject(response);
            boolean success = json.optBoolean("success");
            if (success) {
                JSONObject item = json.getJSONObject("data");
                entity.setCommentId(item.optInt("id"));
                entity.setCaiCount(item.optInt("caiCount"));
                entity.setZanCount(item.optInt("zanCount"));
                entity.setContent(item.optString("content"));
                entity.setCream(item.optBoolean("recommend") ? 1 : 0);
                entity.setHeadUrl(item.optString("avatar"));
                entity.setGender(item.optInt("gender"));
                entity.setSendSuccess(1);
                entity.setScore1(item.optInt("score1"));
                entity.setScore2(item.optInt("score2"));
                entity.setScore3(item.optInt("score3"));
                entity.setScore4(item.optInt("score4"));
                entity.setScore5(item.optInt("score5"));
                entity.setScore6(item.optInt("score6"));
                entity.setScore7(item.optInt("score7"));
                entity.setScore8(item.optInt("score8"));
                entity.setScore9(item.optInt("score9"));
                entity.setScore10(item.optInt("score10"));
                entity.setNickName(item.optString("nickname"));
                entity.setSendTime(item.optLong("createTime"));
                entity.setAuthToken(item.optString("authToken"));
                entity.setToken(token);
                entity.setTopic(topic);

                CommentDatabase.getInstance().saveComment(entity);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-private so RemarkReplyHandler can use it: fills entity from data and saves it,
     * without checking success. Any exception, such as one from a missing data object, is printed
     * and skips the save.
     */
    static void parseSingleRemark(String response, RemarkEntity entity) {
        if (StringUtils.isEmpty(response))
            return;
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject data = jsonObject.optJSONObject("data");
            entity.setCommentId(data.optInt("dianpingId"));
            entity.setRemarkId(data.optInt("id"));
            entity.setRemark(data.optString("replyContent"));
            entity.setUpdateTime(data.optLong("createTime"));
            entity.setUserId(data.optString("userId"));
            entity.setNickname(data.optString("nickname"));

            CommentDatabase.getInstance().saveRemark(entity);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
