package cn.callalin.android.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.callalin.android.community.activity.TopicActivity;
import cn.callalin.android.community.activity.ZanListActivity;
import cn.callalin.android.share.auth.account.activity.ActivitySelectLogin;
import stubserver.CommunityRoutes;

@RunWith(RobolectricTestRunner.class)
public class TopicActionsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private TopicActivity open(long topicId) throws Exception {
        Intent intent = new Intent(app, TopicActivity.class).putExtra("topicId", topicId);
        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        Forum.until(() -> activity.findViewById(ViewIds.btn_heart) != null);
        return activity;
    }

    private static JSONArray items(String path) {
        return new Forum.Api().get(path).getJsonObject().getJSONObject("data").getJSONArray("itemList");
    }

    @Test
    public void likeFavouriteReportAndShare() throws Exception {
        Forum.setUp("author5");
        long topicId = Forum.postTopic(6, "求推荐驾校", "哪家好");
        Forum.login("fan5");
        TopicActivity activity = open(topicId);
        Object reply = Forum.field(activity, "replyController");

        activity.findViewById(ViewIds.btn_heart).performClick();
        Forum.until(() -> items("/api/open/zan-record/list.htm?topicId=" + topicId).size() == 1);
        assertEquals("fan5", items("/api/open/zan-record/list.htm?topicId=" + topicId).getJSONObject(0).getString("memberId"));

        activity.findViewById(ViewIds.btn_star).performClick();
        Forum.until(() -> items("/api/open/favorite/list.htm").size() == 1);
        assertEquals(topicId, items("/api/open/favorite/list.htm").getJSONObject(0).getLongValue("topicId"));
        // the favourite toast carries its own view; a later plain toast may be the latest one
        Forum.until(() -> shadowOf(app).getShownToasts().stream().anyMatch(toast -> toast.getView() != null
                && "收藏成功".equals(((TextView) toast.getView().findViewById(ViewIds.favor_text)).getText().toString())));

        activity.findViewById(ViewIds.btn_option).performClick();
        PopupWindow option = Forum.field(reply, "optionPopup");
        option.getContentView().findViewById(ViewIds.btn_jubao).performClick();
        PopupWindow report = Forum.field(reply, "reportPopup");
        ListView reasons = (ListView) report.getContentView().findViewById(ViewIds.list_view);
        reasons.performItemClick(reasons.getAdapter().getView(2, null, reasons), 2, 2);
        int before = CommunityRoutes.reports().size();
        report.getContentView().findViewById(ViewIds.btn_confirm).performClick();
        Forum.until(() -> CommunityRoutes.reports().size() == before + 1);
        JSONObject sent = CommunityRoutes.reports().get(before);
        assertEquals("广告、骚扰内容", sent.getString("delateType"));
        assertEquals(String.valueOf(topicId), sent.getString("subjectId"));
        Forum.until(() -> "举报发送成功".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(ViewIds.btn_share).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void likersAreListed() throws Exception {
        Forum.setUp("author6");
        long topicId = Forum.postTopic(6, "点赞", "赞我");
        Forum.login("fan6");
        new Forum.Api().post("/api/open/topic/zan.htm", java.util.Arrays.<org.apache.http.NameValuePair>asList(
                new org.apache.http.message.BasicNameValuePair("topicId", String.valueOf(topicId)),
                new org.apache.http.message.BasicNameValuePair("actionType", "add")));
        TopicActivity activity = open(topicId);
        Forum.until(() -> ReadTopicTest.findText(activity.getWindow().getDecorView(), "赞我"));
        activity.findViewById(ViewIds.zan_image_list_layout).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ZanListActivity.class.getName(), started.getComponent().getClassName());
        ZanListActivity likers = Robolectric.buildActivity(ZanListActivity.class, started).setup().get();
        Forum.until(() -> ReadTopicTest.findText(likers.getWindow().getDecorView(), "用户fan6"));
        assertEquals("1人赞过", ((TextView) likers.findViewById(ViewIds.title_tv)).getText().toString());
    }

    @Test
    public void likeNeedsALoginAndOnePageHasNoJump() throws Exception {
        Forum.setUp("author7");
        long topicId = Forum.postTopic(6, "游客", "看看");
        cn.callalin.android.share.auth.AccountManager.getInstance().logout();
        TopicActivity activity = open(topicId);
        Object reply = Forum.field(activity, "replyController");
        activity.findViewById(ViewIds.btn_heart).performClick();
        assertEquals(ActivitySelectLogin.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(ViewIds.btn_option).performClick();
        PopupWindow option = Forum.field(reply, "optionPopup");
        option.getContentView().findViewById(ViewIds.btn_tiaoye).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("当前只有一页", ShadowToast.getTextOfLatestToast());
    }
}
