package cn.callalin.android.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.callalin.android.community.activity.CommentActivity;
import cn.callalin.android.community.activity.TopicActivity;

@RunWith(RobolectricTestRunner.class)
public class CommentReplyTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static long firstComment(long topicId) {
        return comments(topicId).getJSONObject(0).getLongValue("commentId");
    }

    private static JSONArray comments(long topicId) {
        return new Forum.Api().get("/api/open/comment/list.htm?topicId=" + topicId + "&onlyAuthor=false&desc=false&page=1")
                .getJsonObject().getJSONObject("data").getJSONArray("itemList");
    }

    private CommentActivity open(long commentId) throws Exception {
        Intent intent = new Intent(app, CommentActivity.class).putExtra("comment_id", commentId);
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        Forum.until(() -> activity.findViewById(ViewIds.btn_send) != null);
        return activity;
    }

    @Test
    public void replyToAComment() throws Exception {
        Forum.setUp("poster8");
        long topicId = Forum.postTopic(6, "问个问题", "灯光怎么考");
        Forum.postComment(topicId, "按语音做");
        long commentId = firstComment(topicId);
        Forum.login("replier8");
        CommentActivity activity = open(commentId);
        Forum.until(() -> ReadTopicTest.findText(activity.getWindow().getDecorView(), "按语音做"));

        activity.findViewById(ViewIds.btn_send).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(ViewIds.et_content)).setText("谢谢");
        activity.findViewById(ViewIds.btn_send).performClick();
        Forum.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray replies = new Forum.Api().get("/api/open/reply/list.htm?commentId=" + commentId)
                .getJsonObject().getJSONObject("data").getJSONArray("itemList");
        assertEquals("谢谢", replies.getJSONObject(0).getString("content"));
        assertEquals("replier8", replies.getJSONObject(0).getString("authorId"));

        // text of spaces passes the screen's check; the server's refusal is shown
        ((EditText) activity.findViewById(ViewIds.et_content)).setText("  ");
        activity.findViewById(ViewIds.btn_send).performClick();
        Forum.until(() -> "请填写内容".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tapAFloorOpensItsReplies() throws Exception {
        Forum.setUp("poster10");
        long topicId = Forum.postTopic(6, "点楼层", "看回复");
        Forum.postComment(topicId, "二楼的话");
        Intent intent = new Intent(app, TopicActivity.class).putExtra("topicId", topicId);
        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        Forum.until(() -> ReadTopicTest.findText(activity.getWindow().getDecorView(), "二楼的话"));
        android.widget.ListAdapter floors = Forum.field(Forum.field(activity, "topicController"), "adapter");
        floors.getView(0, null, null).findViewById(ViewIds.comment_panel).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CommentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(firstComment(topicId), opened.getLongExtra("comment_id", -1));
        assertFalse(opened.getBooleanExtra("auto_show_keyboard", true));
    }

    @Test
    public void deleteOwnComment() throws Exception {
        Forum.setUp("poster9");
        long topicId = Forum.postTopic(6, "删评论", "试试");
        Forum.postComment(topicId, "写错了");
        CommentActivity activity = open(firstComment(topicId));
        Forum.until(() -> ReadTopicTest.findText(activity.getWindow().getDecorView(), "写错了"));
        activity.findViewById(ViewIds.delete_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(ViewIds.dialog_left_button).performClick();
        Forum.until(activity::isFinishing);
        assertTrue(comments(topicId).isEmpty());
        boolean told = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            told |= "comment_action_delete_comment".equals(sent.getAction());
        }
        assertTrue(told);
    }
}
