/*
 * Supplies one inflated cell per string in items for a grid. It reads the Subject1Controller's
 * examListRedPoint flag together with the question-style setting to decide whether one cell shows
 * a red dot.
 */
package com.zenranix.jiakao.android.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenranix.jiakao.android.data.MyApplication;
import com.xue.xi.jkbt.R;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

class ExamGridAdapter extends BaseAdapter {

    final Subject1Controller controller;
    private String[] items;

    public ExamGridAdapter(Subject1Controller controller, String[] items) {
        this.controller = controller;
        this.items = items;
    }

    public String getItemText(int position) {
        return items[position];
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    /**
     * Each call inflates a new cell from the application context and fills it from
     * items[position].
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item = View.inflate(AppConfig.getApplication(), R.layout.item_grid_main_exam, null);
        TextView textView = (TextView) item.findViewById(R.id.item_grid_main_exam_text);

        String text = items[position];
        // A blank string leaves the text empty and gets the default background, so the array can
        // hold blank placeholder cells.
        if (StringUtils.isNotBlank(text)) {
            textView.setText(text);

            // The red dot shows only on the cell whose text equals
            // Subject1Controller.examNames[1], and only while examListRedPoint is set and the
            // normal question style is active.
            if (controller.examListRedPoint
                    && MyApplication.getInstance().getSettings().isQuestionStyleNormal() &&
                    text.equals(Subject1Controller.examNames[1])) {
                item.findViewById(R.id.first_red_point).setVisibility(View.VISIBLE);
            }
        } else {
            item.setBackgroundResource(R.color.bg_subject_item_default);
        }

        return item;
    }

}
