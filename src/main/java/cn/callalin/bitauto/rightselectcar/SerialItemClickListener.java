/*
 * Routes a tap on a series row to the enclosing RightSelectDialog. An entry with csID 0 reports
 * the fragment's brand, and any other entry reports the series itself; both paths close the
 * dialog. Taps on section headers are ignored.
 */
package cn.callalin.bitauto.rightselectcar;

import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.wuhan.widget.HeaderAwareItemClickListener;
import cn.callalin.bitauto.data.SerialEntity;

class SerialItemClickListener extends HeaderAwareItemClickListener {

    final SerialListFragment serialFragment;

    SerialItemClickListener(SerialListFragment fragment) {
        this.serialFragment = fragment;
    }

    @Override
    public void onChildItemClick(AdapterView<?> adapterView, View view, int groupPosition, int position, long id) {
        // Positions are the group and row within the adapter's factory groups. Group 0 is the "*"
        // group that holds the whole-range row.
        SerialEntity serial = ((SerialListFragment) serialFragment).adapter.getSerial(groupPosition, position);
        if (serial.getCsID() == 0) {
            serialFragment.getSelectCarDialog().notifyBrandSelected(serialFragment.brand);
        } else {
            serialFragment.getSelectCarDialog().notifySerialSelected(serial);
        }
    }

    @Override
    public void onSectionItemClick(AdapterView<?> adapterView, View view, int sectionPosition, long id) {
    }
}
