/*
 * Per-row view references that CityListAdapter keeps in each row's tag.
 */
package cn.callalin.bitauto.area;

import android.widget.ImageView;
import android.widget.TextView;

class CityViewHolder {
    final CityListAdapter adapter;
    TextView nameText;
    ImageView arrowImage;

    CityViewHolder(CityListAdapter adapter) {
        this.adapter = adapter;
    }

}
