/*
 * BackgroundExecutor task that passes its activity to CarTypeActivity_.callSuperLoadDealers when
 * executed. The id, delay and tag go unchanged to the Task constructor.
 */
package cn.callalin.bitauto;

import org.androidannotations.api.BackgroundExecutor;

class CarTypeBackgroundTask extends BackgroundExecutor.Task {
    final CarTypeActivity_ activity;

    CarTypeBackgroundTask(CarTypeActivity_ activity, String id, int delay, String tag) {
        super(id, delay, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            // 调用 CarTypeActivity 中的原始实现
            CarTypeActivity_.callSuperLoadDealers(activity);
        } catch (Throwable e) {
            // Any Throwable, including the runtime exceptions loadDealers does not catch, is
            // handed to the default uncaught-exception handler on the current thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
