/*
 * Location-row handler installed by LocateResultTask; it reads the candidate through the task's
 * activity and saves it only when one is set.
 */
package cn.callalin.bitauto.area;

import android.view.View;

class ConfirmLocationClickListener implements View.OnClickListener {
    final LocateResultTask task;

    ConfirmLocationClickListener(LocateResultTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        if (task.activity.selectedCity != null) {
            task.activity.saveSelectedCity(task.activity.selectedCity);
        }
    }
}
