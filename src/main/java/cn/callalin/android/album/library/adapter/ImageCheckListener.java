/*
 * Applies a grid tick or untick to the adapter's shared selection list, enforces maxCount, tints
 * the cell and reports to the adapter's SelectionListener.
 */
package cn.callalin.android.album.library.adapter;

import android.graphics.Color;
import android.widget.CompoundButton;

import cn.callalin.android.album.library.ColorRes;
import cn.callalin.android.album.library.model.ImageData;

class ImageCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ImageGridAdapter adapter;
    final ImageData data;
    final GridViewHolder holder;

    ImageCheckListener(ImageGridAdapter adapter, ImageData data, GridViewHolder holder) {
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // For example, with maxCount 9 and 9 already selected, the tick is undone and
        // onSelectLimitReached fires.
        if (isChecked && (adapter.selectedImages.size() >= adapter.maxCount)) {
            // The listener stays attached, so this call re-enters onCheckedChanged through the
            // unchecked branch.
            buttonView.setChecked(false);
            if (adapter.checkListener != null) {
                adapter.checkListener.onSelectLimitReached();
            }
        } else {
            if (isChecked) {
                adapter.selectedImages.add(data);
                // The tint marks a selected cell; unselecting restores a transparent overlay.
                holder.background.setBackgroundColor(adapter.activity.getResources().getColor(ColorRes.transparent_50_white));
            } else {
                adapter.selectedImages.remove(data);
                holder.background.setBackgroundColor(Color.TRANSPARENT);
            }
            if (adapter.checkListener != null) {
                adapter.checkListener.onSelectedCountChanged(adapter.selectedImages.size());
            }
        }
    }

}
