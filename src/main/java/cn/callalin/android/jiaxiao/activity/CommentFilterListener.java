/*
 * Reacts to the comment filter radio group. Any change clears the list and reloads comments. The
 * flag passed to loadComments depends on whether the all-comments button is checked. A tracking
 * event records each choice.
 */
package cn.callalin.android.jiaxiao.activity;

import android.widget.RadioGroup;

import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.storage.DataHelper;

class CommentFilterListener implements RadioGroup.OnCheckedChangeListener {
    final CommentActivity activity;

    CommentFilterListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == ViewIds.comment_all) {
            // Stored on the activity first, because loadComments reads the same field as its first
            // argument.
            activity.refreshing = false;
            activity.resetList();
            activity.loadComments(activity.refreshing, true);
            DataHelper.trackEvent("学员点评页面-点击选择全部点评");
        } else {
            activity.refreshing = true;
            activity.resetList();
            activity.loadComments(activity.refreshing, true);
            DataHelper.trackEvent("学员点评页面-点击选择只看本校学员");
        }
    }
}
