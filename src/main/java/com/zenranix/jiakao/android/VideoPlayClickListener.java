/*
 * Starts VideoActivity for a local video file fixed at construction, passing the file as a URI
 * string under path_uri.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class VideoPlayClickListener implements View.OnClickListener{
    final MyWebView myWebView;
    final File file;

    VideoPlayClickListener(MyWebView myWebView, File file) {
        this.myWebView = myWebView;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.myWebView, VideoActivity.class);
        // Uri.fromFile builds a file-scheme URI from the file's path.
        intent.putExtra("path_uri", Uri.fromFile(this.file).toString());
        this.myWebView.startActivity(intent);
    }
}
