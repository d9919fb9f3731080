/*
 * Shows a grid of the current exam's questions. The grid either lets the user pick an unanswered
 * question to return to, or opens answer viewing at a chosen question. onViewLoad takes the mode
 * and question list from the intent, or from saved state, and passes them to
 * ExamSummaryGridAdapter. Grid taps go through SummaryItemClickListener to openQuestion.
 */
package com.zenranix.jiakao.android;

import cn.callalin.android.core.utils.StringUtils;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import cn.callalin.android.core.utils.FileUtils;

import com.zenranix.jiakao.android.controller.QuestionPanelPool;
import com.zenranix.jiakao.android.data.Question;
import com.zenranix.jiakao.android.data.QuestionDataList;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;

import java.util.List;

public class ExamSummary extends BaseHeaderActivity implements View.OnClickListener {
    private int mode;
    private List<Question> questions;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    /**
     * In mode 1, it opens Practice in answer-viewing mode at the tapped index. In any other mode,
     * it returns the index to the caller as the activity result and closes.
     */
    final void openQuestion(int idx) {
        // mode 1: viewing answers, otherwise jump back to the chosen question
        if (mode == 1) {
            Intent intent = new Intent(this, Practice.class);
            intent.putExtra("__from_index__", idx);
            intent.putExtra("__pratice_mode__", 6);
            intent.putExtra("__view_answer_data_list__", new QuestionDataList(questions));
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("__question_index__", idx);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exam_summary;
    }

    @Override
    protected void onResume() {
        super.onResume();
        QuestionPanelPool.getInstance().sendReleaseBroadcast();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentMode", mode);
        outState.putParcelable("dataList", new QuestionDataList(questions));
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View view) {
        super.onViewLoad(savedInstanceState, view);
        if (savedInstanceState == null) {
            // When the launcher gives no mode, it defaults to 2, which is the unanswered-question
            // view.
            this.mode = getIntent().getIntExtra("__summary_mode__", 2);
            QuestionDataList dataList = getIntent().getParcelableExtra("__question_data_list__");
            this.questions = dataList.getQuestions();
        } else {
            this.mode = savedInstanceState.getInt("currentMode", 2);
            QuestionDataList dataList = savedInstanceState.getParcelable("dataList");
            this.questions = dataList.getQuestions();
        }

        if (mode == 2) {
            setTopTitle("查看未做");
        } else {
            setTopTitle("查看答案");
        }

        GridView gridView = (GridView) findViewById(R.id.exam_summary_grid);
        gridView.setOnItemClickListener(new SummaryItemClickListener(this));

        // Gives about five cells per row, each 4 dp narrower than a fifth of the screen. For
        // example, at 1080 pixels wide and density 3, that is 216 − 12 = 204 pixels.
        int width = FileUtils.getDisplayMetrics().widthPixels / 5 - StringUtils.dipToPx(4);

        ExamSummaryGridAdapter gridAdapter = new ExamSummaryGridAdapter(this, questions.size(), width, this.mode, questions);
        gridView.setAdapter(gridAdapter);
    }

    @Override
    protected String getPageName() {
        return "查看未做";
    }
}
