/*
 * Background service that downloads question data to a local file. Each start copies the intent
 * and runs the work on a new thread. That thread reads __download_type__ (1001 for the database by
 * default, 1002 for a chapter), takes url, size and md5 from the result and streams the file
 * through a FileDownloader. Outcomes are reported by broadcast actions, and a receiver registered
 * in onCreate and unregistered in onDestroy listens for the complete, error and cancel actions.
 */
package com.zenranix.jiakao.android;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.utils.FileDownloader;
import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;
import cn.callalin.android.core.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

public class DownloadQuestionService extends Service implements Runnable {
    private FileDownloader downloader;
    private boolean cancelled;
    private Intent startIntent;
    private BroadcastReceiver actionReceiver = new QuestionDownloadReceiver(this);
    /**
     * md5, dbFile, description, fileSize and dbVersion are package-visible state filled before a
     * download starts; fileSize also becomes the downloader's content length.
     */
    String md5;
    File dbFile;
    String description;
    private int fileSize;
    private int dbVersion;

    private void downloadChapter(int chapterId) {
        try {
            JSONObject jsonObject = null;
            boolean result = jsonObject.getBoolean("result");
            UserSettings settings = MyApplication.getInstance().getSettings();
            if (result) {
                JSONObject data = jsonObject.getJSONObject("data");
                String url = data.getString("url");
                fileSize = data.getInt("size");
                md5 = data.getString("md5");
                // The cancelled flag is checked before starting, so a cancel that arrives while
                // the request is handled prevents the download.
                if (!cancelled) {
                    startDownload(url);
                }
            } else {
                // A false result means there is nothing to fetch: a not-needed broadcast is sent
                // and the service stops.
                sendBroadcast(new Intent("com.zenranix.jiakao.android.ACTION_NOT_NEED_DOWNLOAD"));
                stopSelf();
            }
            settings.saveAll();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent("com.zenranix.jiakao.android.ACTION_DOWNLOAD_ERROR");
            sendBroadcast(intent);
        }
    }

    /**
     * Destroys any earlier downloader so only the newest one writes. It then opens the target file
     * with a FileOutputStream, which truncates it, and starts the downloader; failures are only
     * printed.
     */
    private void startDownload(String url) {
        if (downloader != null) {
            downloader.destroy();
        }
        dbFile = JiaKaoDataUtils.getDownloadFile();
        try {
            FileOutputStream fout = new FileOutputStream(dbFile);
            boolean localLogging = true;
            downloader = new FileDownloader(url, fout, this, localLogging);
            downloader.setContentLength(fileSize);
            downloader.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadDatabase() {
        try {
            JSONObject jsonObject = null;
            boolean result = jsonObject.getBoolean("result");
            UserSettings settings = MyApplication.getInstance().getSettings();
            if (result) {
                JSONObject data = jsonObject.getJSONObject("data");
                String title = data.getString("title");
                boolean dbUpdate = data.getBoolean("dbUpdate");
                // When dbUpdate is false, the update hint is cleared, a not-needed broadcast is
                // sent and the service stops. When it is true, the title is stored as the hint
                // before the download starts.
                if (dbUpdate) {
                    String url = data.getString("url");
                    fileSize = data.getInt("size");
                    description = data.getString("description");
                    md5 = data.getString("md5");
                    dbVersion = data.getInt("dbVersion");
                    settings.setQuestionUpdateHint(title);
                    if (!cancelled) {
                        startDownload(url);
                    }
                } else {
                    settings.setQuestionUpdateHint("");
                    sendBroadcast(new Intent("com.zenranix.jiakao.android.ACTION_NOT_NEED_DOWNLOAD"));
                    stopSelf();
                }
            }
            settings.saveAll();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent("com.zenranix.jiakao.android.ACTION_DOWNLOAD_ERROR");
            sendBroadcast(intent);
        }
    }

    void startVersionCheck() {
        QuestionUnpackThread versionCheckThread = new QuestionUnpackThread(this);
        versionCheckThread.start();
    }

    /**
     * Sets cancelled first so a request still in progress will not start a download, then destroys
     * the downloader and stops the service.
     */
    void cancelDownload() {
        cancelled = true;
        if (downloader != null) {
            downloader.destroy();
            downloader = null;
        }
        stopSelf();
    }

    void stopDownloadService() {
        stopSelf();
    }

    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zenranix.jiakao.android.ACTION_DOWNLOAD_COMPLETE");
        intentFilter.addAction("com.zenranix.jiakao.android.ACTION_DOWNLOAD_ERROR");
        intentFilter.addAction("com.zenranix.jiakao.android.ACTION_DOWNLOAD_CANCEL");
        registerReceiver(actionReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloader != null) {
            downloader.destroy();
        }
        unregisterReceiver(actionReceiver);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Logger.info("DevUser", "DownloadService.onStart,id=" + startId + ",this=" + this);
        super.onStart(intent, startId);
        // cancelled resets on every start, and the intent is copied because run reads it later on
        // another thread.
        cancelled = false;
        startIntent = new Intent(intent);
        new Thread(this).start();
    }

    public void run() {
        // Types other than 1001 and 1002 do nothing; a chapter download needs a chapter id above
        // zero, so the default of -1 skips it.
        switch (startIntent.getIntExtra("__download_type__", 1001)) {
            case 1001:
                downloadDatabase();
                break;
            case 1002:
                int chapterId = startIntent.getIntExtra("__download_chapter__", -1);
                if (chapterId > 0) {
                    downloadChapter(chapterId);
                }
                break;
        }
    }
}
