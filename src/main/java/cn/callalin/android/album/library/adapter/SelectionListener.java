package cn.callalin.android.album.library.adapter;

/**
 * Told by ImageGridAdapter when the number of checked images changes or a check goes over the limit.
 */
public interface SelectionListener {

    void onSelectLimitReached();

    void onSelectedCountChanged(int count);
}
