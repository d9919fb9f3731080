package cn.callalin.android.core.utils;

import android.app.Dialog;
import android.view.View;

import cn.callalin.android.core.call.PhoneCallManager;

final class DialogConfirmClickListener implements View.OnClickListener {
    final Pair owner;
    final String text;
    final Dialog dialog;

    DialogConfirmClickListener(Pair owner, String text, Dialog dialog) {
        this.owner = owner;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PhoneCallManager.getInstance().callPhone(((String) owner.right).replace("-", ""), text);
        dialog.dismiss();
    }
}
