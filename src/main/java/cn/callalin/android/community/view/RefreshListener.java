/*
 * Callback asked to start a refresh, given the marker that requested it.
 */
package cn.callalin.android.community.view;

public interface RefreshListener {
    void onRefresh(ViewMarker marker);
}
