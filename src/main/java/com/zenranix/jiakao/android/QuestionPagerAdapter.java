/*
 * Supplies the practice ViewPager with question panels taken from a shared pool, one page per
 * question. instantiateItem binds a pooled panel to its question and adds it to practice.panels;
 * destroyItem removes it from that list and returns it to the pool. practice.panels therefore
 * tracks the pages the pager currently holds.
 */
package com.zenranix.jiakao.android;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zenranix.jiakao.android.controller.QuestionPanelPool;
import com.zenranix.jiakao.android.ui.QuestionPanel;

class QuestionPagerAdapter extends PagerAdapter {
    final Practice practice;

    QuestionPagerAdapter(Practice practice) {
        this.practice = practice;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so changed question
        // data is drawn again.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        QuestionPanel panel = QuestionPanelPool.getInstance().obtainPanel();
        container.addView(panel);

        panel.bindPractice(practice, practice.modeCode, practice);
        panel.setTag(position);
        panel.bindQuestion(practice.questions.get(position), practice.viewAnswerMode);

        // In exam mode, an answered question is locked unless its option type is 2; a type-2
        // question is locked only after it has been answered wrong.
        if (practice.examMode) {
            if (practice.questions.get(position).getUserAnswerMode() != 0 && practice.questions.get(position).getOptionType() != 2) {
                panel.setCurrentPanelCanReselect(false);
            } else if (practice.questions.get(position).getOptionType() == 2 && practice.questions.get(position).isAnsweredWrong()) {
                panel.setCurrentPanelCanReselect(false);
            } else {
                panel.setCurrentPanelCanReselect(true);
            }
        }

        practice.panels.add(panel);
        // The first panel created becomes the current panel and triggers the first page refresh.
        if (practice.currentPanel == null) {
            practice.currentPanel = panel;
            practice.refreshCurrentPage();
        }
        return panel;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        QuestionPanel panel = (QuestionPanel) object;
        container.removeView(panel);
        practice.panels.remove(panel);
        QuestionPanelPool.getInstance().addPanel(panel);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return practice.questions.size();
    }
}
