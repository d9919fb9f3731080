/*
 * Runnable that holds a CarTypeActivity_ and, when run, passes it to
 * CarTypeActivity_.callSuperShowLoadError.
 */
package cn.callalin.bitauto;

class CarTypeAfterViewsRunnable implements Runnable {
    final CarTypeActivity_ activity;

    CarTypeAfterViewsRunnable(CarTypeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 调用 CarTypeActivity 中的原始实现
        CarTypeActivity_.callSuperShowLoadError(activity);
    }
}
