/*
 * Shows zan records as rows with an avatar, a member name and a time relative to now. Rows come
 * from the DataListAdapter list, and load errors are ignored. The avatar options are built once
 * and shared by every instance.
 */
package cn.callalin.android.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.util.ImageLoaderHelper;
import cn.callalin.android.community.db.entity.ZanRecordEntity;
import cn.callalin.android.core.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 赞列表视图适配器
 */
public class ZanListAdapter extends DataListAdapter<ZanRecordEntity> {

    private Context context;
    /**
     * Static, so one options object serves all ZanListAdapter instances. It is created on the
     * first call to buildImageOptions.
     */
    private static DisplayImageOptions imageOptions;

    public ZanListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Caches in memory and on disk and rounds corners with a 100px radius. Later calls return the
     * cached object.
     */
    private static DisplayImageOptions buildImageOptions() {
        if (imageOptions == null) {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheInMemory(true);
            builder.cacheOnDisk(true);
            builder.displayer(new RoundedBitmapDisplayer(100));
            imageOptions = builder.build();
        }
        return imageOptions;
    }

    /**
     * A failed load leaves the current rows unchanged.
     */
    @Override
    public void onError(int errorCode, String msg) {

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ZanViewHolder holder;
        if (view == null) {
            // With a null parent and attachToRoot false, the returned view is the row itself, and
            // the layout parameters from its XML root are not applied.
            view = LayoutInflater.from(context).inflate(LayoutRes.good_list_item, null, false);
            holder = new ZanViewHolder();
            holder.avatarView = (ImageView) view.findViewById(ViewIds.avatar_image_view);
            holder.nameView = (TextView) view.findViewById(ViewIds.good_name_tv);
            holder.timeView = (TextView) view.findViewById(ViewIds.good_time_tv);
            view.setTag(holder);
        } else {
            // A recycled row reuses the ZanViewHolder stored in its tag.
            holder = (ZanViewHolder) view.getTag();
        }

        ZanRecordEntity data = items.get(i);

        ImageLoaderHelper.getImageLoader().displayImage(data.getMemberAvatar(), holder.avatarView, buildImageOptions());
        holder.nameView.setText(data.getMemberName());
        // The time is measured against the clock at bind time, so the text changes only when the
        // row is rebound. getCreateTime must not return null.
        holder.timeView.setText(StringUtils.formatRelativeTime(data.getCreateTime().getTime(), System.currentTimeMillis()));

        return view;
    }

}
