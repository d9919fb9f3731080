/*
 * Wraps a call to CarSerialActivity_.callSuperShowRetry on the held activity, so that it can be
 * posted as a Runnable.
 */
package cn.callalin.bitauto;

class CarSerialRetryRunnable implements Runnable {

    final CarSerialActivity_ owner;

    CarSerialRetryRunnable(CarSerialActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 直接执行父类实现
        CarSerialActivity_.callSuperShowRetry(owner);
    }
}
