/*
 * Builds a confirmation dialog from a DialogConfig. It inflates a layout, fills in the title and
 * message, and shows or hides each of the two buttons depending on whether its label is non-empty.
 * Each visible button gets a click listener that reports to the ConfirmDialogListener and then
 * dismisses the dialog. The listener field is package-visible, and those click listeners read it
 * at click time, so setListener can be called after construction.
 */
package cn.callalin.android.community.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.StyleRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.core.utils.StringUtils;

public class ConfirmDialog extends Dialog {

    private Button leftButton;
    private Button rightButton;
    ConfirmDialogListener listener;

    public ConfirmDialog(Context context, DialogConfig config) {
        super(context, StyleRes.dialog);
        setupViews(config);
    }

    /**
     * The buttons are looked up before the bind calls because those calls use them.
     */
    private void setupViews(DialogConfig config) {
        View contentView = View.inflate(getContext(), LayoutRes.community_ui_dialog, null);

        leftButton = (Button) contentView.findViewById(ViewIds.dialog_left_button);
        rightButton = (Button) contentView.findViewById(ViewIds.dialog_right_button);

        bindLeftButton(config);
        bindRightButton(config);

        TextView titleText = (TextView) contentView.findViewById(ViewIds.dialog_title);
        TextView messageText = (TextView) contentView.findViewById(ViewIds.dialog_message);
        titleText.setText(config.title);
        messageText.setText(config.message);
        // A textSize of 0 or less keeps the layout's own message size. A positive value is taken
        // as raw pixels, so 36 means 36 px at any density.
        if (config.textSize > 0) {
            messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.textSize);
        }

        // The config's width and height become the content view's layout params, so callers pass
        // pixel sizes or the LayoutParams constants.
        setContentView(contentView, new ViewGroup.LayoutParams(config.width, config.height));
    }

    private void bindLeftButton(DialogConfig config) {
        // A null or empty label hides the button with GONE, so it takes no space and gets no
        // listener. The config's LayoutParams apply only to buttons that are shown.
        if (StringUtils.isNotEmpty(config.leftText)) {
            leftButton.setText(config.leftText);
            leftButton.setLayoutParams(config.leftParams);
            leftButton.setOnClickListener(new LeftButtonClickListener(this));
        } else {
            leftButton.setVisibility(View.GONE);
        }
    }

    private void bindRightButton(DialogConfig config) {
        if (StringUtils.isNotEmpty(config.rightText)) {
            rightButton.setText(config.rightText);
            rightButton.setLayoutParams(config.rightParams);
            rightButton.setOnClickListener(new RightButtonClickListener(this));
        } else {
            rightButton.setVisibility(View.GONE);
        }
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }
}
