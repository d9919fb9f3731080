package cn.callalin.android.wuhan.imagezoom;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Zoomable image view that reports scale changes, reaching a horizontal edge and single taps.
 */
public class ImageViewTouch extends ImageViewTouchBase {

    private OnScaleChangedListener onScaleChangedListener;
    private OnReachEdgeListener onReachEdgeListener;
    private SingleTapListener singleTapListener;
    private boolean atEdge = false;
    private float lastScale = 1f;

    public ImageViewTouch(Context context) {
        super(context);
        listen();
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        listen();
    }

    private void listen() {
        setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                float scale = getScale();
                if (scale != lastScale) {
                    lastScale = scale;
                    if (onScaleChangedListener != null) {
                        onScaleChangedListener.onScaleChanged(scale);
                    }
                }
                // Only a zoomed image can be dragged against its left or right edge.
                boolean edge = scale > 1.05f && rect != null
                        && (rect.left >= 0 || rect.right <= getWidth());
                if (edge != atEdge) {
                    atEdge = edge;
                    if (onReachEdgeListener != null) {
                        if (edge) {
                            onReachEdgeListener.onReachEdge();
                        } else if (scale > 1.05f) {
                            // an image zoomed back out leaves the edge without a pan; that is not told
                            onReachEdgeListener.onLeaveEdge();
                        }
                    }
                }
            }
        });
        setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (singleTapListener != null) {
                    singleTapListener.onSingleTap();
                }
            }
        });
    }

    public void setOnScaleChangedListener(OnScaleChangedListener listener) {
        this.onScaleChangedListener = listener;
    }

    public void setOnReachEdgeListener(OnReachEdgeListener listener) {
        this.onReachEdgeListener = listener;
    }

    public void setSingleTapListener(SingleTapListener listener) {
        this.singleTapListener = listener;
    }
}
