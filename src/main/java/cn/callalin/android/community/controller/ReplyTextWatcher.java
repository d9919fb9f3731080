package cn.callalin.android.community.controller;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Follows the reply text so the send button shows whether there is anything to send.
 */
class ReplyTextWatcher implements TextWatcher {
    final ReplyTopicController controller;

    ReplyTextWatcher(ReplyTopicController controller) {
        this.controller = controller;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        controller.updateSendButton();
    }
}
