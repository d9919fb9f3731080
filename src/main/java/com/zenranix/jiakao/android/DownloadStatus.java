/*
 * Holds one download panel's state and is stored as the panel view's tag.
 */
package com.zenranix.jiakao.android;

class DownloadStatus {
    public static int STATE_START = 0;
    public static int STATE_PAUSE = 1;
    public static int STATE_RESTART = 2;

    /**
     * A new instance holds 0, which equals STATE_START.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
