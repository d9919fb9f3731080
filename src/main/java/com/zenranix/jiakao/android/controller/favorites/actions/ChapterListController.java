/*
 * Runs the chapter list screen: loadData points the inherited items list at the application's
 * chapter items, and clicks go to a ChapterItemClickListener built with this controller. Two
 * package-visible helpers are provided. One shows a per-index toast, but only in the normal
 * question style. The other launches the practice screen for a chapter, with a page name built
 * from a fixed chapter prefix and a given text.
 */
package com.zenranix.jiakao.android.controller.favorites.actions;

import android.content.Intent;
import android.widget.AdapterView;

import com.zenranix.jiakao.android.CommonList;
import com.zenranix.jiakao.android.Practice;
import com.zenranix.jiakao.android.controller.list.AdapterListController;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.utils.AppUtils;

public class ChapterListController extends AdapterListController {
    /**
     * Toast texts looked up by index in showSectionToast; only indexes 0 to 3 exist, so any other
     * index shows nothing.
     */
    private static final String[] sectionTitles = {
            "科目一章节练习页道路交通安全法律、法规和规章",
            "科目一章节练习页交通信号",
            "科目一章节练习页安全行车、文明驾驶基础知识",
            "科目一章节练习页机动车驾驶操作相关基础知识"
    };

    public ChapterListController(CommonList list, Intent intent) {
        super(list, intent);
    }

    /**
     * Needs both the normal question style and an index inside sectionTitles; for example i = 4 or
     * i = -1 shows no toast, as does any index when the style is not normal.
     */
    void showSectionToast(int i) {
        UserSettings settings = MyApplication.getInstance().getSettings();
        if (settings.isQuestionStyleNormal() && i >= 0 && i < sectionTitles.length) {
            AppUtils.showToast(list, sectionTitles[i]);
        }
    }

    /**
     * The section extra is always 0. The page name is the prefix chosen by chapterIndex followed
     * by text. chapterIndex must be 0 to 8, because the prefix array has nine entries; 9 throws
     * ArrayIndexOutOfBoundsException.
     */
    final void startPractice(int chapter, int fromIndex, int chapterIndex, String text) {
        Intent intent = new Intent(list, Practice.class);
        intent.putExtra("__pratice_mode__", 1);
        intent.putExtra("__chapter__", chapter);
        intent.putExtra("base_page_name", new String[]{
                "第一章：", "第二章：", "第三章：", "第四章：", "第五章：", "第六章：", "第七章：",
                "第八章：", "第九章："}[chapterIndex] + text);
        intent.putExtra("__section__", 0);
        intent.putExtra("__from_index__", fromIndex);
        list.startActivity(intent);
    }

    @Override
    public String getTitle() {
        return "章节列表";
    }

    @Override
    public AdapterView.OnItemClickListener getItemClickListener() {
        return new ChapterItemClickListener(this);
    }

    @Override
    public boolean hasShareAction() {
        super.hasShareAction();
        return true;
    }

    @Override
    public void init() {
        // Its rows are a list of their own, which the adapter can only take once loaded.
        loadData();
    }

    @Override
    protected void loadData() {
        // Reassigns items to the application's list object rather than filling the current one;
        // onResume calls this again, and createAdapter wraps whichever list items refers to when
        // it runs.
        items = MyApplication.getInstance().getChapterItems();
    }
}
