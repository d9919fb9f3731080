/*
 * Lists the sections of one chapter by filtering the application's favorite items on their
 * "chapter" extra; the chapter comes from the intent extra "chapter" and defaults to 1. When more
 * than one row matches, a synthetic first row covers the whole chapter. That row uses section 0,
 * and its subtitle is the chapter's question count. Taps go to SectionItemClickListener.
 */
package com.zenranix.jiakao.android.controller.favorites.actions;

import android.content.Intent;
import android.widget.AdapterView;

import com.zenranix.jiakao.android.CommonList;
import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.controller.list.AdapterListController;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.database.QuestionDatabase;

import java.util.List;

public class SectionListController extends AdapterListController {
    public SectionListController(CommonList list, Intent intent) {
        super(list, intent);
    }

    @Override
    public String getTitle() {
        return "小节列表";
    }

    @Override
    public AdapterView.OnItemClickListener getItemClickListener() {
        return new SectionItemClickListener(this);
    }

    @Override
    protected void loadData() {
        int chapter = intent.getIntExtra("chapter", 1);
        // Clearing first matters because onResume calls loadData again; without it, every resume
        // would append the same rows once more.
        items.clear();
        List<ListItemData> list = MyApplication.getInstance().getFavoriteItems();
        for (ListItemData listItemData : list) {
            // Unboxes the Integer extra for the comparison, so any favorite item without a
            // "chapter" extra throws NullPointerException here.
            if (((Integer) listItemData.extras.get("chapter")) == chapter) {
                items.add(listItemData);
            }
        }
        // With several sections, prepend an entry covering the whole chapter.
        if (items.size() > 1) {
            ListItemData allSection = new ListItemData();
            allSection.title = "本章所有";
            // Counts with section 0, the same section value stored on this row below.
            allSection.subtitle = QuestionDatabase.countQuestionsByChapter(chapter, 0) + "题";
            allSection.extras.put("chapter", chapter);
            allSection.extras.put("section", 0);
            items.add(0, allSection);
        }
    }
}
