/*
 * Maps a cursor row to its notification_type integer; BadgeManager reads only the first t_module
 * row through it for the module-wide badge type.
 */
package cn.callalin.android.busybox.lib.d;

import android.database.Cursor;

import cn.callalin.android.core.db.CursorMapper;

class ModuleBadgeTypeReader implements CursorMapper<Integer> {
    final BadgeManager owner;

    ModuleBadgeTypeReader(BadgeManager owner) {
        this.owner = owner;
    }

    @Override
    public Integer mapCursor(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndex("notification_type"));
    }
}
