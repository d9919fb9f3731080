/*
 * Switches the comment submit button between its send label and its ask-a-friend label as the
 * comment input gains or loses focus.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.widget.Button;

import com.xue.xi.jkbt.R;

class CommentFocusListener implements View.OnFocusChangeListener {
    final Practice practice;

    CommentFocusListener(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Button btn = (Button) practice.findViewById(R.id.comment_submit_btn);
        // The focus state is kept as a Boolean tag on the button, so other code can read which
        // label is showing.
        btn.setTag(hasFocus);
        if (hasFocus) {
            btn.setText("发送");
        } else {
            btn.setText("找朋友帮忙");
        }
    }
}
