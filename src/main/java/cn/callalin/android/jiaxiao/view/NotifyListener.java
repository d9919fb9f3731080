/*
 * Told after each scroll whether the view reached the end of its range.
 */
package cn.callalin.android.jiaxiao.view;

public interface NotifyListener {
    public void onNotify(boolean atBottom);
}
