package cn.callalin.android.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.callalin.android.community.activity.MessageActivity;
import cn.callalin.android.community.util.CommunityPrefs;
import stubserver.CommunityRoutes;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registersItsTokenAndShowsAReplyPush() throws Exception {
        Forum.setUp("pushed19");
        CommunityConfig.initPush(app);
        Forum.until(() -> CommunityRoutes.pushToken("pushed19") != null);
        String token = app.getSharedPreferences("xg_push_standin", Context.MODE_PRIVATE).getString("token", null);
        assertEquals(token, CommunityRoutes.pushToken("pushed19"));

        cn.callalin.android.community.activity.HomePageActivity home = org.robolectric.Robolectric
                .buildActivity(cn.callalin.android.community.activity.HomePageActivity.class).setup().get();
        assertEquals(android.view.View.GONE, home.findViewById(ViewIds.message_icon).getVisibility());
        Intent push = new Intent(XGPushManager.ACTION_PUSH_MESSAGE).setPackage(app.getPackageName())
                .putExtra("content", "{\"type\":\"reply\",\"title\":\"新回复\",\"message\":\"有人回复了你\"}");
        app.sendBroadcast(push);
        ShadowLooper.idleMainLooper();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(19820820);
        assertNotNull(shown);
        assertEquals("新回复", shadowOf(shown).getContentTitle().toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MessageActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(1, opens.getIntExtra("item", -1));
        assertTrue(CommunityPrefs.isShowSystemMessageDot());
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.VISIBLE, home.findViewById(ViewIds.message_icon).getVisibility());
    }
}
