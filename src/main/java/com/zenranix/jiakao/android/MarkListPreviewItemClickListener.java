/*
 * Opens MainMarkList for the tapped preview item. It passes the preview's raw lines, its base
 * path, the tapped position as the start index and that item's title as the page name. The
 * position indexes markItems, so the list shown must be that same markItems.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MarkListPreviewItemClickListener implements AdapterView.OnItemClickListener{
    final MarkListPreview preview;

    MarkListPreviewItemClickListener(MarkListPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.preview, MainMarkList.class);
        intent.putExtra("desc", this.preview.rawLines);
        intent.putExtra("index", position);
        intent.putExtra("base_path", this.preview.basePath);
        intent.putExtra("base_page_name", ((MarkItem) this.preview.markItems.get(position)).title);
        this.preview.startActivity(intent);
    }
}
