/*
 * Clears the activity's submitting flag again, this time on the handler's thread, then shows the
 * error message as a short toast built on the application context rather than on the activity.
 */
package cn.callalin.android.comment;

import android.widget.Toast;

class ShowErrorToastTask implements Runnable {
    final RemarkFetchCallback callback;
    final String message;

    ShowErrorToastTask(RemarkFetchCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.task.activity.submitting = false;
        Toast.makeText(callback.task.activity.getApplicationContext(), message,
                Toast.LENGTH_SHORT).show();
    }
}
