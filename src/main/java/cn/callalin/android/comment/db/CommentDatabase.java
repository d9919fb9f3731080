/*
 * Keeps a local SQLite cache of comments, their remarks and per-topic comment totals, reached
 * through a lazily created singleton that builds the schema at version 2 and upgrades version 1
 * tables itself. Each comment row carries its remarks as a JSON array in the remark column.
 * getCommentPage reads a page of comments newest first, then parses that JSON for each comment,
 * inserts remarks not yet stored and groups them by comment id. Comment and remark saves first
 * look up the existing row by its comment_id or remark_id, while topic counts are replaced by a
 * delete followed by an insert.
 */
package cn.callalin.android.comment.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.entity.RemarkEntity;
import cn.callalin.android.comment.entity.TopicCountEntity;
import cn.callalin.android.core.db.DatabaseBuilder;
import cn.callalin.android.core.db.EntityDatabase;
import cn.callalin.android.core.db.SqlQuery;
import cn.callalin.android.core.db.UpgradeListener;
import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentDatabase implements UpgradeListener {

    /**
     * Created on the first getInstance call and shared by every later caller, including
     * saveRemarks.
     */
    private static CommentDatabase instance;


    private EntityDatabase database;

    // Parses the JSON remark list of a comment, stores each remark and maps the list by comment id
    private void saveRemarks(String remark,int commentId,Map<Integer, List<RemarkEntity>> remarkMap) {
        // If StringUtils.isNotEmpty rejects the text, no map entry is added, so the page's remark
        // map has no key for that comment.
        if(!StringUtils.isNotEmpty(remark))
            return;
        try {
            JSONArray jsonArray=new JSONArray(remark);
            int len=jsonArray.length();
            List<RemarkEntity> remarkEntities=new ArrayList<>();
            for(int i=0;i<len;i++){
                JSONObject object=jsonArray.getJSONObject(i);
                RemarkEntity remarkEntity=new RemarkEntity();
                remarkEntity.setCommentId(object.optInt("dianpingId"));
                remarkEntity.setRemarkId(object.optInt("id"));
                remarkEntity.setRemark(object.optString("replyContent"));
                remarkEntity.setUpdateTime(object.optLong("createTime"));
                remarkEntity.setUserId(object.optString("userId"));
                remarkEntity.setNickname(object.optString("nickname"));
                remarkEntities.add(remarkEntity);
                // Every parsed remark is also written through saveRemark, which inserts it only
                // when its remark_id is not stored yet.
                CommentDatabase.getInstance().saveRemark(remarkEntity);
            }
            // The entry is added only after every element parses; a bad element throws into the
            // catch, so that comment gets no entry even though the remarks before it were already
            // saved.
            remarkMap.put(commentId,remarkEntities);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registering this object as the upgrade listener makes onUpgrade run when an existing file is
     * older than version 2.
     */
    private CommentDatabase() {
        DatabaseBuilder builder = new DatabaseBuilder();
        builder.withName("comment.db");
        builder.withVersion(2);
        builder.withSchemaPath("create_comment_db.sql");
        builder.withUpgradeListener(this);
        database = builder.build();
    }

    public int getRemarkCount(int commentId){
        if(commentId<0)
            return 0;
        CommentEntity entity= database.queryOne(CommentEntity.class, SqlQuery.create("select * from t_comment where comment_id=?", ""+commentId));
        // A comment that is not cached gives 0 rather than an error.
        return entity==null?0:entity.getRemarkCount();
    }

    public TopicCountEntity getTopicCount(String token, String topic) {
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(topic))
            return null;
        return database.queryOne(TopicCountEntity.class, SqlQuery.create("select * from t_topic_count where token=? and topic=?", token, topic));
    }

    /**
     * Keyset paging: a positive commentId returns comments with smaller ids, which is the page
     * after one ending at that id. Zero or less asks for the first page, which also loads the
     * cream comments. Returns null for an empty token or topic, or when no rows match.
     */
    public CommentPageData getCommentPage(String token, String topic, int commentId, int pageSize) {
        long startTime = System.currentTimeMillis();
        CommentPageData pageData = new CommentPageData();
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(topic))
            return null;
        StringBuilder sb = new StringBuilder();
        sb.append("select * from t_comment where topic= ? and token=?");
        if (commentId > 0)
            sb.append(" and comment_id<").append(commentId);
        // A pageSize of zero or less falls back to 25, so getCommentPage(token, topic, 0, 0)
        // returns at most the 25 highest comment ids.
        sb.append(" order by comment_id desc limit ").append((pageSize <= 0) ? 25 : pageSize);
        // Arguments bind in placeholder order, with topic first and token second.
        List<CommentEntity> comments = database.queryList(CommentEntity.class, SqlQuery.create(sb.toString(), topic, token));
        Log.i("Sevn","1111111111111---"+(System.currentTimeMillis()-startTime));
        startTime = System.currentTimeMillis();
        // An empty result gives null instead of an empty page, which also happens when paging runs
        // past the oldest comment.
        if(StringUtils.isEmpty((List)comments))
            return null;
        pageData.setComments(comments);
        Map<Integer, List<RemarkEntity>> remarkMap=new HashMap<>();

        for(CommentEntity commentEntity:comments){
            saveRemarks(commentEntity.getRemark(),commentEntity.getCommentId(),remarkMap);
        }
        pageData.setRemarkMap(remarkMap);
            Log.i("Sevn","2222222222222---"+(System.currentTimeMillis()-startTime));
        startTime = System.currentTimeMillis();
        if (commentId <= 0) {
            // This query has no limit, so every cream=1 row for the topic is returned.
            List<CommentEntity> jingHuaComments = database.queryList(CommentEntity.class, SqlQuery.create("select * from t_comment where topic=? and token=? and cream=1", topic, token));
            pageData.setJingHuaComments(jingHuaComments);
        }
        Log.i("Sevn","3333333333333---"+(System.currentTimeMillis()-startTime));
        // The total comes from the separately saved topic count; without one, the page keeps
        // CommentPageData's default total.
        TopicCountEntity topic2 = getTopicCount(token, topic);
        if (topic2 != null)
            pageData.setTotal(topic2.getCommentCount());
        return pageData;
    }

    /**
     * Remarks page in ascending remark_id order after remarkId, the opposite direction to
     * comments; a pageSize of zero or less also defaults to 25.
     */
    public List<RemarkEntity> getRemarks(int commentId, int remarkId, int pageSize) {
        StringBuilder sb = new StringBuilder();
        sb.append("select * from t_remark where comment_id= ?");
        if (remarkId > 0)
            sb.append(" and remark_id>").append(remarkId);
        sb.append(" order by remark_id asc limit ").append((pageSize <= 0) ? 25 : pageSize);
        return database.queryList(RemarkEntity.class, SqlQuery.create(sb.toString(), "" + commentId));
    }

    public static CommentDatabase getInstance() {
        if (instance == null)
            instance = new CommentDatabase();
        return instance;
    }


    public void updateRemarkCount(int commentId, int count) {
        // Negative counts are ignored, while zero is written.
        if (count < 0)
            return;
        ContentValues cv = new ContentValues();
        cv.put("remark_count", count);
        database.updateRows(CommentEntity.class, cv, "comment_id=?", new String[]{"" + commentId});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only a database at version 1 is altered, gaining the remark column and a (topic, token)
        // index; any other old version is left unchanged.
        if (oldVersion == 1) {
            db.execSQL("alter table t_comment add column remark text");
            db.execSQL("create index topic_idx on t_comment(topic,token)");
        }
    }

    public void saveComment(CommentEntity comment) {
        if (comment == null)
            return;
        CommentEntity comment2 = database.queryOne(CommentEntity.class, SqlQuery.create("select * from t_comment where comment_id=?", "" + comment.getCommentId()));
        // The incoming entity takes the stored row's id, so database.save is handed the existing
        // local row for that comment_id.
        if (comment2 != null)
            comment.setId(comment2.getId());
        database.save(comment);
    }

    public void saveRemark(RemarkEntity remark) {
        if (remark == null)
            return;
        RemarkEntity remark2 = database.queryOne(RemarkEntity.class, SqlQuery.create("select * from t_remark where remark_id=?", "" + remark.getRemarkId()));
        // An existing remark is never updated, so a stored remark keeps its first content.
        if (remark2 == null)
            database.insert(remark);
    }

    public void saveTopicCount(TopicCountEntity topicCount) {
        if (topicCount == null)
            return;
        // Deleting before inserting leaves one row per token and topic, holding the latest count.
        database.deleteRows(TopicCountEntity.class, "token=? and topic=?", new String[]{topicCount.getToken(), topicCount.getTopic()});
        database.insert(topicCount);
    }

    public void saveComments(List<CommentEntity> commentEntities) {
        if(StringUtils.isEmpty((List)commentEntities))
            return;
        for(CommentEntity commentEntity:commentEntities){
            saveComment(commentEntity);
        }
    }
}
