package com.zenranix.jiakao.android.more;

import cn.callalin.android.core.config.AppConfig;
import android.content.Intent;

import cn.callalin.android.busybox.lib.activity.BoxActivity;
import cn.callalin.android.community.activity.HomePageActivity;
import cn.callalin.android.jiaxiao.activity.JiaxiaoMainActivity;

import com.miravex.choosecar.lib.ui.car.activity.BrandActivity;
import com.xue.xi.jkbt.R;
import com.zenranix.jiakao.android.Main;
import com.zenranix.jiakao.android.data.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 47: the bottom bar opens the driving schools, the forum, car prices and the toolbox. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {

    private static Intent opened(Main main, int button, Class<?> screen) {
        main.findViewById(button).performClick();
        Steps.idle();
        Intent intent = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void bottomBarOpensTheModules() throws InterruptedException {
        Steps.start();
        Steps.until(() -> AppConfig.getConfigValue("show_baojia_menu") != null);
        Main main = Steps.main();
        // the config's car-price menu list marks the bar's car-price button as new
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.baojia_red_point).getVisibility());
        MyApplication.getInstance().getSettings().setCity("北京", "北京市");
        MyApplication.getInstance().getSettings().setCityCode("110100");
        assertEquals("110100", opened(main, R.id.real_main_jiaxiao, JiaxiaoMainActivity.class).getStringExtra("extra_city_code"));
        opened(main, R.id.real_main_community, HomePageActivity.class);
        // the remote config names no car-price module: the car chooser opens
        assertEquals(53, opened(main, R.id.real_main_qiche_baojia, BrandActivity.class).getIntExtra("siteId", 0));
        opened(main, R.id.real_main_baibaoxiang, BoxActivity.class);
    }
}
