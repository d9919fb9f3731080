/*
 * Maps a cursor row to the string in its name column. DataCache.getSchoolName uses it for a
 * one-column query on t_school_details.
 */
package cn.callalin.android.jiaxiao.dao;

import android.database.Cursor;

import cn.callalin.android.core.db.CursorMapper;

class SchoolNameMapper implements CursorMapper<String> {
    final DataCache dataCache;

    SchoolNameMapper(DataCache dataCache) {
        this.dataCache = dataCache;
    }

    @Override
    public String mapCursor(Cursor cursor) {
        return mapName(cursor);
    }

    public String mapName(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex("name"));
    }
}
