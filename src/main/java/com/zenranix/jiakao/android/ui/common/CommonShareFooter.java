package com.zenranix.jiakao.android.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.share.ShareManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The share bar under a page (subject home, exam result, statistics, web pages): one button per
 * channel (WeChat, Moments, QQ, Weibo); a tap logs that channel's event and opens the share dialog
 * for the page's share id and share data.
 */
public class CommonShareFooter extends LinearLayout implements View.OnClickListener {
    private static final String[] CHANNELS = {"微信", "朋友圈", "QQ", "微博"};
    private final Button[] shareButtons = new Button[CHANNELS.length];
    private String shareId = "";
    private String[] shareEvent;
    private Map<String, String> shareContextMap = new HashMap<String, String>();

    public CommonShareFooter(Context context) {
        this(context, null);
    }

    public CommonShareFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < CHANNELS.length; i++) {
            Button button = new Button(context);
            button.setText(CHANNELS[i]);
            button.setTag(i);
            button.setOnClickListener(this);
            shareButtons[i] = button;
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    /** The statistics events of the four channels, in button order. */
    public void setShareEvent(String[] shareEvent) {
        this.shareEvent = shareEvent;
    }

    public void setShareContextMap(Map<String, String> shareContextMap) {
        this.shareContextMap = shareContextMap;
    }

    public void setButtonStyle(int styleRes) {
        for (Button button : shareButtons) {
            button.setTextAppearance(getContext(), styleRes);
        }
    }

    public void setShareButtonStyle(int styleRes) {
        setButtonStyle(styleRes);
    }

    @Override
    public void onClick(View v) {
        int channel = (Integer) v.getTag();
        if (shareEvent != null && channel < shareEvent.length) {
            StatHelper.trackEvent(getContext(), shareEvent[channel], shareEvent[channel]);
        }
        ShareManager.getInstance().showShareDialog(shareId, shareContextMap, null);
    }
}
