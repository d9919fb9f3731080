/*
 * Plays the video whose URI arrives in the "path_uri" extra in a full-screen MyVideoView with a
 * MediaController. The playback position is saved in onPause and restored before playback restarts
 * in onResume. onCreate always builds the view before the first onResume runs.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;

import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.config.StatNameProvider;

import com.zenranix.jiakao.android.ui.common.MyVideoView;

public class VideoActivity extends InterceptorActivity implements StatNameProvider {
    /**
     * Position in milliseconds taken at pause. It starts at 0, so the first resume plays from the
     * beginning.
     */
    private int playPosition;
    private MyVideoView videoView;

    private void initVideoView() {
        Intent intent = getIntent();
        String stringUri = intent.getStringExtra("path_uri");
        Uri uri = Uri.parse(stringUri);

        MediaController mediaController = new MediaController(this);

        videoView = new MyVideoView(this);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(uri);
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        setContentView(videoView);
    }

    public String getStatName() {
        return "查看视频";
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVideoView();
    }

    protected void onPause() {
        // The position is read before pause() so the resume can seek back to the same point.
        playPosition = videoView.getCurrentPosition();
        videoView.pause();
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
        videoView.seekTo(playPosition);
        videoView.start();
    }
}
