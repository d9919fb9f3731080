/*
 * Maps a cursor row to its notification_type integer, which BadgeManager reads per item_id and
 * compares with BadgeType.NO's ordinal.
 */
package cn.callalin.android.busybox.lib.d;

import android.database.Cursor;

import cn.callalin.android.core.db.CursorMapper;

class ItemBadgeTypeReader implements CursorMapper<Integer> {
    final BadgeManager owner;

    ItemBadgeTypeReader(BadgeManager owner) {
        this.owner = owner;
    }

    @Override
    public Integer mapCursor(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndex("notification_type"));
    }
}
