/*
 * Defines the hooks the list screen calls on its controller: adapter, title, click listeners,
 * layout, lifecycle callbacks, share and back behaviour. createAdapter and getTitle are abstract;
 * every other hook has a default. The controller keeps the hosting CommonList and its launching
 * Intent for subclasses. It also offers a helper that turns a button into a clear button backed by
 * ClearButtonListener.
 */
package com.zenranix.jiakao.android.controller.list;

import cn.callalin.android.core.utils.StringUtils;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.zenranix.jiakao.android.CommonList;
import com.zenranix.jiakao.android.ui.dialog.DialogCallback;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;

public abstract class BaseListController {

    /**
     * Host screen, used by controllers as the Context for intents, inflation, toasts and dialogs.
     */
    public CommonList list;
    public Intent intent;

    public BaseListController(CommonList list, Intent intent) {
        this.list = list;
        this.intent = intent;
    }

    public abstract BaseAdapter createAdapter();

    /**
     * Runs once when the list screen has its views, before the adapter is asked for.
     */
    public void init() {
    }

    /**
     * Whether the list screen may show its interstitial ad before the list.
     */
    public boolean shouldShowAd() {
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void configureButton(Button button) {
    }

    /**
     * Resizes the button to 40 by 40 dp, converted to pixels by StringUtils.dipToPx, and drops its
     * drawable background for a transparent one.
     */
    protected void setupClearButton(Button button, String tag, DialogCallback callback) {
        ViewGroup.LayoutParams params = button.getLayoutParams();
        params.height = StringUtils.dipToPx(40);
        params.width = StringUtils.dipToPx(40);
        button.setLayoutParams(params);
        // Pairs white with the empty state set and 0xff787878 with state_pressed, in that order.
        int colors[][] = {{}, {android.R.attr.state_pressed}};
        int colorsList[] = {Color.WHITE, 0xff787878};
        ColorStateList colorStateList = new ColorStateList(colors, colorsList);
        button.setTextColor(colorStateList);
        button.setBackgroundResource(R.drawable.transparent);
        button.setText("清空");
        // tag becomes the confirm dialog's message and callback is handed to that dialog; a new
        // listener is created on each call.
        button.setOnClickListener(new ClearButtonListener(this, tag, callback));
    }

    public abstract String getTitle();

    public AdapterView.OnItemClickListener getItemClickListener() {
        return null;
    }

    public AdapterView.OnItemLongClickListener getItemLongClickListener() {
        return null;
    }

    public int getLayoutId() {
        return R.layout.common_list;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * Default is no share action; StrengthenListController overrides it and opens the share
     * dialog.
     */
    public boolean hasShareAction() {
        return false;
    }

    public boolean isBackEnabled() {
        return true;
    }
}
