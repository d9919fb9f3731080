/*
 * Handles a tap on a row in the right-count dialog. It moves the highlight in the adapter, shows
 * the chosen count in the dialog label and toasts it. Nothing is saved here; saving happens in
 * RightCountConfirmListener.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenranix.jiakao.android.utils.AppUtils;

class RightCountItemClickListener implements AdapterView.OnItemClickListener {
    final AutoRemoveSettingClickListener owner;
    final RightCountAdapter rightCountAdapter;
    final TextView rightCountView;

    RightCountItemClickListener(AutoRemoveSettingClickListener owner, RightCountAdapter rightCountAdapter, TextView rightCountView) {
        this.owner = owner;
        this.rightCountAdapter = rightCountAdapter;
        this.rightCountView = rightCountView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        rightCountAdapter.select(position, view);
        // The label previews the choice, so position 2 shows 3次.
        rightCountView.setText(position + 1 + "次");
        AppUtils.showToast(owner.owner.list, "科目一错题练习自动移除错题页设置" + (position + 1) + "次");
    }
}
