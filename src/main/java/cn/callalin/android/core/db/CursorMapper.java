/*
 * Turns the row a cursor currently points at into one object.
 */
package cn.callalin.android.core.db;

import android.database.Cursor;

public interface CursorMapper<T> {

    T mapCursor(Cursor cursor);
}
