package cn.callalin.android.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.callalin.android.community.activity.EditTopicActivity;
import cn.callalin.android.community.activity.HomePageActivity;
import cn.callalin.android.share.auth.account.activity.ActivitySelectLogin;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void homeShowsBoardsAndEssenceAndLoginGuardsPublishing() throws Exception {
        Forum.setUp("author20");
        long topicId = Forum.postTopic(6, "精华经验帖", "考前必看");
        Forum.login("moderator");
        new Forum.Api().post("/api/open/topic/jinghua.htm", java.util.Arrays.<org.apache.http.NameValuePair>asList(
                new org.apache.http.message.BasicNameValuePair("topicId", String.valueOf(topicId)),
                new org.apache.http.message.BasicNameValuePair("actionType", "add")));
        cn.callalin.android.share.auth.AccountManager.getInstance().logout();

        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ListView boards = (ListView) activity.findViewById(ViewIds.board_listview);
        Forum.until(() -> boards.getAdapter().getCount() > 1);
        android.view.View row = boards.getAdapter().getView(1, null, boards);
        assertEquals("科目一", ((TextView) row.findViewById(ViewIds.board_title)).getText().toString());
        Forum.until(() -> ReadTopicTest.findText(activity.getWindow().getDecorView(), "精华经验帖"));

        activity.findViewById(ViewIds.menu_write_topic).performClick();
        assertEquals(ActivitySelectLogin.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishAsksForABoard() throws Exception {
        Forum.setUp("author21");
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ListView boards = (ListView) activity.findViewById(ViewIds.board_listview);
        Forum.until(() -> boards.getAdapter().getCount() > 1);
        activity.findViewById(ViewIds.menu_write_topic).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        ListView list = (ListView) choose.findViewById(ViewIds.choose_boardID);
        list.getAdapter().getView(1, null, list).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditTopicActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(5L, editor.getLongExtra("board_id", -1));
        assertEquals("科目二", editor.getStringExtra("board_name"));
    }
}
