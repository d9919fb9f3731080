/*
 * Notified by NestedScrollListView each time its scroll position changes, with no offsets passed.
 */
package cn.callalin.android.comment.view;

interface ScrollCallback {
    void onScrolled();
}
