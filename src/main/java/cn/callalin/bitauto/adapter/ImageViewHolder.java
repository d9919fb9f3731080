/*
 * Caches the single image view of a recycled car image grid cell.
 */
package cn.callalin.bitauto.adapter;

import android.widget.ImageView;

class ImageViewHolder {
    ImageView imageView;
}
