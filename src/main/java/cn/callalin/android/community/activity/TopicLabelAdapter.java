package cn.callalin.android.community.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.callalin.android.community.data.TopicLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * The label (topic type) choices of the editor's drop-down list.
 */
class TopicLabelAdapter extends BaseAdapter {
    private final List<TopicLabel> labels = new ArrayList<TopicLabel>();

    void setLabels(List<TopicLabel> newLabels) {
        labels.clear();
        labels.addAll(newLabels);
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return labels.get(position).getLabelId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = (TextView) View.inflate(parent.getContext(), android.R.layout.simple_list_item_1, null);
        }
        textView.setText(labels.get(position).getLabelName());
        return textView;
    }
}
