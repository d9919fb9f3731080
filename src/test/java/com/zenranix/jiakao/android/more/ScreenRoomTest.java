package com.zenranix.jiakao.android.more;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.xue.xi.jkbt.R;
import com.zenranix.jiakao.android.CommentListActivity;
import com.zenranix.jiakao.android.Exam1;
import com.zenranix.jiakao.android.MainPratice;
import com.zenranix.jiakao.android.SyncActivity;
import com.zenranix.jiakao.android.UserCenter;
import com.zenranix.jiakao.android.UserInfo;
import com.zenranix.jiakao.android.ViewChart;
import com.zenranix.jiakao.android.ViewExam;
import com.zenranix.jiakao.android.data.ExamRecord;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import cn.callalin.bitauto.CarImageListActivity_;
import cn.callalin.bitauto.data.SerialEntity;

/** Each screen's wired views have room on the 320x470 screen: shown whole, or scrolled into view. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRoomTest {

    @Test
    public void wiredViewsHaveRoomOnTheScreen() throws InterruptedException {
        Steps.start();
        ExamRecord record = new ExamRecord();
        record.setDate("2026-01-01 10:00");
        ArrayList<ExamRecord> records = new ArrayList<>();
        records.add(record);
        Object[][] screens = {
                {Exam1.class, new Intent(), new int[]{R.id.exam_top_back, R.id.user_image, R.id.exam_user_name, R.id.exam_total_count_text, R.id.real_exam_btn, R.id.undone_first_exam_btn}},
                {MainPratice.class, new Intent(), new int[]{R.id.btn_zjlx, R.id.btn_sxlx, R.id.btn_mnks, R.id.btn_tongji, R.id.btn_rank, R.id.btn_skill, R.id.btn_tj}},
                {ViewChart.class, new Intent(), new int[]{R.id.circle_progress, R.id.right_text, R.id.error_percent_text, R.id.undone_text, R.id.undone_percent_text, R.id.share_tips, R.id.share_panel}},
                {UserCenter.class, new Intent(), new int[]{R.id.btn_edit, R.id.user_car_style, R.id.user_city_school, R.id.ke1_progress_circle, R.id.user_center_ke1_undone_count,
                        R.id.user_center_ke1_detail, R.id.user_center_ke1_exam, R.id.ke4_progress_circle, R.id.user_center_ke4_detail, R.id.user_center_ke4_exam}},
                {UserInfo.class, new Intent(), new int[]{R.id.user_info_head_image_line, R.id.user_info_nickname_line, R.id.user_info_gender_line, R.id.user_info_school_line, R.id.user_info_score_1, R.id.user_info_score_2}},
                {SyncActivity.class, new Intent(), new int[]{R.id.top_back_btn, R.id.sync_progress, R.id.sync_button, R.id.sync_result_text_exam, R.id.sync_time_text_day}},
                {CommentListActivity.class, new Intent().putExtra("comment_id", "1"), new int[]{R.id.comment, R.id.comment_edit_text, R.id.comment_submit_btn},
                        "第一次做错了，第二次对了。"},
                {ViewExam.class, new Intent().putExtra("__exam_record_list__", records), new int[]{R.id.main_panel, R.id.view_exam_btn_close, R.id.view_exam_btn_detail, R.id.view_exam_total}},
                // the pictures are checked while they load: the load waits (its executor holds it) behind the loading note
                {CarImageListActivity_.class, new Intent().putExtra("serial", new SerialEntity()), new int[]{R.id.gvTuPian, R.id.llMsgLoading}},
        };
        BackgroundExecutor.setExecutor(task -> { });
        try {
            for (Object[] screen : screens) {
                @SuppressWarnings("unchecked")
                Activity activity = Robolectric.buildActivity((Class<Activity>) screen[0], (Intent) screen[1]).setup().visible().get();
                Steps.idle();
                if (screen.length > 3) Steps.until(() -> Steps.find(activity.getWindow().getDecorView(), (String) screen[3]) != null);
                for (int id : (int[]) screen[2]) {
                    View view = activity.findViewById(id);
                    String name = activity.getLocalClassName() + " " + activity.getResources().getResourceEntryName(id);
                    // a scrolling screen brings the view into sight first, as a user's scroll would
                    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                    Steps.assertWhollyOnScreen(name, view);
                }
            }
        } finally {
            BackgroundExecutor.setExecutor(BackgroundExecutor.DEFAULT_EXECUTOR);
        }
    }
}
