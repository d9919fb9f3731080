/*
 * Keeps a row's two text views, plus the adapter that created them, so a recycled row can be
 * rebound without further lookups.
 */
package cn.callalin.bitauto.rightselectcar.adapter;

import android.widget.TextView;

class FactoryViewHolder {

    final FactoryListAdapter adapter;
    TextView leftText;
    TextView rightText;

    FactoryViewHolder(FactoryListAdapter adapter) {
        this.adapter = adapter;
    }

}
