/*
 * Re-binds ViewExam's pager after its record list changes. It first drops surplus page views, then
 * fills the remaining pages with a window of records around currentIndex and selects the page
 * showing that record.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import com.zenranix.jiakao.android.ui.ExamRecordView;

class ExamViewRefresher implements Runnable {

  final ViewExam exam;

  ExamViewRefresher(ViewExam exam) {
    this.exam = exam;
  }

  @Override
  public void run() {
    int n = Math.min(exam.records.size(), exam.pageViews.size());
    // n is fixed, so this removes the first child until pageViews has shrunk to no more pages than
    // there are records.
    while (n < exam.pageViews.size()) {
      View view = exam.pagerView.getChildAt(0);
      exam.pageViews.remove(view);
      exam.pagerView.removeView(view);
    }
    int curr = 0;
    // First record: the pages show records from 0 upward, and page 0 is current.
    if (exam.currentIndex == 0) {
      curr = 0;
      for (int i = 0; i < exam.pageViews.size(); i++) {
        ((ExamRecordView) exam.pageViews.get(i)).setRecord(exam.records.get(i));
      }
    } else if (exam.currentIndex == exam.records.size() - 1) {
      // Last record: the pages are filled from the end with the final records, and the last page
      // is current.
      for (int i = exam.pageViews.size() - 1, j = 1; i >= 0; i--, j++) {
        ((ExamRecordView) exam.pageViews.get(i)).setRecord(exam.records.get(exam.records.size() - j));
      }
      curr = exam.pageViews.size() - 1;
    } else {
      // Centres the window: with 3 pages and currentIndex 5, mid is 1, the pages show records 4, 5
      // and 6, and page 1 is current.
      int mid = exam.pageViews.size() / 2;
      for (int i = 0; i < exam.pageViews.size(); i++) {
        ((ExamRecordView) exam.pageViews.get(i)).setRecord(exam.records.get(exam.currentIndex - (mid - i)));
      }
      curr = mid;
    }
    exam.pagerView.setCurrentPage(curr);
  }
}
