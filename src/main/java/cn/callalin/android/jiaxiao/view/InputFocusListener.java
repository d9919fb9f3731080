/*
 * When a watched view gains focus, asks the InputPanel to scroll to it; losing focus does nothing.
 */
package cn.callalin.android.jiaxiao.view;

import android.view.View;

class InputFocusListener implements View.OnFocusChangeListener {
    final InputPanel panel;

    InputFocusListener(InputPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            panel.scrollToView(v);
        }
    }
}
