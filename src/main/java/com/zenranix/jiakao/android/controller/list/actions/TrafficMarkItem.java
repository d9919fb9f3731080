/*
 * Holds one row's data: it is filled by TrafficMarkController.loadData and read by the view binder
 * and the click listener.
 */
package com.zenranix.jiakao.android.controller.list.actions;

class TrafficMarkItem {
    public String title;
    public String subtitle;
    public int imageCount;
    public String path;
    public String imagePath;
}
