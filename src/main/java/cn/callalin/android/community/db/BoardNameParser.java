/*
 * Maps the current cursor row to the text of its name column; DraftDao.getBoardName uses it to
 * read a board's name.
 */
package cn.callalin.android.community.db;

import android.database.Cursor;

import cn.callalin.android.core.db.CursorMapper;

class BoardNameParser implements CursorMapper<String> {
    final DraftDao draftDao;

    BoardNameParser(DraftDao draftDao) {
        this.draftDao = draftDao;
    }

    public String readName(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex("name"));
    }

    @Override
    public String mapCursor(Cursor cursor) {
        return readName(cursor);
    }

}
