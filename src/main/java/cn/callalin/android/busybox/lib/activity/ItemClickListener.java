/*
 * Handles a tap on a grid item. It opens the item's click action, passes the item id to the
 * loader's badge click time, hides the cell's badge after a delay and logs a statistics event.
 */
package cn.callalin.android.busybox.lib.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.busybox.lib.entity.ItemEntity;
import cn.callalin.android.busybox.lib.IdRes;
import cn.callalin.android.busybox.lib.view.AdItemView;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StatHelper;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final BoxActivity activity;

    ItemClickListener(BoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ItemEntity item = (ItemEntity) parent.getItemAtPosition(position);
        // The cell is expected to hold an AdItemView under item_list_ad_item_view; it is used only
        // later, by BadgeClearTask.
        AdItemView adItemView = (AdItemView) view.findViewById(IdRes.item_list_ad_item_view);

        activity.openItem(item);

        activity.loader.setBadgeClickTime(item.getItemId());

        // The badge is hidden 1500 ms after the tap rather than at once.
        AppConfig.postDelayed(new BadgeClearTask(this, adItemView), 1500L);

        StatHelper.trackEvent(activity, "busybox-click", item.getTitle());
    }
}
