/*
 * ImageView that delegates zoom, scale limits, scale type and tap listeners to a ScaleAttacher,
 * and can load a picture from a URL. setImageUrl shows a bitmap from the static bitmapCache,
 * shared by every instance, or starts a BitmapLoadTask. The task fills the cache and calls back
 * through setImageUrlInternal. Progress goes as empty messages to the Handler set by setmHandler:
 * -1 when shown from cache, -2 once one URL is repeated five times, and 0 from the load task on
 * success. That handler must be set before loading.
 */
package cn.callalin.android.jiaxiao.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;

public class ScaleView extends ImageView {

    /**
     * Keyed by URL and static, so a bitmap loaded by one view is reused by any other.
     */
    public static HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();

    private final ScaleAttacher attacher;
    private Handler uiHandler;
    private String currentUrl;
    private ScaleType pendingScaleType;

    /**
     * Counts consecutive setImageUrl calls with the same URL; a different URL resets it.
     */
    public int retryCount = 0;

    public ScaleView(Context context) {
        // Unlike the other constructors, this one also turns zooming off.
        this(context, null);
        setZoomable(false);
    }

    public ScaleView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public ScaleView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        // Calls ImageView's setter directly because the override would route the value to the
        // attacher, which does not exist yet.
        super.setScaleType(ScaleType.MATRIX);
        this.attacher = new ScaleAttacher(this);
        // ImageView's constructor may call setScaleType from XML attributes before attacher
        // exists; that value was parked in pendingScaleType and is applied now.
        if (this.pendingScaleType != null) {
            this.setScaleType(pendingScaleType);
            this.pendingScaleType = null;
        }
    }

    private void loadImageAsync(String url) {
        BitmapLoadTask bitmapLoadTask = new BitmapLoadTask(this);
        bitmapLoadTask.execute(new String[]{url});
    }

    final void setImageUrlInternal(String url) {
        setImageUrl(url);
    }

    public boolean showCachedImage(String url) {
        if (ScaleView.bitmapCache.containsKey(url)) {
            Bitmap bitmap = ScaleView.bitmapCache.get(url);
            setImageBitmap(bitmap);
            return true;
        } else {
            return false;
        }
    }

    public RectF getDisplayRect() {
        return this.attacher.getDisplayRect();
    }

    public float getMaxScale() {
        return this.attacher.getMaxScale();
    }

    public float getMidScale() {
        return this.attacher.getMidScale();
    }

    public float getMinScale() {
        return this.attacher.getMinScale();
    }

    public float getScale() {
        return this.attacher.getScale();
    }

    @Override
    public ScaleType getScaleType() {
        return this.attacher.getScaleType();
    }

    public Handler getmHandler() {
        return uiHandler;
    }

    @Override
    protected void onDetachedFromWindow() {
        this.attacher.detach();
        super.onDetachedFromWindow();
    }

    public void setAllowParentInterceptOnEdge(boolean disallow) {
        this.attacher.setAllowParentInterceptOnEdge(disallow);
    }

    public void setDefaultImage(int resId) {
        this.setImageResource(resId);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // attacher is null while ImageView's constructor runs, and these setters can be called
        // from there.
        if (attacher != null) {
            this.attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            this.attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            this.attacher.update();
        }
    }

    public void setImageUrl(String url) {
        // Example: after the first request, the load task calls back with the same URL. Four
        // callbacks bring retryCount to 4 and still load. The fifth reaches 5 and sends -2 without
        // loading.
        if (this.currentUrl != null && this.currentUrl.equals(url)) {
            retryCount++;
        } else {
            retryCount = 0;
            this.currentUrl = url;
        }

        if (retryCount >= 5) {
            getmHandler().sendEmptyMessage(-2);
        } else {
            this.currentUrl = url;
            if (!showCachedImage(url)) {
                loadImageAsync(url);
            } else {
                // A cache hit also counts toward the repeat limit when the URL is unchanged.
                getmHandler().sendEmptyMessage(-1);
            }
        }
    }

    public void setMaxScale(float maxScale) {
        this.attacher.setMaxScale(maxScale);
    }

    public void setMidScale(float midScale) {
        this.attacher.setMidScale(midScale);
    }

    public void setMinScale(float minScale) {
        this.attacher.setMinScale(minScale);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Registered on the attacher, not on the view, so View's own click handling never gets
        // this listener.
        this.attacher.setOnClickListener(listener);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.attacher.setOnLongClickListener(listener);
    }

    public void setOnMatrixChangeListener(OnMatrixChangeListener listener) {
        this.attacher.setOnMatrixChangeListener(listener);
    }

    public void setOnScaleTapListener(OnScaleTapListener listener) {
        this.attacher.setOnScaleTapListener(listener);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.attacher.setOnViewTapListener(listener);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Same pending mechanism as in the constructor: before attacher exists, the value is
        // stored for later.
        if (attacher != null) {
            this.attacher.setScaleType(scaleType);
        } else {
            this.pendingScaleType = scaleType;
        }
    }

    public void setZoomable(boolean zoomable) {
        this.attacher.setZoomable(zoomable);
    }

    public void setmHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }
}
