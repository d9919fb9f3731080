package cn.callalin.android.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.callalin.android.community.activity.TopicActivity;
import cn.callalin.android.community.activity.TopicListActivity;

@RunWith(RobolectricTestRunner.class)
public class ReadTopicTest {
    @Before
    public void setUp() {
        Forum.setUp("reader1");
    }

    @Test
    public void boardListsItsTopicsAndChangesSort() throws Exception {
        Forum.postTopic(5, "倒库怎么看点", "求教倒库的点位");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicListActivity.class).putExtra("boardId", 5);
        TopicListActivity activity = Robolectric.buildActivity(TopicListActivity.class, intent).setup().get();
        Forum.until(() -> ((TextView) activity.findViewById(ViewIds.title_tv)).getText().toString().equals("科目二"));
        Forum.until(() -> findText(activity.getWindow().getDecorView(), "倒库怎么看点"));
        assertFalse(activity.findViewById(ViewIds.empty_view).isShown());
        assertFalse(activity.findViewById(ViewIds.refresh_list_progress).isShown());
        TextView essence = (TextView) activity.findViewById(ViewIds.jing_hua_text);
        activity.findViewById(ViewIds.jing_hua_panel).performClick();
        assertEquals(0xFF2D8AE6, essence.getCurrentTextColor());
        assertEquals(0xFF505050, ((TextView) activity.findViewById(ViewIds.recent_reply_text)).getCurrentTextColor());
    }

    @Test
    public void topicShowsItsFloors() throws Exception {
        long topicId = Forum.postTopic(6, "科目一多少分及格", "九十分吗");
        Forum.postComment(topicId, "九十分及格");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class).putExtra("topicId", topicId);
        ActivityController<TopicActivity> controller = Robolectric.buildActivity(TopicActivity.class, intent).setup();
        TopicActivity activity = controller.get();
        Forum.until(() -> findText(activity.getWindow().getDecorView(), "科目一多少分及格"));
        Forum.until(() -> findText(activity.getWindow().getDecorView(), "九十分及格"));
        assertFalse(activity.isFinishing());
        Forum.assertOnScreen(activity.findViewById(ViewIds.topic_info_list_view), 200);
        Forum.assertOnScreen(activity.findViewById(ViewIds.comment_layout), 20);
        Forum.tap(activity, activity.findViewById(ViewIds.tv_hint));
        Forum.assertOnScreen(activity.findViewById(ViewIds.et_content), 20);
        Forum.assertOnScreen(activity.findViewById(ViewIds.btn_send), 20);
    }

    @Test
    public void missingTopicClosesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class).putExtra("topicId", "x");
        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }

    static boolean findText(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (findText(list.getAdapter().getView(i, null, list), text)) return true;
            }
            return false;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (findText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
