/*
 * Turns a pull-to-refresh indicator image by hand through an image matrix while the user pulls,
 * and spins it with an endless view animation while refreshing. Its LoadingLayout hook overrides
 * share one Matrix and a drawable-centred pivot. onPullImpl rewrites the matrix for the current
 * pull, refreshingImpl starts the spin, and resetImpl stops the spin and clears the matrix so the
 * next pull starts at zero degrees.
 */
package cn.callalin.android.pulltorefresh.rotate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

/**
 * 旋转样式的加载布局
 */
public class RotateLoadingLayout extends LoadingLayout {

    /**
     * Length of one spin cycle in milliseconds. With the 0 to 720 degree range below, the image
     * turns at 600 degrees per second.
     */
    static final int ROTATION_ANIMATION_DURATION = 1200;

    private final Animation rotateAnimation;
    private final Matrix matrix;

    /**
     * Read from the ptrRotateDrawableWhilePulling attribute, defaulting to true. It chooses which
     * angle formula onPullImpl applies.
     */
    private final boolean rotateDrawableWhilePulling;

    /**
     * Pivot in drawable pixels, taken from the drawable's intrinsic size. It stays at 0,0, the
     * top-left corner, until a non-null drawable is set.
     */
    private float pivotX;
    private float pivotY;

    public RotateLoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
        rotateDrawableWhilePulling = attrs.getBoolean(R.styleable.PullToRefresh_ptrRotateDrawableWhilePulling, true);

        // The MATRIX scale type is required for setImageMatrix to take effect; other scale types
        // make the view compute its own matrix.
        mHeaderImage.setScaleType(ImageView.ScaleType.MATRIX);
        matrix = new Matrix();
        mHeaderImage.setImageMatrix(matrix);

        // This spin pivots on the view's centre (half its own size), not on the drawable-centre
        // pivot used while pulling. Each cycle makes two full turns at a constant rate and
        // restarts forever.
        rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(ROTATION_ANIMATION_DURATION);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
    }

    @Override
    public void onLoadingDrawableSet(Drawable imageDrawable) {
        if (imageDrawable != null) {
            // Centre of the drawable. For example, a 45x45 drawable gives round(22.5) = 23 for
            // both pivots.
            pivotX = Math.round(imageDrawable.getIntrinsicWidth() / 2f);
            pivotY = Math.round(imageDrawable.getIntrinsicHeight() / 2f);
        }
    }

    @Override
    protected void pullToRefreshImpl() {

    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
        // When rotating while pulling, the angle grows without limit: a scale of 1.0 gives 90
        // degrees and 2.0 gives 180. Otherwise the image holds still for the first half of the
        // pull and then turns up to 180: 0.5 gives 0, 0.75 gives 90, and 1.0 or more gives 180.
        final float angle;
        if (rotateDrawableWhilePulling) {
            angle = scaleOfLayout * 90f;
        } else {
            angle = Math.max(0f, Math.min(180f, (scaleOfLayout * 360f) - 180f));
        }

        // setRotate replaces the whole matrix, so rotation never builds up across calls. The
        // matrix is then passed to the view again so the new angle is drawn.
        matrix.setRotate(angle, pivotX, pivotY);
        mHeaderImage.setImageMatrix(matrix);
    }


    @Override
    protected void refreshingImpl() {
        mHeaderImage.startAnimation(rotateAnimation);
    }


    @Override
    protected void releaseToRefreshImpl() {


    }


    @Override
    protected void resetImpl() {
        // The animation is stopped before the matrix is cleared, so the image returns to its
        // unrotated position.
        mHeaderImage.clearAnimation();
        resetMatrix();
    }

    private void resetMatrix() {
        if (matrix != null) {
            matrix.reset();
            mHeaderImage.setImageMatrix(matrix);
        }
    }

    @Override
    protected int getDefaultDrawableResId() {
        return R.drawable.default_ptr_rotate;
    }
}
