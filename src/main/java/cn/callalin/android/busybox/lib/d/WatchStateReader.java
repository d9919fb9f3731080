/*
 * Reads the state alias, which the query computes as show_timestamp>watch_timestamp: 1 if unseen,
 * otherwise 0.
 */
package cn.callalin.android.busybox.lib.d;

import android.database.Cursor;

import cn.callalin.android.core.db.CursorMapper;

class WatchStateReader implements CursorMapper<Integer> {
    final BadgeManager owner;

    WatchStateReader(BadgeManager owner) {
        this.owner = owner;
    }

    @Override
    public Integer mapCursor(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndex("state"));
    }
}
