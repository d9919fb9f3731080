/*
 * Static data access for stored popup messages in the SQLite tables message_center and
 * message_record, all through one lazily built MessageDbHelper. Rows in message_center hold the
 * message JSON, display window, frequency limits and counters, and message_record gains a row each
 * time a message is shown. Display code calls recordShow, incrementShowCount and
 * updateLastShowTime on each show. Those values drive the choice and frequency cap in
 * findNextMessageId and the order and dates in getMessageList and getRecentRecords. Read methods
 * turn rows into org.json objects for the page bridge, and flags 0 marks a message as unread.
 */
package cn.callalin.android.core.message_popup;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageDatabase {
    /**
     * Created on first use and reused; it is reached only through getDatabase, whose lock covers
     * its creation.
     */
    private static MessageDbHelper helper;

    /**
     * Returns the new row id, or -1 if SQLite rejects the insert.
     */
    static long insertMessage(ContentValues contentValues) {
        return getDatabase().insert("message_center", null, contentValues);
    }

    /**
     * Returns {"idlist": [...]} with the ids of undeleted messages, most recently shown first; an
     * empty page still yields an empty idlist.
     */
    public static JSONObject getMessageIdList(int pageIndex, int pageSize) {
        JSONObject result = new JSONObject();
        JSONArray ids = new JSONArray();
        // The offset is (pageIndex - 1) * pageSize, so page 3 of 20 gives "limit 40,20", which is
        // rows 41 to 60.
        Cursor qry = MessageDatabase.getDatabase().rawQuery("select msg_id from message_center where is_delete is null order by last_show_time desc limit " + ((pageIndex - 1) * pageSize) + "," + pageSize, null);
        while (qry.moveToNext()) {
            ids.put(qry.getString(0));
        }
        try {
            result.put("idlist", ids);
            return result;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return result;
        }
    }

    public static void deleteExpired() {
        // Removes every row whose expired_time is before the current time in milliseconds; a null
        // expired_time never compares as less, so such rows stay.
        Log.i("info", "delete count: " + getDatabase().delete("message_center", "expired_time<?", new String[]{"" + System.currentTimeMillis()}));
    }

    /**
     * Close errors are printed and swallowed, so callers can close in finally blocks without extra
     * handling.
     */
    private static void closeCursor(Cursor cr) {
        if (cr != null) {
            try {
                cr.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void markRead(String nid) {
        // flags 1 means read; hasUnread counts only rows with flags 0.
        getDatabase().execSQL("update message_center set flags=1 where msg_id is ?", new Object[]{nid});
    }

    /**
     * Builds the message box list with one JSON object per undeleted row, holding nid, type,
     * showstyle, datetime, title, summary, icon and the parsed content and action.
     */
    public static JSONArray getMessageList(int pageIndex, int pageSize) {
        JSONArray data = new JSONArray();
        Cursor qry = getDatabase().rawQuery("select * from message_center where is_delete is null order by last_show_time desc limit " + ((pageIndex - 1) * pageSize) + "," + pageSize, null);
        while (qry.moveToNext()) {
            String nid = qry.getString(qry.getColumnIndex("msg_id"));
            String type = qry.getString(qry.getColumnIndex("msg_type"));
            String showstyle = qry.getString(qry.getColumnIndex("show_style"));
            String title = qry.getString(qry.getColumnIndex("title"));
            String summary = qry.getString(qry.getColumnIndex("summary"));
            String icon = qry.getString(qry.getColumnIndex("icon"));
            long lastShowTime = qry.getLong(qry.getColumnIndex("last_show_time"));
            String createTime = qry.getString(qry.getColumnIndex("server_create_time"));
            String contentStr = qry.getString(qry.getColumnIndex("content"));
            String actionStr = qry.getString(qry.getColumnIndex("action"));
            JSONObject item = new JSONObject();
            try {
                // If content or action is not valid JSON, the row is left out, the exception is
                // printed and the loop goes on.
                JSONObject content = new JSONObject(contentStr);
                JSONObject action = new JSONObject(actionStr);
                item.put("nid", nid);
                item.put("type", type);
                item.put("showstyle", showstyle);
                Log.i("info", "get all msg---type: " + type + " lastShow: " + lastShowTime + " createTime: " + createTime);
                // A message that has been shown is dated by its last show time; one never shown
                // uses the server create time text as stored.
                if (lastShowTime > 0) {
                    item.put("datetime", StringUtils.formatDate(new Date(lastShowTime), "yyyy-MM-dd HH:mm:ss"));
                } else {
                    // A ziphtml message that has never been shown is left out of the list
                    // entirely.
                    if ("ziphtml".equals(type)) {
                        continue;
                    }
                    item.put("datetime", createTime);
                }
                item.put("title", title);
                item.put("summary", summary);
                item.put("icon", icon);
                item.put("content", content);
                item.put("action", action);
                data.put(item);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        closeCursor(qry);
        return data;
    }

    /**
     * Returns {"result": true, "data": {...}} for a found message. It returns an empty object when
     * nid is empty, when no row matches or when the row's JSON will not parse.
     */
    public static JSONObject getMessageDetail(String nid) {
        JSONObject result = new JSONObject();
        if (StringUtils.isNotEmpty(nid)) {
            Cursor qry = getDatabase().rawQuery("select * from message_center where msg_id is ?;", new String[]{nid});
            // moveToLast means that if several rows share the msg_id, the last one returned is
            // used.
            if (qry.moveToLast()) {
                String nid2 = qry.getString(qry.getColumnIndex("msg_id"));
                String type = qry.getString(qry.getColumnIndex("msg_type"));
                String showstyle = qry.getString(qry.getColumnIndex("show_style"));
                String title = qry.getString(qry.getColumnIndex("title"));
                String summary = qry.getString(qry.getColumnIndex("summary"));
                String icon = qry.getString(qry.getColumnIndex("icon"));
                String createtime = qry.getString(qry.getColumnIndex("server_create_time"));
                String contentStr = qry.getString(qry.getColumnIndex("content"));
                String actionStr = qry.getString(qry.getColumnIndex("action"));
                try {
                    JSONObject data = new JSONObject();
                    JSONObject content = new JSONObject(contentStr);
                    JSONObject action = new JSONObject(actionStr);
                    data.put("nid", nid2);
                    data.put("type", type);
                    data.put("showstyle", showstyle);
                    data.put("datetime", createtime);
                    data.put("title", title);
                    data.put("summary", summary);
                    data.put("icon", icon);
                    data.put("content", content);
                    data.put("action", action);
                    result.put("result", true);
                    result.put("data", data);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    closeCursor(qry);
                }
            }
        }
        return result;
    }

    public static void markAllRead() {
        // Changes only unread rows; rows already read or with null flags are untouched.
        getDatabase().execSQL("update message_center set flags=1 where flags=0");
    }

    /**
     * Deletes one message by id; when nid is null or empty it clears the whole message_center
     * table instead.
     */
    public static void deleteMessage(String nid) {
        if (StringUtils.isNotEmpty(nid)) {
            Log.i("info", "deleteMessage: " + getDatabase().delete("message_center", "msg_id is ?", new String[]{nid}));
            return;
        }
        Log.i("info", "deleteMessage: " + getDatabase().delete("message_center", null, null));
    }

    /**
     * True when at least one row has flags 0.
     */
    public static boolean hasUnread() {
        Cursor cursor = getDatabase().rawQuery("select msg_id from message_center where flags=0", null);
        Log.i("info", "count: " + cursor.getCount());
        boolean hasUnread = cursor.getCount() > 0;
        closeCursor(cursor);
        return hasUnread;
    }

    /**
     * Picks the row id of the next message to show, or -1 when none qualifies. Candidates must
     * have start_time and end_time around now and a show_style other than notification. Among them
     * it takes the least-shown one still under its frequency cap.
     */
    static long findNextMessageId() {
        long result = -1;
        long currentTime = System.currentTimeMillis();
        Cursor cursor = getDatabase().rawQuery("select _id,frequency_days,frequency_times,msg_id from message_center where start_time<" + currentTime + " and end_time>" + currentTime + " and show_style is not ? order by show_count asc", new String[]{"notification"});
        // Each row sets result to its id and resets it to -1 if capped, so the loop stops at the
        // first uncapped row.
        while (cursor.moveToNext() && result == -1) {
            result = cursor.getLong(0);
            int frequencyDays = cursor.getInt(1);
            int frequencyTimes = cursor.getInt(2);
            String msgId = cursor.getString(3);
            // A cap applies only when both values are positive; otherwise the message is always
            // eligible.
            if (frequencyDays > 0 && frequencyTimes > 0) {
                // count shows since midnight of the first day of the frequency window
                Calendar instance = Calendar.getInstance();
                // Fields 5, 11 and 12 are Calendar DATE, HOUR_OF_DAY and MINUTE. With
                // frequencyDays 3 on a Wednesday at 15:40, the window starts on Monday at 00:00,
                // with seconds and milliseconds left at their current values.
                instance.add(5, -(frequencyDays - 1));
                instance.set(11, 0);
                instance.set(12, 0);
                Cursor qry = getDatabase().rawQuery("select count(*) from message_record where show_time >" + instance.getTimeInMillis() + " and msg_id =?", new String[]{String.valueOf(msgId)});
                // With frequencyTimes 2, two records since the window start mark the message as
                // capped, and the next row is tried.
                if (qry.moveToNext() && qry.getInt(0) >= frequencyTimes) {
                    result = -1;
                }
                closeCursor(qry);
            }
        }
        closeCursor(cursor);
        return result;
    }

    /**
     * Returns the link that a tap on the message should open. It returns "" when no row matches,
     * when the type is not handled or when the JSON does not parse.
     */
    public static String getClickUrl(String nid) {
        String url = "";
        Cursor cursor = getDatabase().rawQuery("select * from message_center where msg_id is ?;", new String[]{String.valueOf(nid)});
        if (cursor.moveToNext()) {
            String type = cursor.getString(cursor.getColumnIndex("msg_type"));
            String contentStr = cursor.getString(cursor.getColumnIndex("content"));
            String actionStr = cursor.getString(cursor.getColumnIndex("action"));
            try {
                JSONArray arr;
                JSONObject content = new JSONObject(contentStr);
                // action.ok.clickurl is the fallback for every handled type.
                JSONObject clickurl = new JSONObject(actionStr).optJSONObject("ok");
                // For applet messages, content.data is itself a JSON array string, and the
                // clickurl of its first element wins.
                if ("applet".equals(type)) {
                    String data = content.optString("data");
                    if (StringUtils.isNotEmpty(data)) {
                        arr = new JSONArray(data);
                    } else {
                        arr = null;
                    }
                    if (arr != null) {
                        JSONObject clickurl2 = arr.optJSONObject(0);
                        if (clickurl2 != null) {
                            url = clickurl2.optString("clickurl");
                        }
                    }
                    if (StringUtils.isEmpty(url) && clickurl != null) {
                        url = clickurl.optString("clickurl");
                    }
                } else if ("text".equals(type) || "html".equals(type)) {
                    if (clickurl != null) {
                        url = clickurl.optString("clickurl");
                    }
                } else if ("redirect".equals(type)) {
                    url = content.optString("data");
                    if (StringUtils.isEmpty(url) && clickurl != null) {
                        url = clickurl.optString("clickurl");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        closeCursor(cursor);
        return url;
    }

    /**
     * Builds a JSON string with two lists covering the last 7 days. noticeList holds received
     * messages with their receive time and flags as status. showList holds shows with their show
     * and receive times.
     */
    static String getRecentRecords() {
        Cursor qry = null;
        Calendar calendar = Calendar.getInstance();
        // Field 5 is Calendar DATE, so the cutoff is exactly seven days before now.
        calendar.add(5, -7);
        long timeInMillis = calendar.getTimeInMillis();
        JSONObject allData = new JSONObject();
        JSONArray noticeList = new JSONArray();
        JSONArray showList = new JSONArray();
        try {
            JSONObject record;
            qry = getDatabase().rawQuery("select msg_id,native_create_time,flags from message_center where native_create_time>" + timeInMillis, null);
            while (qry.moveToNext()) {
                record = new JSONObject();
                record.put("nid", qry.getString(0));
                record.put("receiveTime", StringUtils.formatDate(new Date(qry.getLong(1)), "yyyy-MM-dd HH:mm:ss"));
                record.put("status", qry.getInt(2));
                noticeList.put(record);
            }
            // The first cursor is closed here because qry is reused; the finally block closes
            // whichever cursor is current.
            closeCursor(qry);
            qry = getDatabase().rawQuery("select msg_id,show_time,receive_time from message_record where show_time>" + timeInMillis, null);
            while (qry.moveToNext()) {
                record = new JSONObject();
                record.put("nid", qry.getString(0));
                record.put("showTime", StringUtils.formatDate(new Date(qry.getLong(1)), "yyyy-MM-dd HH:mm:ss"));
                record.put("receiveTime", StringUtils.formatDate(new Date(qry.getLong(2)), "yyyy-MM-dd HH:mm:ss"));
                showList.put(record);
            }
            // If anything above throws, neither list is put, so the result can be "{}".
            allData.put("showList", showList);
            allData.put("noticeList", noticeList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(qry);
        }
        return allData.toString();
    }

    /**
     * Returns the message's title, or "" when no row matches.
     */
    public static String getTitle(String nid) {
        Cursor qry = getDatabase().rawQuery("select title from message_center where msg_id is ?;", new String[]{String.valueOf(nid)});
        String title = "";
        if (qry.moveToNext()) {
            title = qry.getString(0);
        } else {
            closeCursor(qry);
        }
        return title;
    }

    static long getMessageRowId(String messageId) {
        long result = -1;
        Cursor qry = getDatabase().rawQuery("select _id from message_center where msg_id = ?", new String[]{String.valueOf(messageId)});
        if (qry.moveToNext()) {
            // The id is read as an int and widened to long.
            result = (long) qry.getInt(0);
        }
        closeCursor(qry);
        return result;
    }

    /**
     * Synchronized so the shared helper is built only once when called from several threads.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        return getHelper().getWritableDatabase();
    }

    private static MessageDbHelper getHelper() {
        if (helper == null) {
            helper = new MessageDbHelper(AppConfig.getApplication());
        }
        return helper;
    }

    /**
     * Adds one to show_count, which findNextMessageId sorts by, then reads the value back only to
     * log it.
     */
    static void incrementShowCount(String messageId) {
        getDatabase().execSQL("update message_center set show_count=show_count+1 where msg_id = ?", new Object[]{String.valueOf(messageId)});
        Cursor qry = getDatabase().rawQuery("select show_count from message_center where msg_id = ?", new String[]{String.valueOf(messageId)});
        if (qry.moveToNext()) {
            Log.i("info", "updateShowCount:  " + qry.getInt(0) + "   msgId: " + messageId);
        }
    }

    static void updateLastShowTime(String messageId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stores the current time in milliseconds; getMessageList then sorts by it and uses it as
        // the message's date.
        getDatabase().execSQL("update message_center set last_show_time=" + currentTimeMillis + " where msg_id = ?", new Object[]{String.valueOf(messageId)});
        Cursor qry = getDatabase().rawQuery("select last_show_time from message_center where msg_id = ?", new String[]{String.valueOf(messageId)});
        if (qry.moveToNext()) {
            Log.i("info", "updateLastShowTime:  " + qry.getLong(0) + "   msgId: " + messageId);
        }
    }

    /**
     * Appends a message_record row with the show time and the message's native_create_time as its
     * receive time; nothing is written if the message is not in message_center. These rows feed
     * the frequency cap in findNextMessageId and the showList of getRecentRecords.
     */
    static void recordShow(String messageId) {
        Cursor qry = getDatabase().rawQuery("select native_create_time from message_center where msg_id = ?", new String[]{String.valueOf(messageId)});
        if (qry.moveToNext()) {
            long createTime = qry.getLong(0);
            ContentValues contentValues = new ContentValues();
            contentValues.put("msg_id", messageId);
            contentValues.put("show_time", Long.valueOf(System.currentTimeMillis()));
            contentValues.put("receive_time", Long.valueOf(createTime));
            Log.i("info", "inserte msg record: " + getDatabase().insert("message_record", null, contentValues) + " msgId: " + messageId);
        }
        closeCursor(qry);
    }
}
