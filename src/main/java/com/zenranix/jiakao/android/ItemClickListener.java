/*
 * Opens the tapped list entry in MyWebView, passing its title and a page URL as extras. With
 * useVideoRes the page is a file on storage named by the entry's path extra, and the entry's
 * videoPath goes along. Otherwise the path is read as relative to the app's assets.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final SubjectActivity activity;

    ItemClickListener(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i,
                            long l) {
        Intent intent = new Intent(activity,
                MyWebView.class);
        intent.putExtra("__intent_show_title__", false);
        intent.putExtra("__intent_title__",
                activity.dataList.get(i).title);
        intent.putExtra("show_progress_", false);
        if (activity.useVideoRes) {
            // Stays empty if building the file URI fails. For example, a missing path makes new
            // File(null) throw, so the web view gets an empty URL instead of the click crashing.
            String url = "";
            try {
                Uri uri = Uri.fromFile(new File((String) activity.dataList
                        .get(i).extras.get("path")));
                url = uri.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // String.valueOf turns a missing videoPath into the text "null" instead of leaving the
            // extra out.
            intent.putExtra("video_path",
                    String.valueOf(activity.dataList.get(i).extras
                            .get("videoPath")));
            intent.putExtra("__intent_url__", url);
        } else {
            intent.putExtra(
                    "__intent_url__",
                    "file:///android_asset/"
                            + activity.dataList.get(i).extras
                            .get("path"));
        }
        activity.startActivity(intent);
    }
}
