package cn.callalin.android.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import cn.callalin.android.community.activity.EditTopicActivity;
import cn.callalin.android.community.activity.HuoDongListActivity;
import cn.callalin.android.community.activity.MyFavorActivity;
import cn.callalin.android.community.activity.ShowImageActivity;
import cn.callalin.android.community.activity.TopicActivity;
import cn.callalin.android.community.data.TopicImage;

@RunWith(RobolectricTestRunner.class)
public class FavorEventPictureTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static int favourites() {
        return new Forum.Api().get("/api/open/favorite/list.htm").getJsonObject().getJSONObject("data").getJSONArray("itemList").size();
    }

    @Test
    public void manageFavourites() throws Exception {
        Forum.setUp("keeper17");
        long topicId = Forum.postTopic(6, "收藏的帖子", "留着看");
        new Forum.Api().post("/api/open/topic/favorite.htm", java.util.Collections.<org.apache.http.NameValuePair>singletonList(
                new org.apache.http.message.BasicNameValuePair("topicId", String.valueOf(topicId))));
        MyFavorActivity activity = Robolectric.buildActivity(MyFavorActivity.class).setup().get();
        ListView list = activity.refreshView.getRefreshableView();
        Forum.until(() -> activity.favorAdapter.getCount() == 1);

        list.performItemClick(null, 1, 0);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(topicId, opened.getLongExtra("topicId", -1));

        RoboMenuItem delete = new RoboMenuItem(1) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, 1, 0);
            }
        };
        delete.setGroupId(1);
        activity.onContextItemSelected(delete);
        Forum.until(() -> favourites() == 0);
        Forum.until(() -> activity.favorAdapter.getCount() == 0);
    }

    @Test
    public void eventShowsItsHeadAndTopicsAndOpensTheEditor() throws Exception {
        Forum.setUp("joiner18");
        Forum.postTopic(2, "校花投票", "投我一票");
        Intent intent = new Intent(app, HuoDongListActivity.class).putExtra("activityId", 2L);
        HuoDongListActivity activity = Robolectric.buildActivity(HuoDongListActivity.class, intent).setup().get();
        Forum.until(() -> ReadTopicTest.findText(activity.getWindow().getDecorView(), "驾校校花"));
        Forum.until(() -> ReadTopicTest.findText(activity.getWindow().getDecorView(), "校花投票"));
        assertTrue(activity.findViewById(ViewIds.line_recent_reply).isShown());
        assertEquals(android.view.View.INVISIBLE, activity.findViewById(ViewIds.line_recent_publish).getVisibility());
        activity.findViewById(ViewIds.action_right_container).performClick();
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(EditTopicActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(2L, editor.getLongExtra("board_id", -1));
        assertEquals(1, editor.getIntExtra("topic_type", -1));

        EditTopicActivity edit = Robolectric.buildActivity(EditTopicActivity.class, editor).setup().get();
        ((android.widget.EditText) edit.findViewById(ViewIds.et_content)).setText("我家驾校的教练最好");
        edit.findViewById(ViewIds.btn_send).performClick();
        Intent send = shadowOf(app).getNextStartedService();
        cn.callalin.android.community.service.TopicSendService service = Robolectric.buildService(
                cn.callalin.android.community.service.TopicSendService.class, send).create().get();
        Forum.handle(service, send);
        assertEquals("我家驾校的教练最好", new Forum.Api().get("/api/open/activity-topic/list-new-publish.htm?activityId=2")
                .getJsonObject().getJSONObject("data").getJSONArray("itemList").getJSONObject(0).getString("content"));

        cn.callalin.android.community.activity.HuoDongActivity past = Robolectric.buildActivity(
                cn.callalin.android.community.activity.HuoDongActivity.class).setup().get();
        ListView banners = (ListView) past.findViewById(ViewIds.list_view);
        banners.performItemClick(null, 3, 3);
        assertEquals(4L, shadowOf(app).getNextStartedActivity().getLongExtra("activityId", -1));
    }

    @Test
    public void longEventTextExpandsCollapsesAndExpandsAgain() throws Exception {
        Forum.setUp(null);
        Intent intent = new Intent(app, HuoDongListActivity.class).putExtra("activityId", 2L);
        HuoDongListActivity activity = Robolectric.buildActivity(HuoDongListActivity.class, intent).setup().get();
        Forum.until(() -> ReadTopicTest.findText(activity.getWindow().getDecorView(), "驾校校花：来说说你的故事"));
        Forum.settle();
        ((cn.callalin.android.community.view.ExpandableTextView) activity.findViewById(ViewIds.tv_text_desc))
                .setText("一\n二\n三\n四\n五\n六\n七\n八\n九\n十");
        ShadowLooper.idleMainLooper();
        android.view.View button = activity.findViewById(ViewIds.btn_zhankai);
        int[] heights = new int[3];
        for (int i = 0; i < 3; i++) { // expand, collapse, expand again
            assertEquals(android.view.View.VISIBLE, button.getVisibility());
            Forum.tap(activity, button);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            heights[i] = activity.findViewById(ViewIds.tv_text).getHeight();
        }
        assertTrue(heights[0] > heights[1] && heights[2] == heights[0]);
    }

    @Test
    public void picturesFullScreenWithCounter() {
        Forum.setUp(null);
        ArrayList<TopicImage> images = new ArrayList<TopicImage>();
        images.add(new TopicImage(null, "http://image.community.example/a.jpg", null, 0, 0));
        images.add(new TopicImage(null, "http://image.community.example/b.jpg", null, 0, 0));
        Intent intent = new Intent(app, ShowImageActivity.class).putParcelableArrayListExtra("image_selected", images).putExtra("index", 1);
        ShowImageActivity activity = Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get();
        assertEquals("2/2", ((TextView) activity.findViewById(ViewIds.tv_index)).getText().toString());

        ShowImageActivity none = Robolectric.buildActivity(ShowImageActivity.class, new Intent(app, ShowImageActivity.class)).setup().get();
        assertTrue(none.isFinishing());
    }
}
