/*
 * Reads and writes board rows in t_board through the EntityDatabase shared by CommunityDbHelper,
 * as a lazily created singleton. save and saveAll both carry values from stored rows onto incoming
 * ones. save keeps the stored row id and last read time, while saveAll copies several state fields
 * by board id before replacing the whole table. markRead stamps the current time on a board's row.
 */
package cn.callalin.android.community.db;

import android.content.ContentValues;

import cn.callalin.android.community.db.entity.BoardEntity;
import cn.callalin.android.core.db.EntityDatabase;
import cn.callalin.android.core.db.SqlQuery;
import cn.callalin.android.core.utils.StringUtils;

import java.util.Collection;
import java.util.List;

public class BoardDao {

    private static BoardDao instance;

    public static synchronized BoardDao getInstance() {
        if (instance == null) {
            instance = new BoardDao();
        }
        return instance;
    }

    private EntityDatabase database;

    private BoardDao() {
        database = CommunityDbHelper.getInstance().getDatabase();
    }

    private static void copyBoardFields(BoardEntity to, BoardEntity from) {
        to.setCurrentMemberLevel(from.getCurrentMemberLevel());
        to.setNextMemberLevel(from.getNextMemberLevel());
        to.setNoticeList(from.getNoticeList());
        to.setTopicTypeList(from.getTopicTypeList());
        to.setLastReadTime(from.getLastReadTime());
    }
    
    /**
     * Nested scan that, for each board in from, finds the first board in to with the same board id
     * and copies fields onto it. Example: to holds ids 1 and 2 and from holds ids 2 and 3. Only
     * the to board with id 2 changes, id 1 keeps its own values and id 3 is skipped.
     */
    public static void mergeBoardStates(List<BoardEntity> to, List<BoardEntity> from) {
        for (int i = 0; i < from.size(); i++) {
            BoardEntity fromBoard = from.get(i);
            for (int j = 0; j < to.size(); j++) {
                BoardEntity board = to.get(j);
                if (fromBoard.getBoardId() == board.getBoardId()) {
                    copyBoardFields(to.get(j), from.get(i));
                    break;
                }
            }
        }
    }

    public BoardEntity findById(long boardId) {
        return database.queryOne(BoardEntity.class,
                SqlQuery.create("select * from t_board where board_id=?", "" + boardId));
    }

    public void save(BoardEntity boardEntity) {
        // Reusing the stored id makes update target the existing row, and keeping lastReadTime
        // stops a refresh from resetting read state.
        BoardEntity old = findById(boardEntity.getBoardId());
        if (old != null) {
            boardEntity.setId(old.getId());
            boardEntity.setLastReadTime(old.getLastReadTime());
            database.update(boardEntity);
        } else {
            database.insert(boardEntity);
        }
    }

    public void saveAll(List<BoardEntity> boardList) {
        // Old rows are read before clear, so the merge works on in-memory copies. When no rows are
        // stored, the merge and clear are skipped and the list is inserted as is. With rows
        // stored, the table is emptied first, so an empty boardList leaves it empty.
        List<BoardEntity> olders = findAll();
        if (StringUtils.isNotEmpty((Collection) olders)) {
            mergeBoardStates(boardList, olders);
            clear();
        }
        database.insertAll(boardList);
    }

    public List<BoardEntity> findAll() {
        return database.queryList(BoardEntity.class,
                SqlQuery.create("SELECT * FROM t_board ORDER BY _id ASC"));
    }

    public void markRead(long boardId) {
        ContentValues values = new ContentValues();
        values.put("last_read_time", System.currentTimeMillis());
        database.updateRows(BoardEntity.class, values, "board_id=?", new String[]{String.valueOf(boardId)});
    }

    public void clear() {
        // Null where arguments delete every row.
        database.deleteRows("t_board", null, null);
    }
    
}
