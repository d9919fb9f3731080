/*
 * Runs on the activity's handler after a remark has been submitted, adding the returned remark to
 * the visible list and to a shared per-comment cache. A null page does nothing at all. A page with
 * no top remark only clears the input box and moves the list selection.
 */
package cn.callalin.android.comment;

import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.entity.RemarkEntity;
import cn.callalin.android.comment.view.MCCommentView;

import java.util.ArrayList;
import java.util.List;

class AppendRemarkTask implements Runnable {
    final RemarkFetchCallback callback;
    final CommentPageData entity;

    AppendRemarkTask(RemarkFetchCallback callback, CommentPageData entity) {
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public void run() {
        if (entity != null) {
            callback.task.activity.inputEdit.setText("");
            callback.task.activity.listView.setSelection(callback.task.activity.listView.getBottom());
            RemarkEntity remark = entity.getTopRemark();
            if (remark != null) {
                callback.task.activity.hideKeyboard(callback.task.activity.inputEdit);
                // Appending to remarks before touching the adapter matters: getCount reads this
                // list's size, so the new row appears on first attachment or on the next
                // notifyDataSetChanged.
                callback.task.activity.remarks.add(remark);

                if (callback.task.activity.adapter == null) {
                    callback.task.activity.adapter = new RemarkListAdapter(callback.task.activity);
                    callback.task.activity.listView.setAdapter(callback.task.activity.adapter);
                } else {
                    callback.task.activity.adapter.notifyDataSetChanged();
                }

                // 缓存中每条评论最多保留 3 条回复
                List<RemarkEntity> remarks = MCCommentView.remarkCache.get(remark.getCommentId());
                if (remarks == null) {
                    remarks = new ArrayList<RemarkEntity>();
                    remarks.add(remark);
                    MCCommentView.remarkCache.put(remark.getCommentId(), remarks);
                } else {
                    // A full list drops its last entry before appending, so a cached [a, b, c]
                    // followed by a new d becomes [a, b, d].
                    if (remarks.size() >= 3) {
                        remarks.remove(remarks.size() - 1);
                    }
                    remarks.add(remark);
                }
            }
        }
    }
}
