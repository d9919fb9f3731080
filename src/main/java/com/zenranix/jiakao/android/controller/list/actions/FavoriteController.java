/*
 * Drives the favorites list screen, with one row per exam chapter showing its favorite-question
 * count plus a leading summary row holding the sum. loadData builds the rows from the
 * application's chapter items, filtered by the exam chapter ids. onActivityResult recounts them
 * when a result for request code 2000 arrives, and clearCounts zeroes them in place. Each row
 * keeps its chapter id and count in extras, with chapter 0 marking the summary row.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.zenranix.jiakao.android.CommonList;
import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.controller.list.AdapterListController;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.database.QuestionDatabase;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.xue.xi.jkbt.R;

import java.util.List;

public class FavoriteController extends AdapterListController {
    /**
     * Toast texts indexed by list position; position 0 is the summary row, so the indices follow
     * the order loadData builds.
     */
    private static final String[] favoriteTitles = {"科目一收藏练习页所有收藏", "科目一收藏练习页道路交通安全法律、法规和规章", "科目一收藏练习页交通信号", "科目一收藏练习页安全行车、文明驾驶基础知识",
            "科目一收藏练习页机动车驾驶操作相关基础知识"};

    public FavoriteController(CommonList list, Intent extras) {
        super(list, extras);
    }

    /**
     * The toast appears only in the normal question style and only for positions that have a
     * title; any other position shows nothing.
     */
    void showFavoriteTip(int index) {
        if (MyApplication.getInstance().getSettings().isQuestionStyleNormal()) {
            if (index >= 0 && index < favoriteTitles.length) {
                AppUtils.showToast(list, favoriteTitles[index]);
            }
        }
    }

    final void clearCounts() {
        // Rows are changed in place rather than rebuilt, so the adapter only needs a refresh
        // afterwards.
        for (ListItemData data : items) {
            data.subtitle = 0 + "题";
            data.extras.put("count", 0);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored.
        if (requestCode == 2000) {
            int total = 0;
            for (ListItemData i : items) {
                int chapter = (Integer) i.extras.get("chapter");
                // The summary row has chapter 0 and is skipped here, because its total is rebuilt
                // from the chapter rows; chapters with 3 and 5 favorites give the summary row 8.
                if (chapter > 0) {
                    int favorites = QuestionDao.countFavoriteInChapter(chapter);
                    total += favorites;
                    i.subtitle = favorites + "题";
                    i.extras.put("count", favorites);
                }
            }
            // Index 0 holds the summary row because loadData inserts it there after the loop.
            ListItemData allData = items.get(0);
            allData.extras.put("count", total);
            allData.subtitle = total + "题";
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void configureButton(Button button) {
        list.findViewById(R.id.fuckshit).setVisibility(View.GONE);
        setupClearButton(button, "您确定要清空所有收藏吗？", new ClearFavoritesListener(this));
    }

    @Override
    public String getTitle() {
        return "我的收藏列表";
    }

    @Override
    public AdapterView.OnItemClickListener getItemClickListener() {
        return new FavoriteItemClickListener(this);
    }

    @Override
    protected void loadData() {
        items.clear();
        List<ListItemData> chapters = MyApplication.getInstance().getChapterItems();
        List<Integer> tagilist = QuestionDatabase.getExamChapterIds();
        // Single-element array that holds the running total across the loop.
        int[] allFavorites = {0};
        for (int i = 0; i < chapters.size(); i++) {
            ListItemData data = chapters.get(i);
            Integer chapter = (Integer) data.extras.get("chapter");
            // Only chapters listed among the exam chapter ids get a row. The index text still uses
            // the position in the full chapter list, so skipped chapters leave gaps, such as rows
            // numbered 1, 2, 4.
            if (tagilist.contains(chapter)) {
                int favorites = QuestionDao.countFavoriteInChapter(chapter);
                ListItemData wrongData = new ListItemData();
                wrongData.subtitle = favorites + "题";
                wrongData.title = data.title;
                wrongData.extras.put("chapter", chapter);
                wrongData.extras.put("count", favorites);
                wrongData.indexText = String.valueOf(i + 1);
                items.add(wrongData);
                allFavorites[0] += favorites;
            }
        }

        ListItemData allData = new ListItemData();
        allData.subtitle = allFavorites[0] + "题";
        allData.title = "所有收藏";
        allData.indexText = "全";
        allData.extras.put("chapter", 0);
        allData.extras.put("count", allFavorites[0]);
        // The summary row is inserted at index 0 after the loop, once the total is known, so it
        // sits above the chapter rows and onActivityResult finds it at items.get(0).
        items.add(0, allData);
    }

}
