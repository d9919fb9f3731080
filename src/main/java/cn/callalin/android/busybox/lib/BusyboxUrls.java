package cn.callalin.android.busybox.lib;

/**
 * Server addresses of the box.
 */
public class BusyboxUrls {
    public static final String boxListUrl = "http://api.example/api/open/baibaoxiang/module-list.htm";
}
