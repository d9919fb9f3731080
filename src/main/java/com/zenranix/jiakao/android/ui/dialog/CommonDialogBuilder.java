/*
 * Settings holder for CommonDialog: setters record the message, button texts, custom view, cancel
 * flags, night style and callback. create() passes this builder to a new CommonDialog, whose
 * constructor reads every field once, so later changes do not affect that dialog. Both cancel
 * flags start true.
 */
package com.zenranix.jiakao.android.ui.dialog;

import android.content.Context;
import android.view.View;

public class CommonDialogBuilder {
    String message;
    String positiveText;
    String negativeText;
    View customView;
    boolean cancelOnTouchOutside = true;
    boolean cancelable = true;
    Context context;
    DialogCallback listener;
    boolean nightStyle;


    public CommonDialogBuilder(Context context) {
        this.context = context;
    }

    public CommonDialog create() {
        return new CommonDialog(context, this);
    }

    public CommonDialogBuilder setListener(DialogCallback listener) {
        this.listener = listener;
        return this;
    }

    public CommonDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * This setter and setCancelable, setCancelOnTouchOutside and setNightStyle return void, so a
     * setter chain must end with one of them.
     */
    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public CommonDialogBuilder setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    public CommonDialogBuilder setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public void setNightStyle(boolean nightStyle) {
        this.nightStyle = nightStyle;
    }
}
