/*
 * Fills a traffic-mark row. View lookups are cached in a TrafficMarkViewHolder stored as the
 * view's tag, so a recycled view skips findViewById. It sets the title, subtitle and image-count
 * text, then four preview images loaded from the item's imagePath as 1.jpg through 4.jpg.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.core.utils.FileUtils;

import com.zenranix.jiakao.android.adapter.OnItemClickListener;
import com.xue.xi.jkbt.R;

class TrafficMarkViewBinder implements OnItemClickListener<TrafficMarkItem> {
    final TrafficMarkController controller;

    TrafficMarkViewBinder(TrafficMarkController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(View view, TrafficMarkItem item, int i) {
        // A freshly inflated view has no tag yet. Any tag that is already set is assumed to be a
        // TrafficMarkViewHolder.
        TrafficMarkViewHolder holder = (TrafficMarkViewHolder) view.getTag();
        if (holder == null) {
            holder = new TrafficMarkViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.item_list_traffic_mark_title);
            holder.subTitleView = (TextView) view.findViewById(R.id.item_list_traffic_mark_sub_title);
            holder.imageCountView = (TextView) view.findViewById(R.id.item_list_traffic_mark_image_count);
            holder.image1 = (ImageView) view.findViewById(R.id.mark_image1);
            holder.image2 = (ImageView) view.findViewById(R.id.mark_image2);
            holder.image3 = (ImageView) view.findViewById(R.id.mark_image3);
            holder.image4 = (ImageView) view.findViewById(R.id.mark_image4);

            view.setTag(holder);
        }
        holder.titleView.setText(item.title);
        holder.subTitleView.setText(item.subtitle);
        // An imageCount of 12 is shown as "12张图片".
        holder.imageCountView.setText(item.imageCount + "张图片");

        // Four images are always loaded, whatever the value of imageCount.
        holder.image1.setImageDrawable(FileUtils.loadDrawable(item.imagePath + "/1.jpg"));
        holder.image2.setImageDrawable(FileUtils.loadDrawable(item.imagePath + "/2.jpg"));
        holder.image3.setImageDrawable(FileUtils.loadDrawable(item.imagePath + "/3.jpg"));
        holder.image4.setImageDrawable(FileUtils.loadDrawable(item.imagePath + "/4.jpg"));
    }
}
