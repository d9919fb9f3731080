/*
 * Routes a tap on a brand row to the enclosing RightSelectDialog. A brand whose bsID is 0 ends the
 * selection at brand level, and any other brand opens its series list. Taps on section headers do
 * nothing.
 */
package cn.callalin.bitauto.rightselectcar;

import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.wuhan.widget.HeaderAwareItemClickListener;
import cn.callalin.bitauto.data.BrandEntity;

class BrandItemClickListener extends HeaderAwareItemClickListener {

    final BrandListFragment brandFragment;

    BrandItemClickListener(BrandListFragment fragment) {
        this.brandFragment = fragment;
    }

    @Override
    public void onChildItemClick(AdapterView<?> adapterView, View view, int groupID, int childID, long id) {
        // groupID and childID index the adapter's letter groups. Group 0 is the "*" group that
        // BrandListFragment puts first, holding the all-models entry.
        BrandEntity carBrandBean = brandFragment.adapter.getBrand(groupID, childID);
        if (carBrandBean.getBsID() == 0) {
            brandFragment.getSelectCarDialog().notifyBrandSelected(carBrandBean);
        } else {
            brandFragment.getSelectCarDialog().showSerialList(carBrandBean);
        }
    }

    @Override
    public void onSectionItemClick(AdapterView<?> adapterView, View view, int groupID, long id) {
    }
}
