/*
 * Controller for the topic detail page: it loads one topic, cache first and then network, and it
 * confirms and reports deletion. fetchAsync and loadCachedAsync queue tasks through
 * AppConfig.execute that call loadRemoteTopic or loadCachedTopic. Those methods never call the
 * TopicCallback directly; they post show or error Runnables through AppConfig.post. The error
 * tasks, show tasks and DeleteTopicTask read the package-visible activity, callback and topicApi
 * back through this controller.
 */
package cn.callalin.android.community.controller;

import android.widget.LinearLayout;

import cn.callalin.android.community.activity.TopicActivity;
import cn.callalin.android.community.api.TopicApi;
import cn.callalin.android.community.api.exception.ApiException;
import cn.callalin.android.community.api.exception.HttpException;
import cn.callalin.android.community.api.exception.InternalException;
import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.entity.TopicEntity;
import cn.callalin.android.community.view.ConfirmDialog;
import cn.callalin.android.community.view.DialogConfig;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;

/**
 * 帖子详情页面，控制器
 */
public class TopicDetailController {

    /**
     * TopicDao singleton used by loadRemoteTopic; loadCachedTopic calls TopicDao.getInstance()
     * again instead of reading this field.
     */
    private TopicDao topicDb;

    TopicActivity activity;
    TopicCallback callback;
    TopicApi topicApi;
    private long topicId;

    public TopicDetailController(TopicActivity activity, long topicId, TopicCallback callback) {
        this.activity = activity;
        this.topicId = topicId;
        this.callback = callback;
        this.topicApi = new TopicApi();
        this.topicDb = TopicDao.getInstance();
    }

    /**
     * Turns a failure into exactly one posted Runnable: InternalException gives code 500,
     * ApiException keeps its own code, HttpException gives 0, and anything else gives 500. The
     * first matching test wins, so a subclass must stay above its parent.
     */
    private void handleError(Exception e) {
        if (e instanceof InternalException) {
            AppConfig.post(new InternalErrorTask(this));
        } else if (e instanceof ApiException) {
            AppConfig.post(new ApiErrorTask(this, e));
        } else if (e instanceof HttpException) {
            AppConfig.post(new HttpErrorTask(this));
        } else {
            AppConfig.post(new UnknownErrorTask(this));
        }
    }

    final void loadCachedTopic() {
        TopicEntity entity = TopicDao.getInstance().getByTopicIdOnly(topicId);
        if (entity != null) {
            AppConfig.post(new TopicCacheShowTask(this, entity));
        }
        // The remote fetch runs whether or not a cached copy was found, so onLoaded can be reached
        // twice, with the cached data first and the fresh data second.
        loadRemoteTopic();
    }

    final void loadRemoteTopic() {
        try {
            TopicEntity entity = topicApi.getTopic(topicId);
            // The cache is updated before the page is told. If getTopic or update throws, no show
            // task is posted and handleError posts the error instead.
            topicDb.update(entity);
            AppConfig.post(new TopicRemoteShowTask(this, entity));
        } catch (Exception e) {
            e.printStackTrace();
            handleError(e);
        }
    }

    public void fetchAsync() {
        AppConfig.execute(new TopicFetchTask(this));
    }

    /**
     * 确认删除对话框
     */
    public void confirmDelete(long topicId) {

        // Uses the topicId argument, not the field. The dialog is 170dp tall and 20dp narrower
        // than the screen, with 确定 (confirm) on the left and 取消 (cancel) on the right.
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.height = StringUtils.dipToPx(170);
        dialogConfig.width = FileUtils.getDisplayMetrics().widthPixels - StringUtils.dipToPx(20);
        dialogConfig.leftText = "确定";
        dialogConfig.rightText = "取消";
        dialogConfig.message = "您确定要删除吗？";
        dialogConfig.title = "提示";
        // Both buttons are 120x35dp, and the 20dp right margin on the left one spaces the pair.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(StringUtils.dipToPx(120), StringUtils.dipToPx(35));
        lp1.rightMargin = StringUtils.dipToPx(20);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(StringUtils.dipToPx(120), StringUtils.dipToPx(35));
        dialogConfig.leftParams = lp1;
        dialogConfig.rightParams = lp2;
        ConfirmDialog dialog = new ConfirmDialog(activity, dialogConfig);
        // Deletion starts only from DeleteConfirmListener.onLeftClick; the right button leaves
        // everything unchanged.
        dialog.setListener(new DeleteConfirmListener(this, topicId));
        dialog.show();
    }

    public void loadCachedAsync() {
        AppConfig.execute(new TopicCacheLoadTask(this));
    }

    /**
     * Finishes the activity through finishWithDeleted and shows the 删除成功 (deleted) toast, the same
     * steps DeleteTopicTask takes after a successful request.
     */
    public void onDeleteSuccess(long topicId) {
        activity.finishWithDeleted();
        StringUtils.showToast("删除成功！");
    }
}
