/*
 * Mutable set of public fields describing one web page request. Callers such as
 * UrlDialogClickListener fill it, and the runnables and listeners in this package read it. Unset
 * fields stay null, false or zero.
 */
package cn.callalin.android.core.utils;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.HashMap;

public class WebPageState {
    public View overlay;
    public WebView contentView;
    public WebView loadingView;
    public boolean showBack;
    public boolean closeable;
    public HashMap<String, Integer> extras;
    public int launchCount;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean result;
    public Uri uri;
    public ViewGroup container;
    public String host;
    public String name;
    public String tag;
    public String referer;
    public String title;
    public boolean ready;
    public boolean flag;
}
