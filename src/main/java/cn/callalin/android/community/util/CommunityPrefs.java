/*
 * Reads and writes the app-private SharedPreferences file community_data: boolean flags, today's
 * topic count, the system message dot setting and a date stamp that limits the table wipe to one
 * per calendar day. Every write uses commit, which saves synchronously and blocks the caller until
 * done. clearDbOnNewDay compares today's yyyy-MM-dd string with the stored one and wipes the
 * cached DAO tables when they differ.
 */
package cn.callalin.android.community.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.callalin.android.community.db.BoardDao;
import cn.callalin.android.community.db.CommentDao;
import cn.callalin.android.community.db.FavorDao;
import cn.callalin.android.community.db.JingHuaDao;
import cn.callalin.android.community.db.MessageDao;
import cn.callalin.android.community.db.ReplyDao;
import cn.callalin.android.community.db.ReplyMessageDao;
import cn.callalin.android.community.db.TopicConfigDao;
import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.ZanRecordDao;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

import java.util.Date;

/**
 * 社区SharePreferences工具类
 */
public class CommunityPrefs {

    public static void clearDbOnNewDay() {
        String today = StringUtils.formatDate(new Date(), "yyyy-MM-dd");
        if (StringUtils.notEqualsSafe(today, getPrefs().getString("clearDbDate", ""))) {
            // The date is stored only if every clear call returned without throwing, so a wipe
            // that failed part way is tried again on the next call.
            if (clearAllDbTables()) {
                getPrefs().edit().putString("clearDbDate", today).commit();
            }
        }
    }

    /**
     * Missing keys read as false, and this class never writes false to a flag, so setFlag acts as
     * a one-way switch.
     */
    public static boolean getFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * 将标记设为true
     */
    public static void setFlag(String key) {
        getPrefs().edit().putBoolean(key, true).commit();
    }

    /**
     * 设置今日话题数量
     */
    public static void setTodayTopicCount(int count) {
        getPrefs().edit().putInt("todayTopicCount", count).commit();
    }

    public static void setShowSystemMessageDot(boolean show) {
        getPrefs().edit().putBoolean("showSystemMessageDot", show).commit();
    }

    /**
     * 是否显示系统消息提示点
     */
    public static boolean isShowSystemMessageDot() {
        return getPrefs().getBoolean("showSystemMessageDot", false);
    }

    /**
     * 获取话题数量
     */
    public static int getTodayTopicCount() {
        return getPrefs().getInt("todayTopicCount", 0);
    }

    /**
     * 清空所有表
     * @return 全部清空成功返回true
     */
    private static boolean clearAllDbTables() {
        // An exception from any DAO skips the remaining ones, leaves the earlier tables already
        // cleared, and is printed instead of rethrown, so done stays false.
        boolean done = false;
        try {
            BoardDao.getInstance().clear();
            CommentDao.getInstance().clear();
            FavorDao.getInstance().clear();
            JingHuaDao.getInstance().clear();
            ReplyDao.getInstance().clear();
            ReplyMessageDao.getInstance().clear();
            // MessageDao is only stripped of system messages, so other messages survive the daily
            // wipe.
            MessageDao.getInstance().clearSystemMessages();
            TopicConfigDao.getInstance().clear();
            TopicDao.getInstance().clear();
            ZanRecordDao.getInstance().clear();
            done = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return done;
    }

    private static SharedPreferences getPrefs() {
        return AppConfig.getApplication().getSharedPreferences("community_data", Context.MODE_PRIVATE);
    }
}
