package cn.callalin.android.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.callalin.android.community.activity.TopicActivity;
import cn.callalin.android.community.api.TopicApi;
import cn.callalin.android.community.data.TopicImage;
import cn.callalin.android.community.service.TopicSendService;
import cn.callalin.android.core.utils.HttpUtils;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Forum.setUp("commenter1");
    }

    private TopicActivity open(long topicId) throws Exception {
        Intent intent = new Intent(app, TopicActivity.class).putExtra("topicId", topicId);
        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        Forum.until(() -> activity.findViewById(ViewIds.btn_send) != null);
        return activity;
    }

    private ArrayList<String> pickFromAlbum(TopicActivity activity, String picture) throws Exception {
        Object reply = Forum.field(activity, "replyController");
        activity.findViewById(ViewIds.btn_camera_top).performClick();
        PopupWindow popup = Forum.field(reply, "selectImagePopup");
        popup.getContentView().findViewById(ViewIds.btn_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<String> chosen = new ArrayList<String>();
        chosen.add(Forum.pictureFile(picture));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("image_selected", chosen));
        return chosen;
    }

    @Test
    public void commentWithAPictureReachesTheTopic() throws Exception {
        long topicId = Forum.postTopic(6, "晒图", "看看");
        TopicActivity activity = open(topicId);
        // the album hands back a picture
        pickFromAlbum(activity, "p1.jpg");

        ((EditText) activity.findViewById(ViewIds.et_content)).setText("我的成绩");
        activity.findViewById(ViewIds.btn_send).performClick();
        Intent send = shadowOf(app).getNextStartedService();
        assertEquals(3, send.getIntExtra("type", -1));
        TopicSendService service = Robolectric.buildService(TopicSendService.class, send).create().get();
        Forum.handle(service, send);

        JSONObject data = new Forum.Api().get("/api/open/comment/list.htm?topicId=" + topicId + "&onlyAuthor=false&desc=false&page=1")
                .getJsonObject().getJSONObject("data");
        JSONObject comment = data.getJSONArray("itemList").getJSONObject(0);
        assertEquals("我的成绩", comment.getString("content"));
        String url = JSONArray.parseArray(comment.getString("imageList")).getJSONObject(0).getJSONObject("detail").getString("url");
        assertTrue(url.startsWith("http://image.community.example/"));
        assertTrue(HttpUtils.fetchBytes(url).length > 0);
        boolean ok = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            ok |= "cn.callalin.android.community.ACTION_SEND_REPLY_OK".equals(sent.getAction());
        }
        assertTrue(ok);
    }

    @Test
    public void aCommentTheServerRefusesIsBroadcastAsAReplyError() throws Exception {
        long topicId = Forum.postTopic(6, "将删", "看看");
        TopicActivity activity = open(topicId);
        ((EditText) activity.findViewById(ViewIds.et_content)).setText("晚了一步");
        activity.findViewById(ViewIds.btn_send).performClick();
        Intent send = shadowOf(app).getNextStartedService();
        // the topic is deleted before the comment reaches the server
        assertTrue(new TopicApi().deleteTopic(topicId));
        Forum.handle(Robolectric.buildService(TopicSendService.class, send).create().get(), send);

        boolean error = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            error |= "cn.callalin.android.community.ACTION_SEND_REPLY_ERROR".equals(sent.getAction());
        }
        assertTrue(error);
    }

    @Test
    public void aPictureKeptInThePreviewStaysInTheComment() throws Exception {
        long topicId = Forum.postTopic(6, "看图", "看看");
        TopicActivity activity = open(topicId);
        Object reply = Forum.field(activity, "replyController");
        ArrayList<String> chosen = pickFromAlbum(activity, "p2.jpg");

        ((List<View>) Forum.field(reply, "imageViews")).get(0).performClick();
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<TopicImage> kept = new ArrayList<TopicImage>();
        kept.add(new TopicImage(null, null, chosen.get(0), 0, 0));
        shadowOf(activity).receiveResult(preview.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("image_selected", kept));
        assertEquals(chosen, Forum.field(reply, "imagePaths"));
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        long topicId = Forum.postTopic(6, "空评论", "试试");
        TopicActivity activity = open(topicId);
        activity.findViewById(ViewIds.btn_send).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
