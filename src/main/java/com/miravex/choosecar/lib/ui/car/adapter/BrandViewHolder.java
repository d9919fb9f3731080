/*
 * Caches a brand row's logo and name views so that a recycled row skips view lookups.
 */
package com.miravex.choosecar.lib.ui.car.adapter;

import android.widget.TextView;

import com.miravex.choosecar.lib.widget.RemoteImageView;

class BrandViewHolder {

    final BrandAdapter adapter;

    BrandViewHolder(BrandAdapter adapter) {
        this.adapter = adapter;
    }

    RemoteImageView img;
    TextView name;
}
