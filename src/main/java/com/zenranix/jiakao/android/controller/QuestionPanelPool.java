/*
 * Keeps a reusable queue of QuestionPanel views behind a lazily created singleton, plus two fixed
 * theme palettes. initPanels refills the queue with five panels bound to the given context and
 * calls recycle on each. obtainPanel removes one panel, creating it on AppConfig.currentActivity
 * when the queue is empty, and addPanel hands a panel back for reuse. sendReleaseBroadcast only
 * sends the "action_release_question_panels" intent, leaving the release to its receivers.
 */
package com.zenranix.jiakao.android.controller;

import android.content.Context;
import android.content.Intent;

import com.xue.xi.jkbt.R;
import com.zenranix.jiakao.android.ui.QuestionPanel;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 题目显示pool。
 */
public class QuestionPanelPool {

    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static QuestionPanelPool instance;

    /**
     * The default capacity of LinkedBlockingQueue is Integer.MAX_VALUE, so offer and add succeed
     * in practice and addPanel does not block.
     */
    private LinkedBlockingQueue<QuestionPanel> panels = new LinkedBlockingQueue<>();

    private QuestionPanelPool() {
    }

    public static QuestionPanelPool getInstance() {
        if (instance == null) {
            instance = new QuestionPanelPool();
        }
        return instance;
    }

    /**
     * Panels already queued are dropped first, so the pool is then filled with five new panels
     * created with context, and refreshPanels calls recycle on them.
     */
    public void initPanels(Context context) {
        if (StringUtils.isNotEmpty(panels)) {
            panels.clear();
        }
        for (int i = 0; i < 5; i++) {
            panels.offer(new QuestionPanel(context));
        }

        refreshPanels();
    }

    public void addPanel(QuestionPanel panel) {
        panels.add(panel);
    }

    /**
     * Drops every idle panel, so the next obtainPanel builds a fresh one on the current activity.
     */
    public void clearPool() {
        panels.clear();
    }

    /**
     * When the queue is empty, a new panel is added and then polled back out, so a caller gets a
     * panel even from an empty pool.
     */
    public QuestionPanel obtainPanel() {
        if (panels.isEmpty()) {
            panels.add(new QuestionPanel(AppConfig.currentActivity));
        }
        return panels.poll();
    }

    /**
     * Calls recycle on each panel currently queued; panels already handed out by obtainPanel are
     * not touched.
     */
    public void refreshPanels() {
        for (QuestionPanel panel : panels) {
            panel.recycle();
        }
    }

    public void sendReleaseBroadcast() {
        AppConfig.getApplication().sendBroadcast(new Intent("action_release_question_panels"));
    }

    /**
     * Each call returns a new PanelTheme, so a caller can change its result without affecting
     * later calls. Color fields hold packed color ints, and the other fields hold resource ids,
     * the _d variants here.
     */
    public PanelTheme getDayTheme() {
        PanelTheme theme = new PanelTheme();
        theme.bgColor = 0x4F000000;
        theme.progressColor = 0xFFF8F8F8;
        theme.progressGradient = new int[]{0xFF46C3F1, 0xFFF9AAAB};
        theme.textColor = 0xFF373737;
        theme.dividerColor = 0xFFC7C7C7;
        theme.progressBg = R.drawable.practice_more_option_progress_bg_d;
        theme.lightBar = R.drawable.jiakao_icon_practice_light_bar;
        theme.highlightColor = 0xFF0E2341;
        theme.btnOld = R.drawable.practice_them_btn_old_d;
        theme.btnEyeshield = R.drawable.practice_them_btn_eyeshield_d;
        theme.btnBeauty = R.drawable.practice_them_btn_beauty_d;
        theme.btnFreshness = R.drawable.practice_them_btn_freshness_d;
        theme.textSizeTextColor = R.color.practice_them_text_size_text_color_d;
        theme.modeBgLeft = R.drawable.practice_them_mode_bg_l_d;
        theme.modeBgMiddle = R.drawable.practice_them_mode_bg_m_d;
        theme.modeBgRight = R.drawable.practice_them_mode_bg_r_d;
        theme.modeTextColor = R.color.practice_them_mode_text_color_d;
        theme.modeBgLeftSelected = R.drawable.practice_them_mode_bg_l_d;
        theme.modeBgRightSelected = R.drawable.practice_them_mode_bg_r_d;
        theme.commentSwitchBg = R.drawable.practice_comment_switch_bg_d;
        theme.shareIcon = R.drawable.practice_more_option_share_d;
        return theme;
    }

    /**
     * Same layout as getDayTheme but with the _n resources; highlightColor is the same value as in
     * the day theme.
     */
    public PanelTheme getNightTheme() {
        PanelTheme theme = new PanelTheme();
        theme.bgColor = 0x4fffffff;
        theme.progressColor = 0xFF0E2341;
        theme.progressGradient = new int[]{0xFFC3DCF7, 0xFFF79596};
        theme.textColor = 0xFF44608A;
        theme.dividerColor = 0xFF2D4366;
        theme.progressBg = R.drawable.practice_more_option_progress_bg_n;
        theme.lightBar = R.drawable.jiakao_icon_practice_light_bar_n;
        theme.highlightColor = 0xFF0E2341;
        theme.btnOld = R.drawable.practice_them_btn_old_n;
        theme.btnEyeshield = R.drawable.practice_them_btn_eyeshield_n;
        theme.btnBeauty = R.drawable.practice_them_btn_beauty_n;
        theme.btnFreshness = R.drawable.practice_them_btn_freshness_n;
        theme.textSizeTextColor = R.color.practice_them_text_size_text_color_n;
        theme.modeBgLeft = R.drawable.practice_them_mode_bg_l_n;
        theme.modeBgMiddle = R.drawable.practice_them_mode_bg_m_n;
        theme.modeBgRight = R.drawable.practice_them_mode_bg_r_n;
        theme.modeTextColor = R.color.practice_them_mode_text_color_n;
        theme.modeBgLeftSelected = R.drawable.practice_them_mode_bg_l_n;
        theme.modeBgRightSelected = R.drawable.practice_them_mode_bg_r_n;
        theme.commentSwitchBg = R.drawable.practice_comment_switch_bg_n;
        theme.shareIcon = R.drawable.practice_more_option_share_n;
        return theme;
    }

}
