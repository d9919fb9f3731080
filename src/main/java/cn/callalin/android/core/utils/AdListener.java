/*
 * Receives the outcome of an ad action: a cancel, a confirm, or a state change carrying a flag and
 * a number.
 */
package cn.callalin.android.core.utils;

public interface AdListener {
    void onCancel();

    void onConfirm();

    void onStateChanged(boolean flag, long value);
}
