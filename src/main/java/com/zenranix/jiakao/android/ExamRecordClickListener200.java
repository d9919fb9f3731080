/*
 * Opens ExamResult for a saved exam record of question style 200. It writes that style to
 * settings, then passes the record's error count, score, used time, id and a from-list flag as
 * intent extras.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.view.View;

import com.zenranix.jiakao.android.data.ExamRecord;
import com.zenranix.jiakao.android.data.MyApplication;

class ExamRecordClickListener200 implements View.OnClickListener {

  final UserInfo userInfo;
  final ExamRecord record;

  ExamRecordClickListener200(UserInfo userInfo, ExamRecord record) {
    this.userInfo = userInfo;
    this.record = record;
  }

  @Override
  public void onClick(View v) {
    // The style is not sent in the intent, so it must reach settings before startActivity.
    MyApplication.getInstance().getSettings().setQuestionStyle(200);
    Intent intent = new Intent(userInfo, ExamResult.class);
    intent.putExtra("__error_count__", record.getErrorCount());
    intent.putExtra("__exam_result__", record.getScore());
    intent.putExtra("__exam_used_time__", record.getUsedTime());
    intent.putExtra("__from_exam_list__", true);
    intent.putExtra("__exam_id__", record.getId());
    userInfo.startActivity(intent);
    if (userInfo.fromMoreActivity) {
    }
  }
}
