/*
 * On its own thread, reports one click or download outcome to the video counter endpoint, with
 * success as true or false and the key chosen by video type. The response body is not used.
 */
package com.zenranix.jiakao.android.utils;

import cn.callalin.android.core.utils.AppInfoParams;

// 点击、下载次数更新线程
final class UpdateCounterThread extends Thread {
    final boolean success;
    final SubjectUtils.VideoType videoType;

    UpdateCounterThread(boolean success, SubjectUtils.VideoType videoType) {
        this.success = success;
        this.videoType = videoType;
    }

    @Override
    public void run() {
        try {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append("http://res.videoservice.example/api/open/update-counter.htm?");
            urlBuilder.append("success=").append(success);
            // Any value other than SUBJECT_TOW_VIDEO reports under kemusan.
            if (videoType == SubjectUtils.VideoType.SUBJECT_TOW_VIDEO) {
                urlBuilder.append("&key=kemuer");
            } else {
                urlBuilder.append("&key=kemusan");
            }
            AppInfoParams.appendParams(urlBuilder, "4.3", null, true, null);
            JiaKaoHttpUtils.get(urlBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
