/*
 * Entry in AdvertScheduler's DelayQueue. It holds the space id, a target time in epoch
 * milliseconds and the size bounds. It reports its remaining delay against the system clock,
 * orders by target time, and runs the synchronous AdvertRequester load when taken.
 */
package cn.callalin.android.sdk.advert.request;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

class DelayedRequest implements Delayed {

    private int requestId;
    private long time;
    private int maxHeight;
    private int maxWidth;

    /**
     * 构造新的请求任务。
     *
     * @param requestId 广告位ID
     * @param time      提交加载的时间
     * @param maxHeight 可占用最大高度
     * @param maxWidth  可占用最大宽度
     */
    DelayedRequest(int requestId, long time, int maxHeight, int maxWidth) {
        this.requestId = requestId;
        this.time = time;
        this.maxHeight = maxHeight;
        this.maxWidth = maxWidth;
    }

    /**
     * An earlier time sorts first. Any Delayed that is not a DelayedRequest compares as equal.
     */
    public int compareWith(Delayed o) {
        int result = 0;
        if (o instanceof DelayedRequest) {
            long otherTime = ((DelayedRequest) o).time;
            if (time < otherTime) {
                result = -1;
            } else if (time > otherTime) {
                result = 1;
            }
        }
        return result;
    }

    /**
     * 同步加载广告数据
     *
     * @return 广告数据 AdvertData 对象，或 null
     */
    public AdvertData load() {
        return AdvertRequester.requestAdvert(requestId, maxHeight, maxWidth);
    }

    /**
     * 设置提交加载时间
     *
     * @param time 时间，单位：毫秒数
     */
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * 获取广告位 ID。
     *
     * @return 广告位 ID
     */
    public int getRequestId() {
        return requestId;
    }

    @Override
    public int compareTo(Delayed o) {
        return compareWith(o);
    }

    @Override
    public long getDelay(TimeUnit unit) {
        // The delay turns zero or negative once time has passed, which is when DelayQueue.take
        // releases the entry. For example, a time of 5000 at now 4200 gives 800 ms.
        long now = System.currentTimeMillis();
        return unit.convert(time - now, TimeUnit.MILLISECONDS);
    }

}
