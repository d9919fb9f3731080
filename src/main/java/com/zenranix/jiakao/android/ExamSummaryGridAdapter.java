/*
 * Grid adapter that shows one numbered cell per exam question and colours each cell by whether the
 * matching question was answered wrong. Cells are numbered from one. The item at a position is the
 * position itself, which SummaryItemClickListener reads back as the question index. The cell count
 * comes from the constructor rather than from the list, so positions past the end of the list show
 * only their number.
 */
package com.zenranix.jiakao.android;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenranix.jiakao.android.data.Question;
import com.xue.xi.jkbt.R;

import java.util.List;

class ExamSummaryGridAdapter extends BaseAdapter {
    /**
     * 界面上下文
     */
    private Context context;
    /**
     * 条目高度
     */
    private int itemHeight;
    /**
     * 数量
     */
    private int count;
    /**
     * 模式
     */
    private int mode;
    /**
     * 颜色
     */
    private ColorStateList normalColors;

    /**
     * Text colours for cells of wrongly answered questions, loaded from resources in the
     * constructor.
     */
    private ColorStateList errorColors;
    /**
     * 问题数据
     */
    private List<Question> questions;

    public ExamSummaryGridAdapter(Context context, int count,
                                  int itemHeight, int mode, List<Question> datas) {
        this.context = context;
        this.count = count;
        this.itemHeight = itemHeight;
        this.mode = mode;

        this.normalColors = context.getResources().getColorStateList(R.color.exam_summary_grid_text_color);
        this.errorColors = context.getResources().getColorStateList(R.color.exam_summary_grid_error_text_color);
        this.questions = datas;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, which the click listener casts back to a
        // question index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            // Recycled views are reused; the inflated layout's root must be a TextView, as the
            // cast below requires.
            convertView = View.inflate(context, R.layout.exam_summary_grid_item, null);
        }

        textView = (TextView) convertView;
        textView.setHeight(itemHeight);
        textView.setText(String.valueOf(position + 1));
        // Cells at positions past the end of the list get no background or colour styling here.
        if (position < questions.size()) {
            Question question = questions.get(position);
            // In mode 2 the background only separates right from wrong answers, and the text
            // colour is left unchanged.
            if (mode == 2) {
                if (!question.isAnsweredWrong()) {
                    textView.setBackgroundResource(R.drawable.exam_summary_textview_selector2);
                } else {
                    textView.setBackgroundResource(R.drawable.exam_summary_textview_selector1);
                }
            } else {
                if (!question.isAnsweredWrong()) {
                    textView.setBackgroundResource(R.drawable.exam_summary_textview_selector1);
                    textView.setTextColor(normalColors);
                } else {
                    // A question flagged wrong whose user answer mode equals its answer index is
                    // drawn like a correct one; otherwise it gets the wrong background and the
                    // error colours.
                    if (question.getUserAnswerMode() == question.getAnswerIndex()) {
                        textView.setBackgroundResource(R.drawable.exam_summary_textview_selector2);
                        textView.setTextColor(normalColors);
                    } else {
                        textView.setBackgroundResource(R.drawable.exam_summary_textview_wrong);
                        textView.setTextColor(errorColors);
                    }
                }
            }
        }
        return convertView;
    }
}
