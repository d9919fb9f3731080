package cn.callalin.android.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.callalin.android.community.activity.TopicActivity;
import cn.callalin.android.community.api.exception.ApiException;

@RunWith(RobolectricTestRunner.class)
public class ModerateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private TopicActivity open(long topicId, String title) throws Exception {
        Intent intent = new Intent(app, TopicActivity.class).putExtra("topicId", topicId);
        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        Forum.until(() -> ReadTopicTest.findText(activity.getWindow().getDecorView(), title));
        return activity;
    }

    private static int errorOfView(long topicId) {
        try {
            new Forum.Api().get("/api/open/topic/view.htm?id=" + topicId);
            return 0;
        } catch (ApiException e) {
            return e.getErrorCode();
        }
    }

    @Test
    public void authorDeletesOwnTopic() throws Exception {
        Forum.setUp("poster10");
        long topicId = Forum.postTopic(6, "发错了", "删掉");
        TopicActivity activity = open(topicId, "发错了");
        View delete = activity.findViewById(ViewIds.topic_delete_btn);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.dialog_left_button).performClick();
        Forum.until(activity::isFinishing);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(-10202, errorOfView(topicId));
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("topic_deleted", false));
    }

    @Test
    public void moderatorSetsEssenceAndOthersCannot() throws Exception {
        Forum.setUp("poster11");
        long topicId = Forum.postTopic(6, "好帖", "经验分享");
        TopicActivity own = open(topicId, "好帖");
        assertEquals(View.GONE, own.findViewById(ViewIds.topic_manage_btn).getVisibility());

        Forum.login("moderator");
        TopicActivity activity = open(topicId, "好帖");
        activity.findViewById(ViewIds.topic_manage_btn).performClick();
        Forum.until(() -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(ViewIds.panel_jinghua).performClick();
        popup.getContentView().findViewById(ViewIds.btn_ok).performClick();
        Forum.until(() -> new Forum.Api().get("/api/open/topic/view.htm?id=" + topicId).getJsonObject()
                .getJSONObject("data").getBooleanValue("jinghua"));
        // the server holds the change before the screen has read its answer: wait for the screen's broadcast
        Forum.until(() -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(sent -> "action_change_jinghua".equals(sent.getAction()) && sent.getBooleanExtra("jinghua", false)));

        Forum.login("poster11");
        JSONObject notice = new Forum.Api().get("/api/open/system-message/list.htm").getJsonObject()
                .getJSONObject("data").getJSONArray("itemList").getJSONObject(0);
        assertTrue(notice.getString("content").contains("精华"));
    }
}
