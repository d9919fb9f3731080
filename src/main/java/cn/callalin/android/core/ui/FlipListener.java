/*
 * Callback that Flip3DAnimation invokes each frame with the interpolated time.
 */
package cn.callalin.android.core.ui;

public interface FlipListener {
	void onFlipProgress(float progress);
}
