/*
 * Wraps a call to CarImageListActivity_.callSuperShowRetry on the held activity, so that it can be
 * posted as a Runnable.
 */
package cn.callalin.bitauto;

class CarImageListRunnable implements Runnable {

    final CarImageListActivity_ owner;

    CarImageListRunnable(CarImageListActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 直接执行父类实现
        CarImageListActivity_.callSuperShowRetry(owner);
    }
}
