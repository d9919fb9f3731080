/*
 * Browses exam records page by page. The list and the current index come from the launching intent
 * or, after recreation, from saved state. A PagingView holds at most three ExamRecordView pages,
 * and refreshes are posted through ExamViewRefresher on the main handler. Paging moves
 * currentIndex one step per page change. removeRecord deletes a record, renumbers the rest and
 * marks the result code that doButtonLeft returns to the caller.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.core.utils.Logger;

import com.zenranix.jiakao.android.data.ExamRecord;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.ui.ExamRecordView;
import com.zenranix.jiakao.android.ui.common.PagingListener;
import com.zenranix.jiakao.android.ui.common.PagingView;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;

import java.util.ArrayList;
import java.util.List;

public class ViewExam extends BaseHeaderActivity implements PagingListener {
    int currentIndex;
    ArrayList<ExamRecord> records;
    PagingView pagerView;
    List<ExamRecordView> pageViews;
    /**
     * RESULT_CANCELED until a record is removed, then -1, the value of Activity.RESULT_OK.
     */
    private int resultCode;

    private int pageCount;
    private Handler handler = new Handler();

    private volatile boolean scrolling;

    private void setupPager(View view) {
        pagerView = new PagingView(this, true);
        pageViews = new ArrayList<ExamRecordView>();
        // The number of pages is capped at three, so 10 records still get 3 pages and 2 records
        // get 2.
        pageCount = Math.min(3, records.size());
        for (int i = 0; i < pageCount; i++) {
            ExamRecordView recordView = new ExamRecordView(this);
            pageViews.add(recordView);
            pagerView.addView(recordView, new ViewGroup.LayoutParams(-1, -1));
        }
        final LinearLayout mainPanel = (LinearLayout) view.findViewById(R.id.main_panel);
        mainPanel.addView(pagerView, new LinearLayout.LayoutParams(-1, -1));
        pagerView.setPagingListener(this);

        TextView totalText = (TextView) view.findViewById(R.id.view_exam_total);
        totalText.setText("总共" + records.size() + "次模拟考试");

        // The refresh is posted, not called directly, so it runs on the main looper after
        // onViewLoad returns.
        postRefreshTotal();
    }

    /**
     * The index is first clamped into 0 to size-1. For example, removing a record while at index 4
     * of 5 leaves size 4 and index 3. When the list becomes empty the index ends at -1 and
     * MainPratice is brought to the top instead of refreshing.
     */
    public void removeRecord(ExamRecord rec) {
        QuestionDao.markExamDeleted(rec.getId());
        records.remove(rec);
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        if (currentIndex > records.size() - 1) {
            currentIndex = records.size() - 1;
        }

        if (JiaKaoMiscUtils.isEmpty(records)) {
            Intent intent = new Intent(this, MainPratice.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            TextView totalText = (TextView) findViewById(R.id.view_exam_total);
            totalText.setText("总共" + records.size() + "次模拟考试");

            // Runs i from size-1 down to 0 and gives number size-i. With 3 records, index 0
            // becomes 第3次考试 and index 2 becomes 第1次考试.
            for (int i = records.size() - 1; i < records.size() && i >= 0; i--) {
                ExamRecord record = records.get(i);
                int num = records.size() - i;
                record.setIndex(num);
                record.setTitle("第" + num + "次考试");
            }
            postRefreshTotal();
        }
        // Set even when the list emptied, so the caller always sees the deletion result.
        resultCode = -1;
    }

    private void postRefreshTotal() {
        handler.post(new ExamViewRefresher(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_view_exam;
    }

    @Override
    public String getStatName() {
        return "查看考试记录";
    }

    @Override
    public void onScrollStart() {
        scrolling = true;
        Logger.info("ExamPager", "onScrollStart.....");
    }

    /**
     * The index moves by exactly one per change, by direction only. A refresh is posted only when
     * records outnumber pages, so with at most three records no refresh follows a page change.
     */
    @Override
    public void onPageChanged(int oldPage, int newPage) {
        if (newPage > oldPage) {
            currentIndex++;
        } else {
            currentIndex--;
        }
        if (records.size() > pageCount) {
            postRefreshTotal();
        }
        Logger.info("ExamPager", "pageChanged.....,oldPage=" + oldPage + ",newPage=" + newPage);
    }

    @Override
    public void onScrollStop() {
        scrolling = false;
        Logger.info("ExamPager", "onScrollStop.....");
    }

    /**
     * The list and index saved here are read back in onViewLoad when the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("examList", records);
        outState.putInt("currentIndex", currentIndex);
    }


    protected void onViewLoad(Bundle savedInstanceState, View self) {
        super.onViewLoad(savedInstanceState, self);

        resultCode = RESULT_CANCELED;

        // A null bundle means a fresh launch, so intent extras are used. Otherwise the saved list
        // and index win.
        if (savedInstanceState == null) {
            records = getIntent().getParcelableArrayListExtra("__exam_record_list__");
            currentIndex = getIntent().getIntExtra("__exam_index__", 0);
        } else {
            records = savedInstanceState.getParcelableArrayList("examList");
            currentIndex = savedInstanceState.getInt("currentIndex", 0);
        }

        setTopTitleWithoutTrail("查看考试详情");
        setupPager(self);
    }

    /**
     * Hands the caller the result code before finishing.
     */
    @Override
    protected void doButtonLeft() {
        setResult(resultCode);
        finish();
    }
}
