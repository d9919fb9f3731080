/*
 * Caches the name view of a search result row and keeps a fixed link to its adapter.
 */
package com.miravex.choosecar.lib.ui.car.adapter;

import android.widget.TextView;

class CarSearchViewHolder {

    final CarSearchAdapter adapter;

    CarSearchViewHolder(CarSearchAdapter adapter) {
        this.adapter = adapter;
    }

    TextView name;
}
