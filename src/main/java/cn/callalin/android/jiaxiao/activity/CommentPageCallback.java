/*
 * Handles the result of one comment page request for CommentActivity. It updates the view state,
 * the next page number, and the allLoaded and requesting flags that ScrollLoadListener checks
 * before loading more. Every outcome clears requesting, so a failed request does not block later
 * loads.
 */
package cn.callalin.android.jiaxiao.activity;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.api.CommentListCallback;
import cn.callalin.android.jiaxiao.entity.CommentEntity;
import cn.callalin.android.jiaxiao.storage.DataHelper;

import java.util.List;

class CommentPageCallback implements CommentListCallback {
    final CommentActivity activity;
    /**
     * Handed unchanged to showComments together with the received comments.
     */
    final boolean reset;

    CommentPageCallback(CommentActivity activity, boolean reset) {
        this.activity = activity;
        this.reset = reset;
    }

    @Override
    public void onNoNetwork() {
        if (activity.isListEmpty()) {
            activity.setState(2);
        }
        activity.requesting = false;
        activity.refreshCount();
    }

    @Override
    public void onComments(List<CommentEntity> comments) {
        if (StringUtils.isNotEmpty(comments)) {
            activity.setState(0);
            activity.showComments(comments, reset);
        } else {
            // An empty reply shows state 1 only when nothing is listed yet or this was page 1, so
            // an empty later page leaves the existing rows visible.
            if (activity.isListEmpty() || activity.page == 1) {
                activity.setState(1);
            }
            activity.refreshCount();
            activity.allLoaded = true;
        }
        // Runs after both branches, so page can still advance after an empty reply if hasMorePages
        // reports more against the static CommentEntity.total.
        if (DataHelper.hasMorePages(activity.page, CommentEntity.total, 10)) {
            activity.page++;
        } else {
            activity.allLoaded = true;
            activity.refreshCount();
        }
        activity.requesting = false;
    }

    @Override
    public void onError(String error) {
        if (activity.isListEmpty()) {
            activity.setState(1);
        }
        activity.requesting = false;
        activity.refreshCount();
    }
}
