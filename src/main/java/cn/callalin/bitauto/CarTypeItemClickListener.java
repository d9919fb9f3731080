/*
 * On a year selection, shows the cars for the entry of activity.yearTypes at the selected index i;
 * the label s is not used.
 */
package cn.callalin.bitauto;

import cn.callalin.android.wuhan.widget.OnItemSelectListener;

class CarTypeItemClickListener implements OnItemSelectListener {
    final CarSerialActivity activity;

    CarTypeItemClickListener(CarSerialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelect(int i, String s) {
        activity.showCarsForYear(activity.yearTypes.get(i));
    }
}
