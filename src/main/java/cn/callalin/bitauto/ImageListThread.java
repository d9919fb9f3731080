/*
 * Background executor task that runs CarImageListActivity_.callSuperLoadImages for the held
 * activity; the constructor passes the id, delay and serial key unchanged to
 * BackgroundExecutor.Task.
 */
package cn.callalin.bitauto;

class ImageListThread extends org.androidannotations.api.BackgroundExecutor.Task {

    final CarImageListActivity_ owner;

    ImageListThread(CarImageListActivity_ owner, String loadImages, int i, String imageList) {
        super(loadImages, i, imageList);
        this.owner = owner;
    }

    @Override
    public void execute() {
        try {
            // 直接执行父类实现
            CarImageListActivity_.callSuperLoadImages(owner);
        } catch (Throwable throwable) {
            // Any Throwable goes to the default uncaught exception handler instead of staying
            // inside the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
