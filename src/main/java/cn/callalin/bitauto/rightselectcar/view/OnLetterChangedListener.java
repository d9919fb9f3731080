/*
 * Callback for LetterIndexBarBrand; it receives the letter string each time the touched letter
 * changes.
 */
package cn.callalin.bitauto.rightselectcar.view;

public interface OnLetterChangedListener {
    public void onLetterChanged(String letter);
}
