/*
 * Waits two seconds, then looks in queue for the first DelayedRequest with requestId 2. It removes
 * that request and puts it back due one second later. Nothing happens if no match is found, and
 * any exception, including one from a null queue, is only printed.
 */
package cn.callalin.android.sdk.advert.request;

import java.util.concurrent.DelayQueue;

final class RetryThread extends Thread {

    DelayQueue queue;

    RetryThread() {
        super();
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2 * 1000);
            DelayedRequest request = null;
            for (Object o : queue) {
                DelayedRequest candidate = (DelayedRequest) o;
                if (candidate.getRequestId() == 2) {
                    request = candidate;
                    break;
                }
            }
            if (request != null) {
                queue.remove(request);
                request.setTime(System.currentTimeMillis() + 1 * 1000);
                queue.put(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
