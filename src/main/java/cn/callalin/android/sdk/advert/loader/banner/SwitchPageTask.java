/*
 * Moves the ViewPager to the banner's currentIndex; posted by AutoRotateThread before each page's
 * show duration.
 */
package cn.callalin.android.sdk.advert.loader.banner;

class SwitchPageTask implements Runnable {

    final AutoRotateThread thread;

    SwitchPageTask(AutoRotateThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.banner.viewPager.setCurrentItem(thread.banner.currentIndex);
    }
}
