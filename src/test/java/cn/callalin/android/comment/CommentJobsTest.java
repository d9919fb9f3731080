package cn.callalin.android.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.android.comment.api.CommentApi;
import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.view.MCCommentView;
import cn.callalin.android.core.config.AppConfig;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {

    @Before
    public void setUp() {
        // the loading spinners repeat forever: frames run only as the test moves the clock
        ShadowChoreographer.setPaused(true);
        StubServer.start();
        AppConfig.init(RuntimeEnvironment.getApplication());
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
        CommentConfig.setCustomServerEnabled(true);
        CommentConfig.setServerUrl("http://comments.example");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static ListView listOf(MCCommentView view) {
        return (ListView) ((android.view.ViewGroup) view).getChildAt(1);
    }

    /** The exam-question comment list loads a page, then the next page from the footer. */
    @Test
    public void listsCommentsPageByPage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MCCommentView view = new MCCommentView(activity);
        activity.setContentView(view);
        for (String text : new String[] {"先看标志", "再看标线", "最后看信号灯"}) {
            CommentApi.submitComment(text, "YOUR_COMMENT_APP_KEY", "page-1", new int[] {5}, false, null);
        }
        view.setLimit(2);
        view.initialize("试题分析", "YOUR_COMMENT_APP_KEY", "page-1");
        TextView title = view.findViewById(ViewIds.view_comment_title);
        // the cached page comes first without the total; the server's page brings it
        waitFor(() -> view.getCommentCount() == 2 && title.getText().toString().equals("试题分析（3）"));

        view.findViewById(ViewIds.view_comment_btn_loadmore).performClick();
        waitFor(() -> view.getCommentCount() == 3);
        ListView list = listOf(view);
        // one header row before the comments
        assertEquals("先看标志",
                ((TextView) list.getAdapter().getView(3, null, list).findViewById(ViewIds.item_comment_msg)).getText().toString());
    }

    /** Posting from the list: empty text is refused, a real one is sent and put on top. */
    @Test
    public void sendsCommentFromList() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MCCommentView view = new MCCommentView(activity);
        activity.setContentView(view);
        view.initialize("试题分析", "YOUR_COMMENT_APP_KEY", "send-1");
        waitFor(() -> title(view).contains("（0）"));

        boolean[] result = new boolean[1];
        view.sendComment("", null, success -> result[0] = success);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        view.sendComment("好".repeat(141), null, success -> result[0] = success);
        assertEquals("评论内容超过最大长度限制", ShadowToast.getTextOfLatestToast());

        view.sendComment("选B，因为要减速慢行", null, success -> result[0] = success);
        waitFor(() -> view.getCommentCount() == 1);
        assertTrue(result[0]);
        assertEquals("试题分析（1）", title(view));
    }

    /** Clicks, then lets a frame pass so what the click posted to the main thread (the toasts) runs. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static String title(MCCommentView view) {
        return ((TextView) view.findViewById(ViewIds.view_comment_title)).getText().toString();
    }

    /** A star review: text and star are both required, then it is posted and broadcast. */
    @Test
    public void writesStarReview() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCommentActivity.class)
                .putExtra("comment_place_token", "school-9")
                .putExtra("comment_topic", "review")
                .putExtra("comment_title_name", "评价驾校");
        EditCommentActivity activity = Robolectric.buildActivity(EditCommentActivity.class, intent).setup().get();
        assertEquals("评价驾校", ((TextView) activity.findViewById(ViewIds.tv_title)).getText().toString());

        click(activity.findViewById(ViewIds.comment_commit_btn));
        assertEquals("点评内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(ViewIds.comment_edit_text)).setText("教练很耐心");
        click(activity.findViewById(ViewIds.comment_commit_btn));
        assertEquals("请选择评分！", ShadowToast.getTextOfLatestToast());

        activity.findViewById(ViewIds.edit_comment_star4).performClick();
        assertEquals("较好", ((TextView) activity.findViewById(ViewIds.difficulty_text)).getText().toString());
        activity.findViewById(ViewIds.comment_commit_btn).performClick();
        waitFor(activity::isFinishing);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        CommentEntity comment = (CommentEntity) sent.get(sent.size() - 1).getSerializableExtra("extra_comment_data");
        assertEquals("教练很耐心", comment.getContent());
        assertEquals("review", comment.getTopic());
        assertTrue(comment.getCommentId() > 0);
    }

    /** The replies of one comment are listed, and a new reply is added to them. */
    @Test
    public void readsAndPostsReplies() throws Exception {
        CommentEntity comment = new CommentEntity();
        comment.setCommentId(1);
        comment.setToken("YOUR_COMMENT_APP_KEY");
        comment.setTopic("1");
        comment.setContent("这道题考的是让行规则，记住先右后左。");
        comment.setRemarkCount(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemarkActivity.class)
                .putExtra("comment_entity", comment);
        RemarkActivity activity = Robolectric.buildActivity(RemarkActivity.class, intent).setup().get();
        ListView list = activity.findViewById(ViewIds.remark_list);
        waitFor(() -> !activity.remarks.isEmpty());
        assertEquals("说得对，谢谢", activity.remarks.get(0).getRemark());
        int before = activity.remarks.size();

        View submit = activity.findViewById(ViewIds.view_input_btn_submit);
        submit.performClick();
        assertEquals("请先输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(ViewIds.view_input_dt_content)).setText("好".repeat(251));
        submit.performClick();
        assertEquals("输入内容超出最大长度限制", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(ViewIds.view_input_dt_content)).setText("同意楼上");
        submit.performClick();
        waitFor(() -> activity.remarks.size() == before + 1);
        assertEquals("同意楼上", activity.remarks.get(before).getRemark());
        assertNotNull(list.getAdapter());
        assertEquals("", ((EditText) activity.findViewById(ViewIds.view_input_dt_content)).getText().toString());
    }
}
