package cn.callalin.android.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.callalin.android.community.activity.EditTopicActivity;
import cn.callalin.android.community.db.DraftDao;
import cn.callalin.android.community.service.TopicSendService;

@RunWith(RobolectricTestRunner.class)
public class PostTopicTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private EditTopicActivity newTopic(long boardId, String boardName) {
        Intent intent = new Intent(app, EditTopicActivity.class).putExtra("type", 0).putExtra("board_id", boardId)
                .putExtra("board_name", boardName).putParcelableArrayListExtra("topic_labels", new ArrayList<android.os.Parcelable>());
        return Robolectric.buildActivity(EditTopicActivity.class, intent).setup().get();
    }

    private static JSONArray newest(long boardId) {
        return new Forum.Api().get("/api/open/topic/list-new-publish.htm?boardId=" + boardId).getJsonObject()
                .getJSONObject("data").getJSONArray("itemList");
    }

    private void send(EditTopicActivity activity) throws Exception {
        activity.findViewById(ViewIds.btn_send).performClick();
        Intent intent = shadowOf(app).getNextStartedService();
        TopicSendService service = Robolectric.buildService(TopicSendService.class, intent).create().get();
        Forum.handle(service, intent);
    }

    @Test
    public void postATopicThenEditIt() throws Exception {
        Forum.setUp("writer12");
        EditTopicActivity activity = newTopic(5, "科目二");
        EditText title = (EditText) activity.findViewById(ViewIds.et_title);
        title.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多出来的字");
        ShadowLooper.idleMainLooper();
        assertEquals("已达到输入上限!", ShadowToast.getTextOfLatestToast());
        assertEquals(30, title.getText().length());
        ((EditText) activity.findViewById(ViewIds.et_content)).setText("半坡起步总熄火");
        send(activity);
        assertTrue(activity.isFinishing());
        JSONObject posted = newest(5).getJSONObject(0);
        assertEquals("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十", posted.getString("title"));
        assertEquals("半坡起步总熄火", posted.getString("content"));
        assertTrue(DraftDao.getInstance().findAll().isEmpty());

        Intent read = new Intent(app, cn.callalin.android.community.activity.TopicActivity.class).putExtra("topicId", posted.getLongValue("topicId"));
        cn.callalin.android.community.activity.TopicActivity topic = Robolectric.buildActivity(
                cn.callalin.android.community.activity.TopicActivity.class, read).setup().get();
        Forum.until(() -> topic.findViewById(ViewIds.topic_edit_btn).getVisibility() == android.view.View.VISIBLE);
        topic.findViewById(ViewIds.topic_edit_btn).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        EditTopicActivity editor = Robolectric.buildActivity(EditTopicActivity.class, edit).setup().get();
        Forum.until(() -> ((EditText) editor.findViewById(ViewIds.et_content)).getText().toString().equals("半坡起步总熄火"));
        ((EditText) editor.findViewById(ViewIds.et_content)).setText("半坡起步先拉手刹");
        send(editor);
        assertEquals("半坡起步先拉手刹", newest(5).getJSONObject(0).getString("content"));
    }

    @Test
    public void aLongTitleEndingInSpacesIsCut() throws Exception {
        Forum.setUp("writer14");
        EditTopicActivity activity = newTopic(5, "科目二");
        EditText title = (EditText) activity.findViewById(ViewIds.et_title);
        title.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八   ");
        assertEquals("一二三四五六七八九十一二三四五六七八九十一二三四五六七八", title.getText().toString());
    }

    @Test
    public void imageOnlyBoardNeedsAPicture() throws Exception {
        Forum.setUp("writer13");
        EditTopicActivity activity = newTopic(353, "晒驾照");
        ((EditText) activity.findViewById(ViewIds.et_content)).setText("拿到本了");
        activity.findViewById(ViewIds.btn_send).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
