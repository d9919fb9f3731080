package com.zenranix.jiakao.android.more;

import android.content.Intent;
import android.net.ConnectivityManager;

import cn.callalin.android.synchronization.style.KemuStyle;

import com.zenranix.jiakao.android.Main;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.database.QuestionDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubserver.AppMoreRoutes;

import static org.junit.Assert.assertEquals;

/** Job 10: exam scores not yet sent go to the score server when the network returns. */
@RunWith(RobolectricTestRunner.class)
public class ExamScoreTest {

    @Test
    public void examScoresAreSentWhenTheNetworkReturns() throws Exception {
        Main main = Steps.main();
        UserSettings settings = MyApplication.getInstance().getSettings();
        settings.setNickname("小李");
        settings.setCity("北京", "北京市");
        settings.setCityCode("110100");
        settings.setSchoolPlace("东方驾校");
        settings.setSchoolId(1);
        settings.saveAll();
        long begin = System.currentTimeMillis() - 600000;
        int id = QuestionDao.insertExamRecord(begin, begin + 300000, "", "", "", "", "", 96, KemuStyle.KEMU_1, "");

        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Steps.until(() -> QuestionDao.isExamSynced(id));
        List<Map<String, String>> sent = AppMoreRoutes.scores.get("ke1");
        Map<String, String> score = sent.get(sent.size() - 1);
        assertEquals("96", score.get("score"));
        assertEquals("300", score.get("elapsed"));
        assertEquals("小李", score.get("nickname"));
        assertEquals("东方驾校", score.get("school"));
    }
}
