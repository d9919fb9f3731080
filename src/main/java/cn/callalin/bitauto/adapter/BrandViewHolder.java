/*
 * Holds a brand cell's logo view and is kept as that cell's tag.
 */
package cn.callalin.bitauto.adapter;

import android.widget.ImageView;

class BrandViewHolder {
	ImageView logoView;
}
