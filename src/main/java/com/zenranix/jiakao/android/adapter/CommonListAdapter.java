package com.zenranix.jiakao.android.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.core.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The rows of the common lists (chapters, favourites, wrong questions, exam records...): the
 * index at the left, the title with its subtitle, and a pass/fail mark where the row has one.
 */
public class CommonListAdapter extends BaseAdapter {

    /** One topic of an intensive-practice node: its label and the tag its questions carry. */
    public static class QiangHuaNodeData implements Serializable {
        public String label;
        public int tagId;
    }

    private final Context context;
    private List<ListItemData> items;

    public CommonListAdapter(Context context, List<ListItemData> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<ListItemData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ListItemData getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static final class Holder {
        TextView index;
        TextView title;
        TextView subtitle;
        TextView result;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = StringUtils.dipToPx(10);
            row.setPadding(pad, pad, pad, pad);
            holder = new Holder();
            holder.index = new TextView(context);
            holder.index.setGravity(Gravity.CENTER);
            holder.index.setTextColor(0xFFFFFFFF);
            holder.index.setBackgroundColor(0xFF46C3F1);
            row.addView(holder.index, new LinearLayout.LayoutParams(StringUtils.dipToPx(28), StringUtils.dipToPx(28)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, pad, 0);
            holder.title = new TextView(context);
            holder.title.setTextColor(0xFF373737);
            holder.title.setTextSize(16);
            holder.subtitle = new TextView(context);
            holder.subtitle.setTextColor(0xFF888888);
            texts.addView(holder.title);
            texts.addView(holder.subtitle);
            row.addView(texts, new LinearLayout.LayoutParams(0, -2, 1));
            holder.result = new TextView(context);
            row.addView(holder.result, new LinearLayout.LayoutParams(-2, -2));
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (Holder) convertView.getTag();
        }
        ListItemData item = getItem(position);
        holder.index.setText(item.indexText);
        holder.title.setText(item.title);
        holder.subtitle.setText(item.subtitle);
        holder.subtitle.setVisibility(item.subtitle == null ? View.GONE : View.VISIBLE);
        if (item.resultVisible) {
            holder.result.setVisibility(View.VISIBLE);
            holder.result.setText(item.passed ? "合格" : "不合格");
            holder.result.setTextColor(item.passed ? 0xFF2DA641 : 0xFFE0463C);
        } else {
            holder.result.setVisibility(View.GONE);
        }
        return convertView;
    }
}
