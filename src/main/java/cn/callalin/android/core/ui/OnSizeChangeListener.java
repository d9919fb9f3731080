/*
 * Callback that SizeChangeLayout invokes when its height decreases or increases.
 */
package cn.callalin.android.core.ui;

public interface OnSizeChangeListener {
	void onShrink();

	void onGrow();
}
