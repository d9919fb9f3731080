/*
 * Shows a grid of traffic signs described by the intent. parseData turns the desc and base_path
 * extras into title and markItems. setupGrid then gives this activity to MarkPreviewAdapter and
 * MarkListPreviewItemClickListener.
 */
package com.zenranix.jiakao.android;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;
import com.xue.xi.jkbt.R;

import java.util.ArrayList;

/**
 * 交通标志
 * 
 * 
 */
public class MarkListPreview extends BaseHeaderActivity {

    ArrayList<String> rawLines;

    ArrayList<MarkItem> markItems;

    /**
     * Every line must have the form key=text. The first line gives the title (the text after '='),
     * and each later line gives one item. For example, base_path "signs" and the line "a.png=Stop"
     * give imagePath "signs/a.png" and title "Stop". The header is put back at the end, so
     * rawLines again holds every line.
     */
    private void parseData() {
        markItems = new ArrayList<MarkItem>();
        basePath = getIntent().getStringExtra("base_path");
        String desc = getIntent().getStringExtra("desc");
        rawLines = new ArrayList<String>(JiaKaoDataUtils.splitLines(desc));

        title = rawLines.remove(0);

        setTopTitle(title.split("=")[1]);

        for (String txt : rawLines) {
            MarkItem mark = new MarkItem();
            String[] parts = txt.split("=");
            mark.imagePath = basePath + "/" + parts[0];
            mark.title = parts[1];
            markItems.add(mark);
        }

        rawLines.add(0, title);
    }

    /**
     * 显示mark 表格
     */
    private void setupGrid() {
        GridView gv = (GridView) findViewById(R.id.grid_view);
        gv.setAdapter(new MarkPreviewAdapter(this));

        gv.setOnItemClickListener(new MarkListPreviewItemClickListener(this));
    }

    String basePath;

    private String title;

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.zenranix.jiakao.android.BaseHeaderActivity#onViewLoad(android.os.Bundle,
     * android.view.View)
     */
    @Override
    protected void onViewLoad(Bundle paramBundle, View mainView) {
        super.onViewLoad(paramBundle, mainView);
        parseData();
        setupGrid();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mark_list_preview;
    }

    @Override
    protected String getPageName() {
        // Needs title, which parseData has already set.
        return title.split("=")[1];
    }

}
