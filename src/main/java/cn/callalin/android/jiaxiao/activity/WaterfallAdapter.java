/*
 * Adapter over Waterfall's images list. Each row is an inflated waterfall item whose ImageView is
 * cached in a WaterfallViewHolder stored as the row's tag. The image's medium-size URL is loaded
 * with Waterfall's loader, display options and loading listener.
 */
package cn.callalin.android.jiaxiao.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.entity.ImageEntity;
import cn.callalin.android.jiaxiao.storage.DataHelper;

class WaterfallAdapter extends BaseAdapter {

    final Waterfall waterfall;

    WaterfallAdapter(Waterfall waterfall) {
        this.waterfall = waterfall;
    }

    @Override
    public int getCount() {
        // Reads the shared list directly. WaterfallLoadCallback appends a page before
        // WaterfallAdapterUpdater notifies the adapter, so the count changes before the
        // notification arrives.
        return waterfall.images.size();
    }

    @Override
    public Object getItem(int position) {

        // Rows are not exposed as items, so callers must read waterfall.images by position.
        return null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageEntity entity = waterfall.images.get(position);

        WaterfallViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(waterfall.getApplicationContext(), LayoutResIds.item_waterfall, null);

            holder = new WaterfallViewHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(ViewIds.item_waterfall_image);

            convertView.setTag(holder);
        } else holder = (WaterfallViewHolder) convertView.getTag();

        // The entity's URL field holds JSON, and its medium key is used. A blank value or the
        // literal text null becomes an empty string, which the loader handles as an empty URI.
        String url = DataHelper.getJsonValue(entity.getUrl(), "medium");
        if (StringUtils.isBlank(url) || "null".equals(url))
            url = "";

        // Runs on every bind, recycled row or not, so a reused ImageView is always pointed at its
        // new URL.
        waterfall.imageLoader.displayImage(url, holder.imageView, waterfall.displayOptions, waterfall.loadingListener);

        return convertView;
    }

}
