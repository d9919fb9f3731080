/*
 * Background job started by TopicCommentController.saveReplies. It parses a comment's reply JSON,
 * updates the matching CommentData that the adapter holds, stores the trimmed replies and counts
 * through CommentDao, then posts NotifyReplyTask so the list redraws. Nothing changes when the
 * comment is not in the adapter or the JSON is empty.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.CommentDao;
import cn.callalin.android.community.db.data.CommentData;
import cn.callalin.android.community.db.data.CommentReplyData;
import cn.callalin.android.community.db.entity.ReplyEntity;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

class SaveReplyTask implements Runnable {
    final TopicCommentController controller;
    final long commentId;
    final String replyJson;

    SaveReplyTask(TopicCommentController controller, long commentId, String replyJson) {
        this.controller = controller;
        this.commentId = commentId;
        this.replyJson = replyJson;
    }

    @Override
    public void run() {
        try {
            CommentData commentData = controller.findComment(commentId);
            if (commentData != null && StringUtils.isNotEmpty(replyJson)) {
                List<ReplyEntity> list = JSON.parseArray(replyJson, ReplyEntity.class);
                // The reply count is the full parsed count, but only the first three replies are
                // kept. For example, 5 replies give a count of 5, a more-count of 2 and a list of
                // 3.
                commentData.setReplyCount(list.size());
                if (list.size() > 3) {
                    commentData.setMoreReplyCount(list.size() - 3);
                    list = list.subList(0, 3);
                }
                List<CommentReplyData> replyDatas = new ArrayList<CommentReplyData>();
                for (ReplyEntity replyEntity : list) {
                    replyDatas.add(CommentReplyData.from(replyEntity));
                }
                commentData.setReplyList(replyDatas);
                // The stored JSON is the trimmed list, not the original text.
                CommentDao.getInstance().updateReplies(commentId, JSON.toJSONString(list), commentData.getReplyCount(), commentData.getMoreReplyCount());
                AppConfig.post(new NotifyReplyTask(this));
            }
        } catch (Exception e) {
            // Any failure, such as bad JSON, is only printed, and no redraw is posted.
            e.printStackTrace();
        }
    }
}
