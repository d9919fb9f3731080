package cn.callalin.android.busybox.lib.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.callalin.android.busybox.lib.BBConst;
import cn.callalin.android.busybox.lib.DrawableRes;
import cn.callalin.android.busybox.lib.entity.ItemEntity;
import cn.callalin.android.busybox.lib.IdRes;
import cn.callalin.android.busybox.lib.LayoutRes;
import cn.callalin.android.busybox.lib.g.BoxFacade;
import cn.callalin.android.busybox.lib.view.AdItemView;
import cn.callalin.android.busybox.lib.view.BadgeView;
import cn.callalin.android.core.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class BoxGridAdapter extends BaseAdapter {

    private BoxFacade itemLoader = new BoxFacade();

    private Activity context;
    private List<ItemEntity> items;
    private int type;

    private final DisplayImageOptions circleOptions;
    private final DisplayImageOptions rectOptions;

    private FadeInImageListener imageListener = new FadeInImageListener();

    public BoxGridAdapter(Activity context, List<ItemEntity> items, int type) {
        this.context = context;
        this.items = items;
        this.type = type;

        circleOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(DrawableRes.default_icon)
                .showImageForEmptyUri(DrawableRes.default_icon)
                .showImageOnFail(DrawableRes.default_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(100))
                .build();

        rectOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(DrawableRes.default_icon)
                .showImageForEmptyUri(DrawableRes.default_icon)
                .showImageOnFail(DrawableRes.default_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    public ItemEntity itemAt(int index) {
        return items.get(index);
    }

    /**
     * 1, 2 and 4 items count as small; 3 items and 5 or more do not.
     */
    private boolean isSmallGrid() {
        return items.size() < 5 && items.size() != 3;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return itemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0; clicks find their item through the position instead.
        return 0;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;
        if (convertView == null) {
            holder = new GridViewHolder(this);
            View view;
            // Small rect grids use the horizontal item layout and everything else the vertical
            // one. The choice is made only when a new view is inflated, so a recycled view keeps
            // its original layout.
            if (isSmallGrid() && type == BBConst.AdType.AD_RECT.getType()) {
                view = View.inflate(context, LayoutRes.item_grid_ad_horizontal, null);
            } else {
                view = View.inflate(context, LayoutRes.item_grid_ad_vertical, null);
            }

            holder.itemView = (AdItemView) view.findViewById(IdRes.item_list_ad_item_view);
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

        ItemEntity item = items.get(position);
        BadgeView badgeView = holder.itemView.getBadgeView();
        // Circle items get the rounded displayer; every other type uses the plain square options.
        if (type == BBConst.AdType.AD_CIRCLE.getType()) {
            ImageLoader.getInstance().displayImage(item.getImageUrl(), badgeView.getImage(), circleOptions,
                    imageListener);
        } else {
            ImageLoader.getInstance().displayImage(item.getImageUrl(), badgeView.getImage(), rectOptions,
                    imageListener);
        }

        // Badges show only for items marked as clicked; otherwise, and for unknown notification
        // types, they are hidden.
        if (itemLoader.wasBadgeClicked(item.getItemId())) {
            if (item.getNotificationType() == BBConst.BadgeType.POINT.ordinal()) {
                badgeView.setDisplayChild(BadgeView.MODE_NUMBER);
            } else if (item.getNotificationType() == BBConst.BadgeType.VALUE.ordinal()) {
                // A positive badge value is shown as text; zero or negative shows the number-mode
                // child without text.
                if (item.getBadgeValue() > 0) {
                    badgeView.setBadgeText(item.getBadgeValue());
                    badgeView.setDisplayChild(BadgeView.MODE_DOT);
                } else {
                    badgeView.setDisplayChild(BadgeView.MODE_NUMBER);
                }
            } else {
                badgeView.hide();
            }
        } else {
            badgeView.hide();
        }

        holder.itemView.setTitle(item.getTitle());

        // Subtitle visibility is set on every bind, so recycled views do not carry over the
        // previous item's state.
        String subTitle = item.getSubTitle();
        if (StringUtils.isNotEmpty(subTitle)) {
            if (type == BBConst.AdType.AD_RECT.getType()) {
                holder.itemView.showSubTitle();
                holder.itemView.setSubTitle(subTitle);
            } else {
                holder.itemView.setSubTitleShown(true);
            }
        } else {
            // A rect item with no subtitle keeps its subtitle space only in small grids.
            if (type == BBConst.AdType.AD_RECT.getType()) {
                if (isSmallGrid()) {
                    holder.itemView.setSubTitleShown(true);
                } else {
                    holder.itemView.setSubTitleShown(false);
                }
            } else {
                holder.itemView.setSubTitleShown(true);
            }
        }

        return convertView;
    }
}
