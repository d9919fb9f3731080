package cn.callalin.android.jiaxiao.remote;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.jiaxiao.api.CommentCallback;
import cn.callalin.android.jiaxiao.api.CommentListCallback;
import cn.callalin.android.jiaxiao.api.ScoreCallback;

/**
 * Sends exam and review requests. Each method packs its arguments into a task and queues it with
 * AppConfig.execute, so every call returns at once and results arrive only through the supplied
 * callback.
 */
public class RemoteExamApi {

    public void fetchPagedAsync(final String param, final int page, final int pageSize,
                                final CommentListCallback callback) {
        AppConfig.execute(new FetchPagedTask(this, param, page, pageSize, callback));
    }

    public void sendDetailsAsync(final int type, final String param1, final String param2,
                                 final boolean flag1, final boolean flag2, final int[] params,
                                 final CommentCallback callback) {
        // param1 and param2 become SendDetailsTask's token and checksum, and params becomes its
        // ratings array.
        AppConfig.execute(new SendDetailsTask(this, type, param1, param2, flag1, flag2, params, callback));
    }

    public void sendStatusAsync(final int type, final String param1, final int page,
                                final boolean flag, final int pageSize,
                                final CommentListCallback callback) {
        // flag moves ahead of page and pageSize here to match SendStatusTask's constructor order;
        // swapping them would compile only if the types also lined up.
        AppConfig.execute(new SendStatusTask(this, type, param1, flag, page, pageSize, callback));
    }

    public void fetchItemAsync(final long value, final ScoreCallback callback) {
        AppConfig.execute(new FetchItemTask(this, value, callback));
    }
}
