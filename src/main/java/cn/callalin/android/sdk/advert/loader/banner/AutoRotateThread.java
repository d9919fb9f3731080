/*
 * Rotates the banner's pages on a background thread. It blocks on pageLock until ImageLoadListener
 * reports the first image loaded, then loops: post SwitchPageTask for currentIndex, sleep that
 * item's show duration, advance. Other adverts wrap to 0 and keep rotating; advert id 52 stops
 * after the last item, and when the loop ends the finally block posts CloseAdTask if a listener is
 * set.
 */
package cn.callalin.android.sdk.advert.loader.banner;

import android.util.Log;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.request.AdvertItem;

import java.util.List;

class AutoRotateThread extends Thread {
    final BannerView banner;

    AutoRotateThread(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        try {
            synchronized (banner.pageLock) { // 确保首页图片加载完成
                banner.pageLock.wait();
            }
            Log.e("info", "AdvertView autoThread weak");
            Log.e("info", Thread.currentThread().getName());
            List<AdvertItem> list = banner.controller.advert.getAdverts();
            // Example with three items: index 2 becomes 3, then wraps to 0 unless the advert id is
            // 52, in which case 3 ends the loop.
            while (banner.currentIndex < list.size() && banner.currentIndex >= 0) {
                Log.e("info", "开始轮询啦");
                AppConfig.post(new SwitchPageTask(this));
                //获取广告对象
                AdvertItem child = list.get(banner.currentIndex);
                //获取该广告的展示时长
                long duration = child.getShowDuration();
                Log.e("info", "睡觉啦: " + duration);
                StringUtils.sleep(duration);
                ++banner.currentIndex;
                if(banner.controller.advert.getId() == 52){
                	continue;
                }
                if (banner.currentIndex >= list.size()) {
                    banner.currentIndex = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            Log.e("info", "结束啦 回调是否为空：" + (banner.controller.advert.getListener() == null));
            if (banner.controller.advert.getListener() != null) {
                AppConfig.post(new CloseAdTask(this));
            }
        }
    }

}
