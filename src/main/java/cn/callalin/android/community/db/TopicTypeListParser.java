/*
 * Maps the current cursor row to the raw text of its topic_type_list column for
 * DraftDao.getBoardTopicTypes; the text is returned without any parsing.
 */
package cn.callalin.android.community.db;

import android.database.Cursor;

import cn.callalin.android.core.db.CursorMapper;

class TopicTypeListParser implements CursorMapper<String> {
    final DraftDao draftDao;

    TopicTypeListParser(DraftDao draftDao) {
        this.draftDao = draftDao;
    }

    public String readTopicTypeList(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex("topic_type_list"));
    }

    @Override
    public String mapCursor(Cursor cursor) {
        return readTopicTypeList(cursor);
    }

}
