/*
 * Handles a tap on a chapter row and decides whether to resume or start practice. It reads the
 * chapter number from the row's "chapter" extra, the last practice time from settings, and the
 * saved question index from the synchronization manager. If more than 48 hours have passed and a
 * saved index exists, it asks the user to continue or restart, using ChapterContinueListener and
 * ChapterRestartListener. Otherwise it starts practice at once. The section toast is shown on both
 * paths.
 */
package com.zenranix.jiakao.android.controller.favorites.actions;

import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.synchronization.SynchronizationManager;
import cn.callalin.android.synchronization.style.CarStyle;

import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.utils.AppUtils;

class ChapterItemClickListener implements AdapterView.OnItemClickListener {
    final ChapterListController controller;

    ChapterItemClickListener(ChapterListController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ListItemData itemData = (ListItemData) adapterView.getItemAtPosition(i);
        // The row must carry an Integer under "chapter", because the cast unboxes it directly.
        final int chapter = (Integer) itemData.extras.get("chapter");
        final MyApplication myApplication = MyApplication.getInstance();
        final long lastPracticeTime = myApplication.getSettings().getLastChapterTime();
        long currentTime = System.currentTimeMillis();
        final int lastQuestionIndex = SynchronizationManager.getInstance().getChapterIndex(chapter + "", CarStyle.XIAO_CHE);
        // 48 * 60 * 60 * 1000 is 172,800,000 ms, which still fits in an int. The dialog appears
        // only when both tests hold, so a saved index of 0 never prompts, whatever the elapsed
        // time.
        if ((currentTime - lastPracticeTime) > 48 * 60 * 60 * 1000 && lastQuestionIndex > 0) {
            // The saved index is zero-based, so the message adds one: a saved index of 4 is shown
            // as question 5.
            AppUtils.showYesNoDialog("您上次做到第" + (lastQuestionIndex + 1) + "题，想要继续练习吗？", "继续上次", "重新开始", new ChapterContinueListener(this, chapter, lastQuestionIndex, i, itemData), new ChapterRestartListener(this, chapter, i, itemData));
        } else {
            // Passes the saved index unchanged, so practice may still resume mid-chapter here
            // without asking.
            this.controller.startPractice(chapter, lastQuestionIndex, i, itemData.title);
        }
        this.controller.showSectionToast(i);
    }
}
