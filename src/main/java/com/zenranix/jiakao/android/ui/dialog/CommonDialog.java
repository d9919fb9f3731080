/*
 * Confirm-style dialog built from a CommonDialogBuilder: the constructor copies the builder's
 * listener and cancel settings, then initView assembles rabbit_dialog_default_view. Without a
 * custom view it shows the message with a left/right button pair, or one button when either text
 * is blank. A custom view instead replaces the whole content panel. Button handlers dismiss first,
 * then report to the DialogCallback field, read at click time.
 */
package com.zenranix.jiakao.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;

import com.xue.xi.jkbt.R;

public class CommonDialog extends Dialog {
    private CommonDialogBuilder builder;
    DialogCallback listener;

    CommonDialog(Context context, CommonDialogBuilder builder) {
        super(context, R.style.dialog);
        this.builder = builder;
        this.listener = builder.listener;
        if (builder != null) {
            setCancelable(builder.cancelable);
            setCanceledOnTouchOutside(builder.cancelOnTouchOutside);
            initView();
            return;
        }
        throw new IllegalArgumentException("RabbitDialogBuilder不能为空");
    }

    private void initView() {
        View dialogView = View.inflate(getContext(), R.layout.rabbit_dialog_default_view, null);
        // When cancelOnTouchOutside is set, a click on the root view itself also dismisses the
        // dialog, without notifying the listener.
        if (builder.cancelOnTouchOutside) {
            dialogView.setOnClickListener(new DialogDismissListener(this));
        }
        if (null == builder.customView) {
            View leftRightButtonPanel;
            // Single-button path, taken when either button text is blank.
            if (!StringUtils.isNotBlank(this.builder.positiveText) || !StringUtils.isNotBlank(this.builder.negativeText)) {
                boolean hasButton = false;
                boolean isPositive = false;
                leftRightButtonPanel = dialogView.findViewById(R.id.left_right_panel);
                leftRightButtonPanel.setVisibility(View.GONE);
                leftRightButtonPanel = dialogView.findViewById(R.id.button_only);
                ((TextView) dialogView.findViewById(R.id.dialog_content_text)).setText(builder.message);
                // Label fallback: positive text if present, else negative text, else 确定 when both
                // are blank.
                String buttonText = "确定";
                if (StringUtils.isNotBlank(builder.positiveText)) {
                    buttonText = builder.positiveText;
                    hasButton = true;
                    isPositive = true;
                } else if (StringUtils.isNotBlank(builder.negativeText)) {
                    buttonText = builder.negativeText;
                    hasButton = true;
                }

                ((Button) leftRightButtonPanel).setText(buttonText);
                leftRightButtonPanel.setVisibility(View.VISIBLE);
                // hasButton serves as the negative flag: with positive text both flags are true
                // and onConfirm wins; with only negative text, onCancel; with neither, the click
                // only dismisses.
                leftRightButtonPanel.setOnClickListener(new ButtonClickListener(this, isPositive, hasButton));
            } else {
                // Both texts present: negative text goes on the left button and positive on the
                // right.
                leftRightButtonPanel = dialogView.findViewById(R.id.left_right_panel);
                leftRightButtonPanel.setVisibility(View.VISIBLE);
                dialogView.findViewById(R.id.button_only).setVisibility(View.GONE);

                TextView contentText = (TextView) dialogView.findViewById(R.id.dialog_content_text);
                Button leftBtn = (Button) dialogView.findViewById(R.id.button_left);
                Button rightBtn = (Button) dialogView.findViewById(R.id.button_right);
                contentText.setText(builder.message);
                leftBtn.setText(builder.negativeText);
                leftBtn.setOnClickListener(new NegativeClickListener(this));
                rightBtn.setText(builder.positiveText);
                rightBtn.setOnClickListener(new PositiveClickListener(this));
            }
            leftRightButtonPanel = dialogView.findViewById(R.id.night_style_frame);
            // 8 and 0 are View.GONE and View.VISIBLE, so night_style_frame appears only when
            // nightStyle is set.
            int i = 8;
            if (builder.nightStyle) {
                i = 0;
            }
            leftRightButtonPanel.setVisibility(i);
        } else {
            // With a custom view, no message or buttons are built, so nothing inside the dialog
            // reports to the listener.
            LinearLayout contentPanel = (LinearLayout) dialogView.findViewById(R.id.dialog_content_panel);
            contentPanel.removeAllViews();
            contentPanel.addView(builder.customView, new LinearLayout.LayoutParams(-1, -1));
        }

        // Window spans the full screen width in pixels with match_parent (-1) height.
        setContentView(dialogView, new ViewGroup.LayoutParams(FileUtils.getDisplayMetrics().widthPixels, -1));
    }
}
