/*
 * Runnable that defers a call to the controller's updateMySchool until it is run.
 */
package com.zenranix.jiakao.android.controller;

class MySchoolUpdateTask implements Runnable {

    final MainController controller;

    MySchoolUpdateTask(MainController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.updateMySchool();
    }
}
