package com.zenranix.jiakao.android.more;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.android.core.utils.FileUtils;

import com.xue.xi.jkbt.R;
import com.zenranix.jiakao.android.CommonList;
import com.zenranix.jiakao.android.Main;
import com.zenranix.jiakao.android.MainMarkList;
import com.zenranix.jiakao.android.MainPratice;
import com.zenranix.jiakao.android.MarkListPreview;
import com.zenranix.jiakao.android.MyWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 24 to 26 and 36: the study guide, laws, must-pass tips, traffic signs and the lesson pages. */
@RunWith(RobolectricTestRunner.class)
public class StudyPagesTest {
    private Main main;

    @Before
    public void setUp() {
        main = Steps.main();
    }

    /** The page an opened web screen shows: an asset that exists and holds the expected text. */
    private static void assertPage(Intent web, String path, String text) {
        assertEquals("file:///android_asset/" + path, web.getStringExtra("__intent_url__"));
        assertTrue(FileUtils.readAsset(path).contains(text));
    }

    @Test
    public void studyGuideOpensTheSubjectGuide() {
        main.findViewById(R.id.subject1_guide).performClick();
        assertPage(Steps.started(main, MyWebView.class), "data/guidance/jiashizheng/xiaoche/ke1_fuck/index.html", "科目一学习指导");
    }

    @Test
    public void lawsAndMustPassTipsListTheirPages() {
        main.findViewById(R.id.sub1_btn_fagui).performClick();
        CommonList laws = Steps.open(main, CommonList.class);
        ListView list = laws.findViewById(R.id.my_list);
        assertEquals(3, list.getAdapter().getCount());
        Steps.tapRow(list, 1);
        assertPage(Steps.started(laws, MyWebView.class), "data/falvfagui/shishitiaoli.html", "高速公路");

        main.findViewById(R.id.sub1_btn_miji).performClick();
        CommonList tips = Steps.open(main, CommonList.class);
        list = tips.findViewById(R.id.my_list);
        assertEquals(4, list.getAdapter().getCount());
        Steps.tapRow(list, 0);
        assertPage(Steps.started(tips, MyWebView.class), "data/biguomiji/kemu1.html", "模拟考试");
    }

    @Test
    public void trafficSignsFromCategoryToPictures() {
        main.findViewById(R.id.sub1_btn_biaozhi).performClick();
        CommonList signs = Steps.open(main, CommonList.class);
        ListView list = signs.findViewById(R.id.my_list);
        assertEquals(3, list.getAdapter().getCount());

        // a category without pictures of its own lists its sub-categories
        Steps.tapRow(list, 0);
        CommonList categories = Steps.open(signs, CommonList.class);
        list = categories.findViewById(R.id.my_list);
        assertEquals(2, list.getAdapter().getCount());
        Steps.tapRow(list, 1);

        // a category with pictures shows them as a grid, a tap pages through them
        MarkListPreview preview = Steps.open(categories, MarkListPreview.class);
        GridView grid = preview.findViewById(R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        Steps.tapRow(grid, 1);
        MainMarkList pages = Steps.open(preview, MainMarkList.class);
        assertEquals("2/2", ((TextView) pages.findViewById(R.id.txt_label)).getText().toString());
        pages.findViewById(R.id.btn_next).performClick();
        Steps.idle();
        assertEquals("已经是最后一页了！", ShadowToast.getTextOfLatestToast());

        // a category of pages lists them
        Steps.tapRow((AdapterView<?>) signs.findViewById(R.id.my_list), 2);
        MainMarkList buttons = Steps.open(signs, MainMarkList.class);
        assertEquals(2, ((ListView) buttons.findViewById(R.id.list_view)).getAdapter().getCount());
    }

    @Test
    public void practicePanelSignsButtonOpensTheTrafficSigns() {
        MainPratice panel = Robolectric.buildActivity(MainPratice.class).setup().get();
        panel.findViewById(R.id.btn_mark).performClick();
        CommonList signs = Steps.open(panel, CommonList.class);
        ListView list = signs.findViewById(R.id.my_list);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(Steps.find(list, "交通标志大全") != null);
    }

    @Test
    public void lessonPagesOfSubjectTwoThreeAndTheLicence() {
        main.findViewById(R.id.rg_subject_2).performClick();
        Steps.idle();
        ListView lessons = main.findViewById(R.id.subject2_list_view);
        assertEquals(5, lessons.getAdapter().getCount());
        Steps.tapRow(lessons, 0);
        Intent page = Steps.started(main, MyWebView.class);
        assertPage(page, "data/subject_2/daocheruku.html", "倒车入库");
        assertEquals(2, page.getIntExtra("__subject__", 0));

        main.findViewById(R.id.rg_subject_3).performClick();
        Steps.idle();
        lessons = main.findViewById(R.id.subject3_list_view);
        Steps.tapRow(lessons, 1);
        assertPage(Steps.started(main, MyWebView.class), "data/subject_3/qibu.html", "起步");

        main.findViewById(R.id.rg_subject_5).performClick();
        Steps.idle();
        lessons = main.findViewById(R.id.subject5_list_view);
        assertEquals(2, lessons.getAdapter().getCount());
        Steps.tapRow(lessons, 0);
        assertPage(Steps.started(main, MyWebView.class), "data/naben/lingzheng.html", "领取驾驶证");
    }
}
