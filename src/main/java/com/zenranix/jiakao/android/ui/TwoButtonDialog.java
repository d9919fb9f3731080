/*
 * Dialog with a title, a message and up to two buttons, configured entirely from a DialogParams at
 * construction. setupView inflates my_ui_dialog, configures each button, fills the texts and sizes
 * the window. A button with blank text is hidden; a visible one reports to the DialogListener and
 * then closes the dialog. The listener may be set after construction because the button handlers
 * read it at click time.
 */
package com.zenranix.jiakao.android.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.callalin.android.core.utils.StringUtils;

import com.xue.xi.jkbt.R;

public class TwoButtonDialog extends Dialog {
    private Button leftButton;
    private Button rightButton;
    /**
     * Package-visible for LeftButtonListener and RightButtonListener; while null, button clicks
     * are ignored and do not dismiss.
     */
    DialogListener listener;

    public TwoButtonDialog(Context context, DialogParams params) {
        super(context, R.style.dialog);
        setupView(params);
    }

    private void setupView(DialogParams params) {
        View view = View.inflate(getContext(), R.layout.my_ui_dialog, null);
        leftButton = (Button) view.findViewById(R.id.dialog_left_button);
        rightButton = (Button) view.findViewById(R.id.dialog_right_button);
        setupLeftButton(params);
        setupRightButton(params);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        TextView message = (TextView) view.findViewById(R.id.dialog_message);
        title.setText(params.title);
        message.setText(params.message);
        // A positive size is applied in raw pixels, so 42 means 42px, not 42sp.
        if (params.messageSize > 0) {
            message.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)params.messageSize);
        }
        // width and height go straight into ViewGroup.LayoutParams, so -1 and -2 mean match_parent
        // and wrap_content.
        setContentView(view, new ViewGroup.LayoutParams(params.width, params.height));
    }

    private void setupLeftButton(DialogParams params) {
        if (StringUtils.isNotBlank(params.leftText)) {
            this.leftButton.setText(params.leftText);
            // The given LayoutParams replace the button's own, and are applied only when the text
            // is not blank.
            this.leftButton.setLayoutParams(params.leftParams);
            this.leftButton.setOnClickListener(new LeftButtonListener(this));
        } else {
            this.leftButton.setVisibility(View.GONE);
        }
    }

    private void setupRightButton(DialogParams params) {
        if (StringUtils.isNotBlank(params.rightText)) {
            this.rightButton.setText(params.rightText);
            this.rightButton.setLayoutParams(params.rightParams);
            this.rightButton.setOnClickListener(new RightButtonListener(this));
        } else {
            this.rightButton.setVisibility(View.GONE);
        }
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }
}
