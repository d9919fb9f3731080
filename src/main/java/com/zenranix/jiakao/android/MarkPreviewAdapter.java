/*
 * Adapts MarkListPreview's markItems into rows of thumbnail and title, reading the list on each
 * call. A new row inflates mark_list_preview_item and caches its ImageView and TextView in a
 * MarkPreviewViewHolder set as the view's tag. Recycled rows reuse that holder.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenranix.jiakao.android.data.MyApplication;
import com.xue.xi.jkbt.R;

class MarkPreviewAdapter extends BaseAdapter{
    final MarkListPreview preview;

    MarkPreviewAdapter(MarkListPreview preview) {
        this.preview = preview;
    }

    @Override
    public int getCount() {
        return this.preview.markItems.size();
    }

    @Override
    public Object getItem(int position) {
        return this.preview.markItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MarkPreviewViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(this.preview, R.layout.mark_list_preview_item, null);
            holder = new MarkPreviewViewHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
            holder.titleView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (MarkPreviewViewHolder) convertView.getTag();
        }
        MarkItem item = (MarkItem) this.preview.markItems.get(position);
        // Both fields are rebound on every call, because a recycled row still shows its previous
        // item. The drawable is fetched by imagePath through MyApplication each time a row is
        // bound.
        holder.imageView.setImageDrawable(MyApplication.getInstance().getAssetDrawable(item.imagePath));
        holder.titleView.setText(item.title);
        return convertView;
    }
}
