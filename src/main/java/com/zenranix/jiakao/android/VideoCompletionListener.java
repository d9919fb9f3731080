/*
 * Closes VideoActivity as soon as its MediaPlayer reports that playback has reached the end.
 */
package com.zenranix.jiakao.android;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
  final VideoActivity activity;

  VideoCompletionListener(VideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    activity.finish();
  }
}
