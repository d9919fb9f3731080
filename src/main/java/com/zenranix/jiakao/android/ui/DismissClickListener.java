/*
 * Click handler that dismisses the owning QuestionPanel's image popup, reading the popup at click
 * time.
 */
package com.zenranix.jiakao.android.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final QuestionPanel owner;

    DismissClickListener(QuestionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.imagePopup.dismiss();
    }
}
