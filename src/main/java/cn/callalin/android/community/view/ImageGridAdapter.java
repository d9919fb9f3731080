/*
 * Supplies the cells of a TopicImageGridView, reading the grid's image list directly. Real images
 * load with the grid's display options and open a preview on click; cells past the end of the list
 * show a blank placeholder whose click goes to AddImageClickListener.
 */
package cn.callalin.android.community.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.util.ImageLoaderHelper;
import cn.callalin.android.community.db.data.ImageData;
import cn.callalin.android.community.db.data.ImageInfoData;

class ImageGridAdapter extends BaseAdapter {

    final TopicImageGridView gridView;

    ImageGridAdapter(TopicImageGridView gridView) {
        this.gridView = gridView;
    }

    /*
     * 超过3张时补齐为6格，超过6张时固定为9格
     */
    @Override
    public int getCount() {
        // Example: 4 images give 6 cells (2 placeholders), 7 give 9, and 1 to 3 give exactly that
        // many; more than 9 images still give 9 cells, so the extra images are not shown.
        int count = gridView.imageList.size();
        if (gridView.imageList.size() > 3 && gridView.imageList.size() <= 6) {
            count = 6;
        } else {
            if (gridView.imageList.size() > 6) {
                count = 9;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return gridView.imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled cell is reused as is; only its image and click listener are rebound
            // below.
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_edit_image, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(ViewIds.imageview);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (position < gridView.imageList.size()) {
            ImageData data = (ImageData) gridView.imageList.get(position);
            ImageInfoData infoData = data.getList();
            ImageLoaderHelper.getImageLoader().displayImage(infoData.getUrl(), imageView, gridView.getDisplayImageOptions());
            // A new listener is set on every bind, so a recycled cell always reports its current
            // position.
            convertView.setOnClickListener(new ImagePreviewClickListener(this, position));
        } else {
            imageView.setImageResource(Drawable2.empty_image_bg);
            convertView.setOnClickListener(new AddImageClickListener(this));
        }
        return convertView;
    }
}
