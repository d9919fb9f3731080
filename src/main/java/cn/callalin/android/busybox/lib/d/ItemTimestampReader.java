/*
 * Maps a cursor row to its show_timestamp value; BadgeManager.markWatched writes this value into
 * the item's watch time.
 */
package cn.callalin.android.busybox.lib.d;

import android.database.Cursor;

import cn.callalin.android.core.db.CursorMapper;

class ItemTimestampReader implements CursorMapper<Long> {
    final BadgeManager owner;

    ItemTimestampReader(BadgeManager owner) {
        this.owner = owner;
    }

    @Override
    public Long mapCursor(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndex("show_timestamp"));
    }
}
