/*
 * Rebinds the loader's header after LoadBoardRunnable has replaced its board, running wherever
 * AppConfig.post delivers it.
 */
package cn.callalin.android.community.view;

/**
 * 获取板块数据后刷新
 */
class RefreshHeaderRunnable implements Runnable {

    final LoadBoardRunnable loader;

    RefreshHeaderRunnable(LoadBoardRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.header.bindBoard();
    }
}
