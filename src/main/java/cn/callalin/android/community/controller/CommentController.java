/*
 * Loads one comment for a CommentActivity, first from its CommentDao row and, when needed, from
 * CommentApi, and it shows a delete confirmation dialog. refreshAsync and loadCachedAsync only
 * queue Runnables through AppConfig.execute. loadCachedComment and loadRemoteComment return
 * nothing; they report only by handing Runnables to AppConfig.post. Each task created here is
 * given this controller, so it can read the activity, callback, comment id and API for as long as
 * it runs.
 */
package cn.callalin.android.community.controller;

import android.widget.LinearLayout;

import cn.callalin.android.community.activity.CommentActivity;
import cn.callalin.android.community.api.CommentApi;
import cn.callalin.android.community.api.exception.ApiException;
import cn.callalin.android.community.api.exception.HttpException;
import cn.callalin.android.community.api.exception.InternalException;
import cn.callalin.android.community.db.CommentDao;
import cn.callalin.android.community.db.entity.CommentEntity;
import cn.callalin.android.community.view.ConfirmDialog;
import cn.callalin.android.community.view.DialogConfig;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;

public class CommentController {

    /**
     * CommentDao singleton: loadCachedComment reads it and loadRemoteComment writes to it.
     */
    private CommentDao commentDb;

    CommentActivity activity;
    CommentCallback callback;
    long commentId;
    CommentApi commentApi;

    public CommentController(CommentActivity activity, long commentId, CommentCallback callback) {
        this.activity = activity;
        this.commentId = commentId;
        this.callback = callback;
        this.commentApi = new CommentApi();
        this.commentDb = CommentDao.getInstance();
    }

    /**
     * Turns each failure into exactly one posted Runnable. The first matching instanceof test
     * wins, so a subclass must be tested above its parent, and anything unmatched falls to the
     * last branch.
     */
    private void handleError(Exception e) {
        if (e instanceof InternalException) {
            AppConfig.post(new InternalErrorReporter(this));
        } else if (e instanceof ApiException) {
            AppConfig.post(new ApiErrorReporter(this, e));
        } else if (e instanceof HttpException) {
            AppConfig.post(new NetworkErrorCallback(this));
        } else {
            AppConfig.post(new UnknownErrorCallback(this));
        }
    }

    final void
    loadCachedComment() {
        final CommentEntity entity = commentDb.findById(commentId);
        // A cached entity is posted even when its content is blank, and in that case the remote
        // load below still runs afterwards.
        if (entity != null) {
            AppConfig.post(new CommentAddTask(this, entity));
        }
        // The network is used only when there is no row or its content is blank, so a cached
        // comment with text is not refreshed by this method.
        if (entity == null || StringUtils.isBlank(entity.getContent())) {
            loadRemoteComment();
        }
    }

    /**
     * Saving comes before posting, so the cache already holds the fetched entity when the update
     * runs. A throw from viewComment or save skips the post and goes to handleError instead.
     */
    final void loadRemoteComment() {
        try {
            CommentEntity entity = commentApi.viewComment(commentId);
            commentDb.save(entity);
            AppConfig.post(new CommentUpdateTask(this, entity));
        } catch (Exception e) {
            e.printStackTrace();
            handleError(e);
        }
    }

    public void confirmDelete() {

        // The dialog is 170dp tall and 20dp narrower than the screen. The left button confirms
        // (确定) and the right cancels (取消), and it asks "Are you sure you want to delete?" under
        // the title 提示 (notice).
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.height = StringUtils.dipToPx(170);
        dialogConfig.width = FileUtils.getDisplayMetrics().widthPixels - StringUtils.dipToPx(20);
        dialogConfig.leftText = "确定";
        dialogConfig.rightText = "取消";
        dialogConfig.message = "您确定要删除吗？";
        dialogConfig.title = "提示";
        // Both buttons are 120x35dp, and only the left one has a 20dp right margin, which keeps
        // the pair apart.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(StringUtils.dipToPx(120), StringUtils.dipToPx(35));
        lp1.rightMargin = StringUtils.dipToPx(20);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(StringUtils.dipToPx(120), StringUtils.dipToPx(35));
        dialogConfig.leftParams = lp1;
        dialogConfig.rightParams = lp2;
        ConfirmDialog dialog = new ConfirmDialog(this.activity, dialogConfig);
        dialog.setListener(new DialogCallback(this));
        dialog.show();
    }

    public void refreshAsync() {
        AppConfig.execute(new RefreshTask(this));
    }

    public void loadCachedAsync() {
        AppConfig.execute(new LoadCachedCommentTask(this));
    }

    void showMessage(String message) {
    }
}
