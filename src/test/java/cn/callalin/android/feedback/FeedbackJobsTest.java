package cn.callalin.android.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.feedback.entity.FeedbackEntity;
import cn.callalin.android.feedback.entity.ReplysEntity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    @Before
    public void setUp() {
        StubServer.start();
        AppConfig.init(RuntimeEnvironment.getApplication());
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Sending feedback (the empty text is refused), then reading it with the staff reply in the list. */
    @Test
    public void sendsFeedbackAndListsIt() throws Exception {
        EditFeedbackActivity edit = Robolectric.buildActivity(EditFeedbackActivity.class).setup().get();
        edit.findViewById(R.id.btn_right).performClick();
        assertEquals("请填写反馈意见", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_feedback_content)).setText("模拟考试时间不对");
        ((EditText) edit.findViewById(R.id.et_user_info)).setText("13800000000");
        edit.findViewById(R.id.btn_right).performClick();
        waitFor(edit::isFinishing);
        assertEquals("提交成功~", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.lv_session_list);
        waitFor(() -> list.getAdapter().getCount() > 0
                && "模拟考试时间不对".equals(((FeedbackEntity) list.getAdapter().getItem(0)).getContent()));
        FeedbackEntity first = (FeedbackEntity) list.getAdapter().getItem(0);
        assertEquals("模拟考试时间不对", first.getContent());
        TextView staff = list.getAdapter().getView(0, null, list).findViewById(ViewIds.tv_content);
        assertTrue(staff.getText().toString().startsWith("小编Amy：已收到您的反馈"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getFeedbackId(), next.getIntExtra("feedbackId", -1));
    }

    /** A thread shows its post and replies; an empty reply is refused and a real one is sent. */
    @Test
    public void chatsOnThread() throws Exception {
        EditFeedbackActivity edit = Robolectric.buildActivity(EditFeedbackActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.et_feedback_content)).setText("题库什么时候更新");
        edit.findViewById(R.id.btn_right).performClick();
        waitFor(edit::isFinishing);
        ActivityController<FeedbackActivity> feedbacks = Robolectric.buildActivity(FeedbackActivity.class).setup();
        ListView sessions = feedbacks.get().findViewById(R.id.lv_session_list);
        waitFor(() -> sessions.getAdapter().getCount() > 0
                && "题库什么时候更新".equals(((FeedbackEntity) sessions.getAdapter().getItem(0)).getContent()));
        int id = ((FeedbackEntity) sessions.getAdapter().getItem(0)).getFeedbackId();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("feedbackId", id);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        waitFor(() -> activity.replies.size() == 2);
        assertEquals("题库什么时候更新", activity.replies.get(0).getContent());
        assertEquals(1, activity.replies.get(1).isAdminReply());

        activity.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_content)).setText("谢谢");
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals(3, activity.replies.size());
        ReplysEntity mine = activity.replies.get(2);
        assertEquals("谢谢", mine.getContent());
        waitFor(() -> mine.getId() != null); // stored once the server took it
        MessageActivity again = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        waitFor(() -> again.replies.size() == 3 && again.replies.get(2).getReplyId() > 0);
        assertEquals("谢谢", again.replies.get(2).getContent());
    }
}
