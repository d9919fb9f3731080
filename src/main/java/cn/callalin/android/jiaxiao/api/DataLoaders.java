/*
 * Answers coach, school and school-image requests from DataCache alone, calling the callback at
 * once with whatever the cache returns. No network is involved, so onNoNetwork and onError are
 * never called.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.dao.DataCache;

/**
 * Easy loading of data, without HTTP fetch.
 */
public class DataLoaders {

    /**
     * Goes to onCachedCoaches, not onCoaches, so a callback can tell cached results from fetched
     * ones.
     */
    public static void loadCoaches(String coachKey, CoachListCallback callback) {
        callback.onCachedCoaches(DataCache.getInstance().queryCoaches(coachKey));
    }

    public static void loadSchoolData(String schoolKey, SchoolDataCallback callback) {
        callback.onSchoolData(DataCache.getInstance().getSchoolData(schoolKey));
    }

    public static void loadSchoolImages(String schoolKey, SchoolImageListCallback callback) {
        callback.onSchoolImages(DataCache.getInstance().querySchoolImages(schoolKey));
    }

}
