/*
 * Stores post drafts in t_draft and their images in t_draft_image; each image's draft_id holds the
 * draft row's id. save inserts a draft with its images, update replaces a draft's image set, and
 * the delete methods remove rows from both tables. findAll also turns drafts stuck in the sending
 * status into failed ones. Two lookups read a board's name or its topic type list through cursor
 * mappers.
 */
package cn.callalin.android.community.db;

import android.content.ContentValues;

import cn.callalin.android.community.db.entity.DraftEntity;
import cn.callalin.android.community.db.entity.DraftImageEntity;
import cn.callalin.android.core.db.EntityDatabase;
import cn.callalin.android.core.db.SqlQuery;

import java.util.List;

public class DraftDao {

    private static DraftDao instance;

    public static synchronized DraftDao getInstance() {
        if (instance == null) {
            instance = new DraftDao();
        }
        return instance;
    }

    private EntityDatabase database;

    private DraftDao() {
        database = CommunityDbHelper.getInstance().getDatabase();
    }

    /**
     * Looks up by the local row id, not by a server id.
     */
    public DraftEntity findById(long draftId) {
        return database.findById(DraftEntity.class, draftId);
    }

    public void updateStatus(long draftId, int newStatus) {
        ContentValues values = new ContentValues();
        values.put("status", newStatus);
        database.updateById("t_draft", values, draftId);
    }

    /**
     * Writes the dimensions, byte length and image path into one t_draft_image row chosen by its
     * row id.
     */
    public void updateImage(long draftImageId, int width, int height, long len, String path) {
        ContentValues values = new ContentValues();
        values.put("width", width);
        values.put("height", height);
        values.put("file_size", len);
        values.put("image_url", path);
        database.updateById("t_draft_image", values, draftImageId);
    }

    /**
     * send_time is set to the clock at call time.
     */
    public void updateSendTime(long draftId, long sendTime) {
        ContentValues values = new ContentValues();
        values.put("send_time", System.currentTimeMillis());
        database.updateById("t_draft", values, draftId);
    }

    /**
     * The draft is inserted before its images, which are then tagged with draft.getId() and
     * inserted together.
     */
    public void save(DraftEntity draft, List<DraftImageEntity> draftImageList) {
        database.insert(draft);
        for (DraftImageEntity draftImageEntity : draftImageList) {
            draftImageEntity.setDraftId(draft.getId());
        }
        database.insertAll(draftImageList);
    }

    public List<DraftEntity> findAll() {
        SqlQuery sqlQuery = SqlQuery.create("SELECT * FROM t_draft ORDER BY _id DESC");
        List<DraftEntity> list = database.queryList(DraftEntity.class, sqlQuery);
        long now = System.currentTimeMillis();
        // A sendTime of 0 never matches, so drafts without a send time keep their status. Example:
        // a draft sent 6 minutes ago gives 360000 ms, above the 300000 ms limit, so both the row
        // and the returned entity become 1.
        for (DraftEntity entity : list) {
            // drafts still sending (2) after five minutes are marked failed (1)
            if (entity.getStatus() == 2 &&
                    entity.getSendTime() > 0 &&
                    now - entity.getSendTime() > 1000 * 60 * 5) {
                updateStatus(entity.getId(), 1);
                entity.setStatus(1);
            }
        }
        return list;
    }

    public List<DraftImageEntity> findImages(long draftId) {
        SqlQuery sqlQuery = SqlQuery.create("SELECT * FROM t_draft_image WHERE draft_id=?", String.valueOf(draftId));
        List<DraftImageEntity> list = database.queryList(DraftImageEntity.class, sqlQuery);
        return list;
    }
    
    public void update(DraftEntity draft, List<DraftImageEntity> draftImageList) {
        // Old image rows are deleted first and the given list is reinserted. Images left out of
        // the list are gone, and an empty list leaves the draft with none.
        database.deleteRows(DraftImageEntity.class, "draft_id=?", new String[]{String.valueOf(draft.getId())});
        database.update(draft);
        for (DraftImageEntity draftImageEntity : draftImageList) {
            draftImageEntity.setDraftId(draft.getId());
        }
        database.insertAll(draftImageList);
    }

    public void clearAll() {
        database.deleteRows("t_draft_image", null, null);
        database.deleteRows("t_draft", null, null);
    }

    public void deleteById(long draftId) {
        // The draft row and its image rows are removed in separate calls.
        database.deleteById(DraftEntity.class, draftId);
        database.deleteRows(DraftImageEntity.class, "draft_id=?", new String[]{String.valueOf(draftId)});
    }

    public String getBoardName(long boardId) {
        SqlQuery query = SqlQuery.create("SELECT name FROM t_board WHERE board_id=?", String.valueOf(boardId));
        return database.queryWithMapper(new BoardNameParser(this), query);
    }

    public String getBoardTopicTypes(long boardId) {
        SqlQuery query = SqlQuery.create("SELECT topic_type_list FROM t_board WHERE board_id=?", String.valueOf(boardId));
        return database.queryWithMapper(new TopicTypeListParser(this), query);
    }

}
