package cn.callalin.android.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.callalin.android.community.activity.CommentActivity;
import cn.callalin.android.community.activity.MessageActivity;
import cn.callalin.android.community.activity.TopicActivity;
import cn.callalin.android.community.db.DraftDao;
import cn.callalin.android.community.db.entity.DraftEntity;
import cn.callalin.android.community.db.entity.DraftImageEntity;
import cn.callalin.android.community.service.TopicSendService;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MessageActivity open(int tab) {
        Intent intent = new Intent(app, MessageActivity.class).putExtra("item", tab);
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    private static DraftEntity failedDraft(String title) {
        DraftEntity draft = new DraftEntity();
        draft.setBoardId(6);
        draft.setTitle(title);
        draft.setContent("发送失败了");
        draft.setStatus(1);
        draft.setCreateTime(System.currentTimeMillis());
        DraftDao.getInstance().save(draft, new ArrayList<DraftImageEntity>());
        return draft;
    }

    @Test
    public void resendAFailedDraft() throws Exception {
        Forum.setUp("drafter14");
        failedDraft("重发的帖子");
        MessageActivity activity = open(3);
        ListView drafts = Forum.field(activity, "draftList");
        android.view.View row = drafts.getAdapter().getView(0, null, drafts);
        row.findViewById(ViewIds.draft_resend_panel).performClick();
        ShadowLooper.idleMainLooper();
        Intent send = shadowOf(app).getNextStartedService();
        assertEquals(2, send.getIntExtra("type", -1));
        TopicSendService service = Robolectric.buildService(TopicSendService.class, send).create().get();
        Forum.handle(service, send);
        JSONArray newest = new Forum.Api().get("/api/open/topic/list-new-publish.htm?boardId=6").getJsonObject()
                .getJSONObject("data").getJSONArray("itemList");
        assertEquals("重发的帖子", newest.getJSONObject(0).getString("title"));
        assertTrue(DraftDao.getInstance().findAll().isEmpty());
    }

    @Test
    public void noNetworkNoResend() throws Exception {
        Forum.setUp("drafter15");
        failedDraft("没网");
        MessageActivity activity = open(3);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ListView drafts = Forum.field(activity, "draftList");
        drafts.getAdapter().getView(0, null, drafts).findViewById(ViewIds.draft_resend_panel).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("当前没有网络，请连接网络后再试！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    private static Intent tapFirst(MessageActivity activity, com.handmark.pulltorefresh.library.PullToRefreshListView list) {
        ListView rows = list.getRefreshableView();
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void repliesToMeAndMyRepliesOpenWhatTheyAnswer() throws Exception {
        Forum.setUp("poster17");
        long topicId = Forum.postTopic(6, "有人回我吗", "等回复");
        Forum.login("replier17");
        Forum.postComment(topicId, "我来回你");
        long commentId = new Forum.Api().get("/api/open/comment/list.htm?topicId=" + topicId + "&onlyAuthor=false&desc=false&page=1")
                .getJsonObject().getJSONObject("data").getJSONArray("itemList").getJSONObject(0).getLongValue("commentId");
        Forum.login("poster17");
        new Forum.Api().post("/api/open/reply/create.htm", java.util.Arrays.<org.apache.http.NameValuePair>asList(
                new org.apache.http.message.BasicNameValuePair("commentId", String.valueOf(commentId)),
                new org.apache.http.message.BasicNameValuePair("content", "收到谢谢")));
        MessageActivity activity = open(1);
        Forum.until(() -> activity.replyMeAdapter.getCount() == 1 && activity.myReplyAdapter.getCount() == 1);
        assertTrue(ReadTopicTest.findText(activity.replyMeList, "我来回你"));
        assertTrue(ReadTopicTest.findText(activity.myReplyList, "收到谢谢"));

        Intent topic = tapFirst(activity, activity.replyMeList);
        assertEquals(TopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(topicId, topic.getLongExtra("topicId", -1));
        assertEquals(commentId, topic.getLongExtra("comment_start_floor_id", -1));
        Intent comment = tapFirst(activity, activity.myReplyList);
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(commentId, comment.getLongExtra("comment_id", -1));

        Forum.settle();
        MessageActivity again = open(1);
        Forum.settle();
        assertEquals(1, again.replyMeAdapter.getCount());
        assertEquals(1, again.myReplyAdapter.getCount());
    }

    @Test
    public void tabsAndPagerHaveRoomAndATapOnATabTurnsThePage() throws Exception {
        Forum.setUp("reader19");
        MessageActivity activity = open(1);
        for (int tab : new int[]{ViewIds.system_message_panel, ViewIds.reply_me_panel, ViewIds.my_reply_panel, ViewIds.draft_panel}) {
            Forum.assertOnScreen(activity.findViewById(tab), 20);
        }
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) activity.findViewById(ViewIds.view_pager);
        Forum.assertOnScreen(pager, 200);
        Forum.tap(activity, activity.findViewById(ViewIds.my_reply_panel));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void readAndClearSystemMessages() throws Exception {
        Forum.setUp("poster16");
        long topicId = Forum.postTopic(6, "被加精的帖子", "好内容");
        Forum.login("moderator");
        new Forum.Api().post("/api/open/topic/jinghua.htm", java.util.Arrays.<org.apache.http.NameValuePair>asList(
                new org.apache.http.message.BasicNameValuePair("topicId", String.valueOf(topicId)),
                new org.apache.http.message.BasicNameValuePair("actionType", "add")));
        Forum.login("poster16");
        MessageActivity activity = open(0);
        Forum.until(() -> ReadTopicTest.findText(activity.getWindow().getDecorView(), "帖子被加精"));

        activity.findViewById(ViewIds.system_message_clear).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Forum.until(() -> new Forum.Api().get("/api/open/system-message/list.htm").getJsonObject()
                .getJSONObject("data").getJSONArray("itemList").isEmpty());
        Forum.until(() -> !ReadTopicTest.findText(activity.getWindow().getDecorView(), "帖子被加精"));
        activity.findViewById(ViewIds.system_message_clear).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("暂无系统消息！", ShadowToast.getTextOfLatestToast());
    }
}
