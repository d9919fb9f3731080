/*
 * When run, dismisses the progress dialog held by the SubmitExamTask it was built with.
 */
package com.zenranix.jiakao.android;

class DismissSubmitDialogTask implements Runnable {
    final SubmitExamTask task;

    DismissSubmitDialogTask(SubmitExamTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.progressDialog.dismiss();
    }
}
