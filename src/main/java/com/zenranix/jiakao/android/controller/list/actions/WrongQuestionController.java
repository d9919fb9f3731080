/*
 * Drives the wrong-question list screen together with its auto-remove controls. loadData builds
 * one row per exam chapter with its wrong-question count, plus a leading summary row with chapter
 * 0 and the total. onActivityResult recounts after request 1999, and clearCounts zeroes the rows.
 * onResume syncs the checkbox and the on/off panels from UserSettings and attaches
 * AutoRemoveCheckListener and AutoRemoveSettingClickListener. Those listeners call back into
 * refreshAutoRemoveView and clearCounts.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenranix.jiakao.android.CommonList;
import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.controller.list.AdapterListController;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.database.QuestionDatabase;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.xue.xi.jkbt.R;

import java.util.List;

public class WrongQuestionController extends AdapterListController {
    /**
     * Toast texts indexed by row position, with position 0 being the summary row.
     */
    private static final String[] wrongTitles = {"科目一收藏练习页所有错题", "科目一收藏练习页道路交通安全法律、法规和规章", "科目一收藏练习页交通信号", "科目一收藏练习页安全行车、文明驾驶基础知识",
            "科目一收藏练习页机动车驾驶操作相关基础知识"};

    public WrongQuestionController(CommonList list, Intent extras) {
        super(list, extras);
    }

    /**
     * Unlike the favorites screen, this toast shows in every question style; out-of-range
     * positions show nothing.
     */
    void showWrongTip(int position) {
        if (position >= 0 && position < wrongTitles.length) {
            AppUtils.showToast(list, wrongTitles[position]);
        }
    }

    /**
     * When isCreating is true, the stored flag is also copied into the checkbox. The checkbox
     * listener passes false because the box already shows the user's choice. With auto-remove on,
     * the count label is refreshed and the on panel shown; with it off, only the panels swap.
     */
    void refreshAutoRemoveView(boolean isCreating) {
        UserSettings userSettings = MyApplication.getInstance().getSettings();
        if (isCreating) {
            CheckBox checkBox = (CheckBox) list.findViewById(R.id.error_question_checkbox);
            if (userSettings.isEnableAutoRemoveErrorQuestion()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
        if (userSettings.isEnableAutoRemoveErrorQuestion()) {
            TextView textView = (TextView) list.findViewById(R.id.error_question_right_count);
            textView.setText(userSettings.getMinLianxuRightCount() + "次");
            list.findViewById(R.id.error_question_on).setVisibility(View.VISIBLE);
            list.findViewById(R.id.error_question_off).setVisibility(View.GONE);
        } else {
            list.findViewById(R.id.error_question_on).setVisibility(View.GONE);
            list.findViewById(R.id.error_question_off).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Zeroing the rows in place is enough here because ClearWrongListener clears the records just
     * before calling this.
     */
    final void clearCounts() {
        for (ListItemData data : items) {
            data.subtitle = 0 + "题";
            data.extras.put("count", 0);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes leave the list unchanged.
        if (requestCode == 1999) {
            int total = 0;
            for (ListItemData i : items) {
                int chapter = (Integer) i.extras.get("chapter");
                // The summary row (chapter 0) is skipped; its count becomes the sum of the chapter
                // rows, so 2, 0 and 7 give 9.
                if (chapter > 0) {
                    int wrongTimesInChapter = QuestionDao.countWrongInChapter(chapter);
                    total += wrongTimesInChapter;
                    i.subtitle = wrongTimesInChapter + "题";
                    i.extras.put("count", wrongTimesInChapter);
                }
            }
            // loadData inserts the summary row at index 0, so it is found there.
            ListItemData firstData = items.get(0);
            firstData.extras.put("count", total);
            firstData.subtitle = total + "题";
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void configureButton(Button button) {
        // Hides that view, as the favorites screen does, before wiring the clear button to
        // ClearWrongListener.
        list.findViewById(R.id.fuckshit).setVisibility(View.GONE);
        setupClearButton(button, "您确定要清空所有错题吗？", new ClearWrongListener(this));
    }

    @Override
    public String getTitle() {
        return "我的错题列表";
    }

    @Override
    public AdapterView.OnItemClickListener getItemClickListener() {
        return new WrongItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.error_question_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume no checkbox listener is attached yet, so syncing the checkbox here
        // does not call AutoRemoveCheckListener.
        refreshAutoRemoveView(true);
        CheckBox checkBox = (CheckBox) list.findViewById(R.id.error_question_checkbox);
        // Fresh listeners are created on each resume and replace the ones set before.
        checkBox.setOnCheckedChangeListener(new AutoRemoveCheckListener(this));
        View settings = list.findViewById(R.id.error_question_setting);
        settings.setOnClickListener(new AutoRemoveSettingClickListener(this));
    }

    @Override
    protected void loadData() {
        items.clear();
        List<ListItemData> chapters = MyApplication.getInstance().getChapterItems();
        List<Integer> tagilistsz = QuestionDatabase.getExamChapterIds();
        int allWrongTimes = 0;
        for (int i = 0; i < chapters.size(); i++) {
            ListItemData data = chapters.get(i);
            Integer chapter = (Integer) data.extras.get("chapter");
            // Chapters not among the exam chapter ids get no row. indexText keeps the position in
            // the full chapter list, so the numbers can skip.
            if (tagilistsz.contains(chapter)) {
                int wrongTimesInChapter = QuestionDao.countWrongInChapter(chapter);
                ListItemData wrongData = new ListItemData();
                wrongData.subtitle = wrongTimesInChapter + "题";
                wrongData.title = data.title;
                wrongData.extras.put("chapter", chapter);
                wrongData.extras.put("count", wrongTimesInChapter);
                items.add(wrongData);
                wrongData.indexText = String.valueOf(i + 1);
                allWrongTimes += wrongTimesInChapter;
            }
        }
        ListItemData allData = new ListItemData();
        allData.subtitle = allWrongTimes + "题";
        allData.title = "所有错题";
        allData.extras.put("chapter", 0);
        allData.extras.put("count", allWrongTimes);
        allData.indexText = "全";
        // Added at index 0 after the loop, once the total is known, so the summary stays on top
        // and onActivityResult finds it at items.get(0).
        items.add(0, allData);
    }
}
