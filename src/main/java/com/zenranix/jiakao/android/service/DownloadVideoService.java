package com.zenranix.jiakao.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import cn.callalin.android.core.download.DownloadListener;
import cn.callalin.android.core.download.DownloadManager;
import cn.callalin.android.core.utils.FileUtils;

import com.zenranix.jiakao.android.DownloadVideoActivity;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.utils.SubjectUtils;
import com.zenranix.jiakao.android.utils.SubjectUtils.VideoType;

import java.io.File;

/**
 * Downloads a subject's video pack ("ke2" or "ke3") and unpacks it into that subject's video
 * folder, reporting to the video screen through its Messenger: -3000 total size, -2000 progress,
 * -4000 downloaded, -5000 unpacked, -4500 download failed, -6000 unpacking failed (the task name
 * in obj). A finished pack is marked downloaded in the user settings and announced to the
 * subject pages through the video screen's download broadcast (state 200, done).
 */
public class DownloadVideoService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        Messenger messenger = intent.getParcelableExtra("messenger");
        String taskName = intent.getStringExtra("taskName");
        String taskUrl = intent.getStringExtra("taskUrl");
        VideoType type = "ke3".equals(taskName) ? VideoType.SUBJECT_THREE_VIDEO : VideoType.SUBJECT_TOW_VIDEO;
        DownloadManager.getInstance().start(taskUrl, SubjectUtils.getTempFile(type),
                new VideoTaskListener(messenger, taskName, type));
        return START_NOT_STICKY;
    }

    private static void send(Messenger messenger, int what, int arg1, String taskName) {
        if (messenger == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = taskName;
        try {
            messenger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private static final class VideoTaskListener implements DownloadListener {
        final Messenger messenger;
        final String taskName;
        final VideoType type;

        VideoTaskListener(Messenger messenger, String taskName, VideoType type) {
            this.messenger = messenger;
            this.taskName = taskName;
            this.type = type;
        }

        @Override
        public void onStart(int length) {
            send(messenger, -3000, length, taskName);
        }

        @Override
        public void onProgress(int currentSize) {
            send(messenger, -2000, currentSize, taskName);
        }

        @Override
        public void onFinish(File file) {
            send(messenger, -4000, 0, taskName);
            try {
                FileUtils.unzip(file, SubjectUtils.getVideoCacheDir(type));
                file.delete();
                UserSettings settings = MyApplication.getInstance().getSettings();
                if (type == VideoType.SUBJECT_TOW_VIDEO) {
                    settings.setKemu2Downloaded(true);
                } else {
                    settings.setKemu3Downloaded(true);
                }
                settings.saveAll();
                DownloadVideoActivity.sendDownloadChanged(200, taskName);
                SubjectUtils.startUpdateCounter(type, true);
                send(messenger, -5000, 0, taskName);
            } catch (Exception e) {
                e.printStackTrace();
                send(messenger, -6000, 0, taskName);
            }
        }

        @Override
        public void onError() {
            SubjectUtils.startUpdateCounter(type, false);
            send(messenger, -4500, 0, taskName);
        }
    }
}
