/*
 * Holds the two text views of a list row so the adapter can rebind a recycled row without looking
 * them up again.
 */
package cn.callalin.bitauto.rightselectcar.adapter;

import android.widget.TextView;

class BrandViewHolder {
    TextView leftText;
    TextView rightText;
}
