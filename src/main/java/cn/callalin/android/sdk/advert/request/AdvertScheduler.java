/*
 * Defers ad loads through a process-wide DelayQueue. submit registers a callback and either queues
 * the space delayMillis ahead or resets the time of a request already queued for it, so repeated
 * submits for a queued space still lead to one load. A daemon worker takes due requests, loads
 * them through DelayedRequest.load, and passes the result or error text to every callback
 * registered for that space. Each callback is removed after it fires.
 */
package cn.callalin.android.sdk.advert.request;

import cn.callalin.android.core.utils.StringUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.DelayQueue;

/**
 * 广告任务调度器。
 */
public class AdvertScheduler implements Runnable {

    private static AdvertScheduler instance;

    /**
     * Delay applied to each submit, 1000 ms unless setDelayMillis changes it. A change affects
     * only later submits.
     */
    private long delayMillis = 1000;
    /**
     * A copy-on-write list lets handleRequest remove callbacks while iterating, and lets submit
     * add callbacks from other threads during that loop.
     */
    private List<AdvertCallback> callbacks = new CopyOnWriteArrayList<AdvertCallback>();
    private DelayQueue<DelayedRequest> queue = new DelayQueue<DelayedRequest>();
    private volatile boolean running = true;
    // 任务线程
    private Thread worker = new Thread(this, "ad_thread");

    /**
     * The worker is a daemon, so it does not keep the process alive. It starts as soon as the
     * instance is created.
     */
    private AdvertScheduler() {
        worker.setDaemon(true);
        worker.start();
    }

    /**
     * 返回 AdvertScheduler 实例。
     */
    public static AdvertScheduler getInstance() {
        if (instance == null) {
            instance = new AdvertScheduler();
        }
        return instance;
    }

    /**
     * 处理请求。
     */
    private void handleRequest(DelayedRequest request) {
        // data stays null if loading throws. error then holds the exception message, or the
        // exception's toString when the message is empty.
        AdvertData data = null;
        String error = null;
        try {
            data = request.load();
        } catch (Exception e) {
            e.printStackTrace();
            error = e.getMessage();
            if (StringUtils.isEmpty(error)) {
                error = e.toString();
            }
        }
        // Each callback for this space gets exactly one call, onLoaded or onFailed. A null result
        // without an exception gives onFailed(null).
        for (AdvertCallback callback : callbacks) {
            if (callback.getRequestId() == request.getRequestId()) {
                if (data != null) {
                    callback.onLoaded(data);
                } else {
                    callback.onFailed(error);
                }
                // Removal makes callbacks one-shot, so a later submit has to register again.
                callbacks.remove(callback);
            }
        }
    }

    /**
     * 计算下一次调度时间。
     */
    private long computeNextTime() {
        return System.currentTimeMillis() + delayMillis;
    }

    /**
     * 提交任务。
     *
     * @param requestId 广告位 ID
     * @param maxHeight 广告位允许的最大高度
     * @param maxWidth  广告位允许的最大宽度
     * @param callback  任务完成或失败时的回调接口
     */
    public synchronized void submit(final int requestId, int maxHeight, int maxWidth, AdvertCallback callback) {
        // The callback is added even when a request for the space is already queued, so one load
        // notifies every caller.
        callbacks.add(callback);
        boolean submited = false;
        for (DelayedRequest request : queue) {
            if (request.getRequestId() == requestId) {
                // 重置上一次提交的时间
                request.setTime(computeNextTime());
                submited = true;
                break;
            }
        }
        if (!submited) {
            DelayedRequest request = new DelayedRequest(requestId,
                    computeNextTime(), maxHeight, maxWidth);
            queue.offer(request);
        }
    }

    /**
     * 设置延迟请求广告的时间。
     *
     * @param delayMillis 毫秒数
     */
    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    /**
     * 线程处理 handle 请求。
     */
    @Override
    public void run() {
        while (running) {
            try {
                // Blocks until the earliest request's time has passed.
                DelayedRequest request = queue.take();
                handleRequest(request);
            } catch (Exception e) {
                e.printStackTrace();
                // A short pause after an error, such as one thrown by a callback, keeps a
                // repeating failure from spinning the loop.
                StringUtils.sleep(100);
            }
        }
    }

}
