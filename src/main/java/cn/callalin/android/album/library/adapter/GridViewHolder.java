/*
 * Holds the checkbox, tint overlay and image view of one grid cell, and clears them before the
 * cell is bound to another image.
 */
package cn.callalin.android.album.library.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.callalin.android.album.library.Drawable2;
import cn.callalin.android.album.library.Id;

class GridViewHolder {

    final ImageGridAdapter adapter;
    public CheckBox checkBox;
    public View background;
    public ImageView image;

    GridViewHolder(ImageGridAdapter adapter, View view) {
        this.adapter = adapter;
        checkBox = (CheckBox) view.findViewById(Id.check);
        background = view.findViewById(Id.view_bg);
        image = (ImageView) view.findViewById(Id.imageview);
    }


    public void reset() {
        // The old listener is removed first, so the setChecked that getView runs next cannot add
        // or remove the previous image.
        checkBox.setOnCheckedChangeListener(null);
        background.setBackgroundColor(Color.TRANSPARENT);
        image.setImageResource(Drawable2.default_item_image);
    }

}
