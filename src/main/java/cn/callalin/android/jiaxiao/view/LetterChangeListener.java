package cn.callalin.android.jiaxiao.view;

/**
 * Told by SideBar which initial letter the finger is on.
 */
public interface LetterChangeListener {
    void scrollToLetter(String letter);
}
