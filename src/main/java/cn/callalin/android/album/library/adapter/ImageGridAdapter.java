/*
 * Binds ImageData to grid cells and owns the selection list that ImageCheckListener edits. Images
 * go to ImageLoader with the current thumbnail flag, so scroll state decides how cells are drawn.
 * Cell state is set before the new check listener is attached.
 */
package cn.callalin.android.album.library.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.callalin.android.album.library.ColorRes;
import cn.callalin.android.album.library.Layout;
import cn.callalin.android.album.library.image.ImageLoader;
import cn.callalin.android.album.library.model.ImageData;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    Activity activity;
    private ArrayList<ImageData> images = new ArrayList<ImageData>();
    /**
     * Shared with ImageCheckListener and returned by reference from getSelectedImages, so callers
     * see later edits.
     */
    ArrayList<ImageData> selectedImages = new ArrayList<ImageData>();
    private boolean thumbnail;
    private ImageLoader imageLoader = new ImageLoader();
    int maxCount;
    SelectionListener checkListener;

    public ImageGridAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Linear scan by path, run for each bound cell.
     */
    private boolean isSelected(ImageData data) {
        for (ImageData image : selectedImages) {
            if (image.getPath().equals(data.getPath())) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<ImageData> getImages() {
        return images;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setCheckListener(SelectionListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setImages(List<ImageData> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public void setThumbnail(boolean thumbnail) {
        this.thumbnail = thumbnail;
    }

    public ImageData getImage(int position) {
        return images.get(position);
    }

    public ArrayList<ImageData> getSelectedImages() {
        return selectedImages;
    }

    /**
     * Copies the given list and does not notify; the caller must refresh the grid.
     */
    public void setSelectedImages(List<ImageData> selectedImages) {
        this.selectedImages.clear();
        this.selectedImages.addAll(selectedImages);
    }

    public void release() {
        imageLoader.release();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return getImage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(Layout.item_image, parent, false);
            holder = new GridViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
            // A reset is needed on recycled cells only, since a new holder has no listener yet.
            holder.reset();
        }

        final ImageData image = images.get(position);

        boolean selected = isSelected(image);

        // Runs while no listener is attached, so restoring the state does not change the
        // selection.
        holder.checkBox.setChecked(selected);
        if (selected) {
            holder.background.setBackgroundColor(parent.getContext().getResources().getColor(ColorRes.transparent_50_white));
        } else {
            holder.background.setBackgroundColor(Color.TRANSPARENT);
        }

        // A new listener per bind ties the box to this position's image.
        holder.checkBox.setOnCheckedChangeListener(new ImageCheckListener(this, image, holder));
        // Uses the flag that GridScrollListener sets.
        imageLoader.display(thumbnail, image, holder.image);
        return convertView;
    }

}
