package com.zenranix.jiakao.android.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenranix.jiakao.android.data.AnswerCard;

import java.util.List;

/**
 * The answer card: one numbered cell per question, green when last answered right, red when last
 * answered wrong, grey when not answered, the current question outlined by a darker shade.
 */
public class ExamGridAdapter extends BaseAdapter {
    private final List<AnswerCard> records;
    private final int cellSize;
    private int selectedIndex = -1;

    public ExamGridAdapter(List<AnswerCard> records, int cellSize) {
        this.records = records;
        this.cellSize = cellSize;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public AnswerCard getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(parent.getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
        }
        AnswerCard record = getItem(position);
        cell.setText(String.valueOf(position + 1));
        int color;
        if (record.getTotalCount() + record.getWrongCount() == 0) {
            color = 0xFFDDDDDD;
        } else if (record.isPassed()) {
            color = 0xFFF79596;
        } else {
            color = 0xFF9BDDA8;
        }
        if (position == selectedIndex) {
            color = color & 0xFFBBBBBB;
        }
        cell.setBackgroundColor(color);
        cell.setTextColor(0xFF373737);
        return cell;
    }
}
