/*
 * Worker thread that checks and installs a downloaded question bank. It compares the file's MD5
 * with the expected value, unpacks the database and the optional description, and reloads chapters
 * for styles 100 and 200. It then broadcasts completion, or a download error on mismatch, before
 * stopping the service.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.zenranix.jiakao.android.utils.Md5Utils;

import cn.callalin.android.core.utils.Logger;

class QuestionUnpackThread extends Thread {

  final DownloadQuestionService service;

  QuestionUnpackThread(DownloadQuestionService service) {
    this.service = service;
  }

  public void run() {
    JiaKaoMiscUtils.sleep(1000L);
    // With no expected MD5, nothing is unpacked or broadcast and the service just stops.
    if (JiaKaoMiscUtils.isNotBlank(service.md5)) {
      String myMD5 = Md5Utils.fileMd5(service.dbFile);
      Logger.info("DebugTag", "TheMD5=" + service.md5 + ",myMD5=" + myMD5);
      // Compared ignoring case, so upper- and lower-case hex digests match.
      if (service.md5.equalsIgnoreCase(myMD5)) {
        Logger.info("DebugTag", "MD5值相同，开始拷贝题库");
        JiaKaoDataUtils.unpackFile(service.dbFile);
        if (JiaKaoMiscUtils.isNotBlank(service.description)) {
          JiaKaoDataUtils.unpackFile(service.description);
        }
        MyApplication.getInstance().loadChapters(100);
        MyApplication.getInstance().loadChapters(200);
        Intent intent = new Intent("com.zenranix.jiakao.android.ACTION_UNPACK_COMPLETE");
        service.sendBroadcast(intent);
      } else {
        // Sends the same error action that QuestionDownloadReceiver handles by stopping the
        // download service.
        Intent intent = new Intent("com.zenranix.jiakao.android.ACTION_DOWNLOAD_ERROR");
        service.sendBroadcast(intent);
      }
    }
    // Reached on every path, so the service stops whether or not the unpack took place.
    service.stopSelf();
  }
}
