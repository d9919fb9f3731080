package com.zenranix.jiakao.android.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.core.utils.StringUtils;

import java.util.List;

/**
 * Lesson rows of the subject 3 and licence pages: a coloured square with the row number, then the
 * title and subtitle. The square's colour cycles through a fixed palette.
 */
public class ColorfulIconAdapter extends BaseAdapter {
    private static final int[] COLORS = {0xFF46C3F1, 0xFFF9AAAB, 0xFF7CCB6B, 0xFFF5B94C, 0xFFA88BEB};

    private List<ListItemData> items;

    public ColorfulIconAdapter(List<ListItemData> items) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : buildRow(parent.getContext());
        TextView[] views = (TextView[]) row.getTag();
        ListItemData item = getItem(position);
        views[0].setText(String.valueOf(position + 1));
        views[0].setBackgroundColor(COLORS[position % COLORS.length]);
        views[1].setText(item.title);
        views[2].setText(item.subtitle);
        return row;
    }

    static LinearLayout buildRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = StringUtils.dipToPx(10);
        row.setPadding(pad, pad, pad, pad);
        TextView icon = new TextView(context);
        icon.setGravity(Gravity.CENTER);
        icon.setTextColor(0xFFFFFFFF);
        row.addView(icon, new LinearLayout.LayoutParams(StringUtils.dipToPx(36), StringUtils.dipToPx(36)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        TextView title = new TextView(context);
        title.setTextColor(0xFF373737);
        title.setTextSize(16);
        TextView subtitle = new TextView(context);
        subtitle.setTextColor(0xFF888888);
        texts.addView(title);
        texts.addView(subtitle);
        row.addView(texts, new LinearLayout.LayoutParams(0, -2, 1));
        row.setTag(new TextView[]{icon, title, subtitle});
        return row;
    }
}
