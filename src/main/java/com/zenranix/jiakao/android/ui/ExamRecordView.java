/*
 * A panel showing one saved exam record: title, start date, time used, answered, right and wrong
 * counts, correct rate and score, inflated from a layout into this linear layout. Callers
 * construct it with the hosting activity, then call setRecord to fill the text views. The close
 * button asks for confirmation before the activity removes the record. The detail button starts
 * the result screen with the record's values as intent extras.
 */
package com.zenranix.jiakao.android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenranix.jiakao.android.ExamResult;
import com.zenranix.jiakao.android.ViewExam;
import com.zenranix.jiakao.android.data.ExamRecord;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.xue.xi.jkbt.R;

public class ExamRecordView extends LinearLayout implements View.OnClickListener {

    /**
     * Hosting activity, used both as the intent context and as the object that removes the record.
     */
    ViewExam exam;

    /**
     * Record on display. It stays null until setRecord runs, and while it is null fillData leaves
     * the views untouched.
     */
    ExamRecord record;

    private TextView titleView;
    private TextView beginTimeView;
    private TextView usedTimeView;
    private TextView finishedCountView;
    private TextView rightCountView;
    private TextView errorCountView;
    private TextView rightRateView;
    private TextView resultView;

    public ExamRecordView(ViewExam context) {
        super(context);
        this.exam = context;
        // Views are bound here in the constructor, so they exist before setRecord can write into
        // them.
        initViews();
    }

    private void initViews() {
        View contentView = View.inflate(getContext(), R.layout.vip_view_exam_panel, null);
        // The inflated layout fills this panel in both directions.
        addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        contentView.findViewById(R.id.view_exam_btn_close).setOnClickListener(this);
        contentView.findViewById(R.id.view_exam_btn_detail).setOnClickListener(this);

        titleView = (TextView) contentView.findViewById(R.id.view_exam_title);
        beginTimeView = (TextView) contentView.findViewById(R.id.view_exam_begin_time);
        usedTimeView = (TextView) contentView.findViewById(R.id.view_exam_used_time);
        finishedCountView = (TextView) contentView.findViewById(R.id.view_exam_finished_count);
        rightCountView = (TextView) contentView.findViewById(R.id.view_exam_right_count);
        errorCountView = (TextView) contentView.findViewById(R.id.view_exam_error_count);
        rightRateView = (TextView) contentView.findViewById(R.id.view_exam_right_rate);
        resultView = (TextView) contentView.findViewById(R.id.view_exam_result);
    }

    private void fillData() {
        if (record != null) {
            titleView.setText(record.getTitle());
            beginTimeView.setText(record.getDate());
            usedTimeView.setText(record.getUsedTime());
            // Finished count is derived as right plus wrong: 80 right and 5 wrong shows 85.
            finishedCountView.setText(String.valueOf(record.getRightCount() + record.getErrorCount()));
            rightCountView.setText(String.valueOf(record.getRightCount()));
            errorCountView.setText(String.valueOf(record.getErrorCount()));
            rightRateView.setText(String.valueOf(record.getRightRate()));
            resultView.setText(String.valueOf(record.getScore()));
        }
    }

    private void confirmDelete() {
        // Only the confirm button gets a listener of ours, and that listener removes the record.
        AppUtils.showYesNoDialog("您确定要删除此考试记录吗?", "确定", "取消", new DeleteRecordListener(this), null);
    }

    public void setRecord(ExamRecord record) {
        this.record = record;
        fillData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_exam_btn_close:
                confirmDelete();
                break;
            case R.id.view_exam_btn_detail:
                // Relies on setRecord having run. The extras carry the record's error count,
                // score, used time and id, plus a flag marking the launch as coming from the exam
                // list.
                Intent intent = new Intent(exam, ExamResult.class);
                intent.putExtra("__error_count__", record.getErrorCount());
                intent.putExtra("__exam_result__", record.getScore());
                intent.putExtra("__exam_used_time__", record.getUsedTime());
                intent.putExtra("__from_exam_list__", true);
                intent.putExtra("__exam_id__", record.getId());
                exam.startActivity(intent);
                break;
        }
    }
}
