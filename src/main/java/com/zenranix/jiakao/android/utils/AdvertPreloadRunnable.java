/*
 * Reads the more_advert_list config value as a JSON array and passes each entry's non-blank image
 * URL to JiaKaoMiscUtils.saveToCache.
 */
package com.zenranix.jiakao.android.utils;

import cn.callalin.android.core.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

//广告预加载图片
final class AdvertPreloadRunnable implements Runnable {
    AdvertPreloadRunnable() {
    }

    @Override
    public void run() {
        String imageListJson = (String) AppConfig.getConfigValue("more_advert_list");

        // An exception here, such as unparsable JSON or an entry that is not an object, is printed
        // and ends the loop, so later images are skipped.
        try {
            JSONArray imageList = new JSONArray(imageListJson);

            for (int i = 0; i < imageList.length(); ++i) {
                JSONObject cur = imageList.optJSONObject(i);
                String imgUrl = cur.optString("image");
                if (JiaKaoMiscUtils.isNotBlank(imgUrl)) {
                    JiaKaoMiscUtils.saveToCache(imgUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
