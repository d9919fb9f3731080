package cn.callalin.android.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.share.auth.account.activity.ActivitySelectLogin;
import cn.callalin.android.share.data.ShareType;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** What the platform reported back to the caller's listener. */
    static class Result implements PlatformActionListener {
        volatile String outcome;
        volatile Platform platform;
        volatile HashMap<String, Object> data;

        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            this.platform = platform;
            this.data = result;
            outcome = "complete";
        }

        public void onError(Platform platform, int action, Throwable throwable) {
            outcome = "error";
        }

        public void onCancel(Platform platform, int action) {
            outcome = "cancel";
        }
    }

    @Before
    public void setUp() {
        Waits.setUp();
        AppConfig.currentActivity = Robolectric.buildActivity(ActivitySelectLogin.class).setup().get();
    }

    private boolean sent(String action, String channel) {
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction()) && channel.equals(intent.getStringExtra("extra_html_share_channel"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void shareFromTheSheetSendsTheServerTextToThePlatform() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("score", "98分");
        Result result = new Result();
        ShareManager.getInstance().showShareDialog("zuoti", params, result);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(ViewIdRes.share_qq_friend).performClick();
        assertFalse(dialog.isShowing());
        Waits.until(() -> result.outcome != null);

        assertEquals("complete", result.outcome);
        assertEquals("QQ", result.platform.getName());
        assertEquals("我刚做完一套题98分，你也来试试？", result.data.get("text"));
        assertEquals("今天的做题成绩", result.data.get("title"));
        assertEquals("http://share.vendor.example/s/zuoti?channel=qq", result.data.get("titleUrl"));
        assertTrue(sent("intent_html_share_channel", "qq"));
        assertTrue(sent("intent_html_share_success", "qq"));
    }

    @Test
    public void weChatShareNeedsTheWeChatApp() throws Exception {
        Result result = new Result();
        ShareManager.getInstance().share("", ShareType.WeiXin, null, result);
        Waits.until(() -> "未安装微信客户端，分享失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, result.outcome);

        ResolveInfo weChat = new ResolveInfo();
        weChat.activityInfo = new ActivityInfo();
        weChat.activityInfo.packageName = "com.tencent.mm";
        weChat.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launch, weChat);
        ShareManager.getInstance().share("", ShareType.WeiXinMoment, null, result);
        Waits.until(() -> result.outcome != null);
        assertEquals("WechatMoments", result.platform.getName());
        assertEquals("http://share.vendor.example/s/app?channel=weixin_moment", result.data.get("url"));
    }

    @Test
    public void shareFailsWithoutNetworkOrForAnUnknownPlace() throws Exception {
        Result result = new Result();
        ShareManager.getInstance().share("no-such-place", ShareType.Sina, null, result);
        Waits.until(() -> result.outcome != null);
        assertEquals("error", result.outcome);
        assertTrue(sent("intent_html_share_error", "sina"));

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Result offline = new Result();
        ShareManager.getInstance().share("zuoti", ShareType.QZone, null, offline);
        ShadowLooper.idleMainLooper();
        assertEquals("当前无网络连接，无法分享哟！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, offline.outcome);
    }
}
