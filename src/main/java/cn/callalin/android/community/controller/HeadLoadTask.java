/*
 * Fetches the activity header for the host's board and keeps it on the host. It replaces the
 * stored copy through the host's dao, then binds the header to the views on the UI thread via
 * HeadUiTask.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.api.data.HuoDongHead;
import cn.callalin.android.community.api.exception.ApiException;
import cn.callalin.android.community.api.exception.HttpException;
import cn.callalin.android.community.api.exception.InternalException;

class HeadLoadTask implements Runnable {
    final HuoDongHeaderController host;
    HeadLoadTask(HuoDongHeaderController host) {
        this.host = host;
    }
    @Override
    public void run() {
        try {
            HuoDongHead head = host.api.fetchActivityHead(host.boardId);
            // A null head leaves the host field, the store and the views unchanged; the three API
            // exception types are only printed.
            if(head != null) {
                host.huoDong = head;
                host.dao.replace(head);
                host.activity.runOnUiThread(new HeadUiTask(this, head));
            }
        } catch (InternalException e) {
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
