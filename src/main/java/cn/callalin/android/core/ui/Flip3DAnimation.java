/*
 * Animates a view as a 1500 ms card flip about its vertical axis, reporting each frame's progress
 * to an optional FlipListener. Camera is created in initialize, which must run before any frame is
 * applied.
 */
package cn.callalin.android.core.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Flip3DAnimation extends Animation {
	private final boolean reverse;
	private float centerX;
	private float centerY;
	private Camera camera;
	private FlipListener listener;

	public Flip3DAnimation(float centerX, float centerY, boolean reverse) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.reverse = reverse;
		setDuration(1500);
	}

	public void setListener(FlipListener listener) {
		this.listener = listener;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation transformation) {
		if(this.listener != null) {
			this.listener.onFlipProgress(interpolatedTime);
		}
		float startDeg = 0.0F;
		float endDeg = 0.0F;
		if (reverse) {
			startDeg = 0;
			endDeg = 180;
		} else if (!reverse) {
			startDeg = 360;
			endDeg = 180;
		}
		// The angle sweeps linearly, then 180 is taken off past the midpoint. With reverse, time
		// 0.75 gives 135, minus 180 is -45. Without reverse, 360 toward 180 gives 225 at 0.75,
		// minus 180 is 45.
		float degress = startDeg + (endDeg - startDeg) * interpolatedTime;
		boolean overHalf = interpolatedTime > 0.5F;
		if (overHalf) {
			degress -= 180;
		}
		// Depth peaks at mid-flip: it is 0 at both ends and 0.5 at time 0.5, so the view recedes
		// up to 155 units.
		float scale = 0.5F - Math.abs(interpolatedTime - 0.5F);
		final Matrix matrix = transformation.getMatrix();
		camera.save();
		camera.translate(0, 0, scale * 310);
		camera.rotateY(degress);
		camera.getMatrix(matrix);
		camera.restore();
		// These translations make the rotation pivot on centerX, centerY instead of the view's
		// origin.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}
}
