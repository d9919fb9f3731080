package com.zenranix.jiakao.android.more;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.xue.xi.jkbt.R;
import com.zenranix.jiakao.android.About;
import com.zenranix.jiakao.android.DownloadKeHuo;
import com.zenranix.jiakao.android.Main;
import com.zenranix.jiakao.android.MainLawList;
import com.zenranix.jiakao.android.MainPratice;
import com.zenranix.jiakao.android.MessageActivity;
import com.zenranix.jiakao.android.More;
import com.zenranix.jiakao.android.SelectCarStyle;
import com.zenranix.jiakao.android.SelectQuestionType;
import com.zenranix.jiakao.android.ShareSetting;
import com.zenranix.jiakao.android.ShareSettingDetail;
import com.zenranix.jiakao.android.SubjectActivity;
import com.zenranix.jiakao.android.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 41, 45 and 46 from the left menu, and the screens nothing opens, by name. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    @Test
    public void questionBankTakesOnlySmallCarsAndPointsToTheOtherApp() {
        Main main = Steps.main();
        Steps.menu(R.id.main_user_center_tiku).performClick();
        SelectCarStyle style = Steps.open(main, SelectCarStyle.class);
        RadioGroup group = style.findViewById(R.id.radio_group);
        View root = style.getWindow().getDecorView();
        Steps.find(root, "客车").performClick();
        Steps.idle();
        // the other vehicles are a separate app: a dialog points there and the choice goes back to small cars
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.id.xiaoche, group.getCheckedRadioButtonId());
        Steps.find(root, "确定").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(style).getResultCode());
        assertTrue(style.isFinishing());
    }

    @Test
    public void settingsOpenTheMessageBoxAndAbout() {
        Main main = Steps.main();
        Steps.menu(R.id.main_user_center_setting).performClick();
        More more = Steps.open(main, More.class);
        View root = more.getWindow().getDecorView();
        // the school partnership needs an allowed located city: its row is hidden with it
        assertNull(Steps.find(root, "驾校合作"));
        assertNotNull(Steps.find(root, "精品推荐"));

        Steps.find(root, "消息中心").performClick();
        MessageActivity messages = Steps.open(more, MessageActivity.class);
        assertTrue(shadowOf((android.webkit.WebView) messages.findViewById(R.id.web_view_bottom)).getLastLoadedUrl()
                .startsWith("http://applet.example/product/msgbox.example/system.html"));

        Steps.find(root, "关于").performClick();
        About about = Steps.open(more, About.class);
        assertTrue(((TextView) about.findViewById(R.id.about_version)).getText().toString().endsWith(".201"));
    }

    @Test
    public void checkForUpdatesShowsTheCheckAndItsAnswer() throws Exception {
        stubserver.CoreRoutes.appUpdate = "{\"success\":false}"; // no newer build
        Main main = Steps.main();
        Steps.menu(R.id.main_user_center_setting).performClick();
        More more = Steps.open(main, More.class);
        Steps.find(more.getWindow().getDecorView(), "检查更新").performClick();
        android.app.Dialog checking = ShadowDialog.getLatestDialog();
        assertTrue(checking instanceof android.app.ProgressDialog && checking.isShowing());
        Steps.until(() -> !checking.isShowing());
        assertEquals("当前版本已经是最新版！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screensNothingOpensStartByName() {
        Steps.main();
        Class<?>[] screens = {MainPratice.class, SelectQuestionType.class, DownloadKeHuo.class,
                ShareSetting.class, ShareSettingDetail.class, MainLawList.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<Activity>) screen, new Intent()).setup().get();
            assertNotNull(screen.getSimpleName(), a.getWindow().getDecorView());
        }
        Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url_", "http://www.company.example/").putExtra("title_", "关于我们")).setup();
        Intent lessons = new Intent().putExtra(SubjectActivity.INTENT_LIST_TYPE, SubjectActivity.LIST_TYPE_SUBJECT_TWO);
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class, lessons).setup().get();
        assertEquals(5, ((android.widget.ListView) subject.findViewById(R.id.my_list)).getAdapter().getCount());
    }
}
