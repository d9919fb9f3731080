/*
 * Decides where a tap in the mark list goes. In an html list, the tapped line of descLines names
 * the next page, and MainMarkList reopens on that index. Otherwise the item's desc.txt asset
 * chooses between a nested html list, a preview screen, or a deeper MainMarkList for the item's
 * folder.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;

class MarkListItemClickListener implements AdapterView.OnItemClickListener {

    final MainMarkList markListActivity;

    MarkListItemClickListener(MainMarkList markListActivity) {
        this.markListActivity = markListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String desc;
        Intent intent;
        if (this.markListActivity.htmlList) {
            intent = new Intent(this.markListActivity, MainMarkList.class);
            intent.putExtra("base_path", this.markListActivity.basePath);
            intent.putExtra("index", position);
            intent.putExtra("desc", this.markListActivity.descLines);
            intent.putExtra("remove_title", false);
            intent.putExtra("change_title", true);
            // Each desc line is split on '='. For a line a=b the page name is b, and a line
            // without '=' throws ArrayIndexOutOfBoundsException.
            intent.putExtra("base_page_name", ((String) this.markListActivity.descLines.get(position)).split("=")[1]);
            this.markListActivity.startActivity(intent);
            return;
        }
        desc = JiaKaoDataUtils.readAssetText(((MarkItem) this.markListActivity.pageItems.get(position)).imagePath + "/desc.txt");
        // The checks run in order: any ".html" wins, then any other dot means preview content, and
        // text with no dot opens the folder as another list.
        if (desc.contains(".html")) {
            intent = new Intent(this.markListActivity, MainMarkList.class);
            intent.putExtra("html_list", true);
            intent.putExtra("base_path", ((MarkItem) this.markListActivity.pageItems.get(position)).imagePath);
            this.markListActivity.startActivity(intent);
        } else if (desc.contains(".")) {
            intent = new Intent(this.markListActivity, MarkListPreview.class);
            intent.putExtra("base_path", ((MarkItem) this.markListActivity.pageItems.get(position)).imagePath);
            intent.putExtra("desc", desc);
            this.markListActivity.startActivity(intent);
        } else {
            intent = new Intent(this.markListActivity, MainMarkList.class);
            intent.putExtra("base_path", ((MarkItem) this.markListActivity.pageItems.get(position)).imagePath);
            this.markListActivity.startActivity(intent);
        }
    }
}
