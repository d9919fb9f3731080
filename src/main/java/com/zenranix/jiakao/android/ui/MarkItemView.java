/*
 * Lazily built view for one MarkItem: inflateLayout adds the mark_item layout, and loadContent
 * fills it as either an asset HTML page in a WebView or a scaled bitmap with title and text. The
 * inflated and initialized flags make repeat calls no-ops, so loadContent can be called whenever
 * the view is needed without rebuilding it. Tapping the bitmap opens ImageClickListener's preview,
 * which reads markData through this view.
 */
package com.zenranix.jiakao.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.MarkItem;
import com.zenranix.jiakao.android.data.MyApplication;
import com.xue.xi.jkbt.R;

public class MarkItemView extends LinearLayout {
    private WebView webView;
    private ImageView imageView;
    private TextView titleView;
    private TextView contentView;

    /**
     * Set once mark_item has been added, so the layout is never added twice.
     */
    private boolean inflated;
    /**
     * Package-visible so ImageClickListener can read imagePath for its preview.
     */
    MarkItem markData;
    /**
     * Set on the first loadContent call, so content is loaded at most once per view.
     */
    private boolean initialized;

    public MarkItemView(Context context, MarkItem markData) {
        super(context);
        this.markData = markData;
    }

    public void inflateLayout() {
        if (!inflated) {
            inflated = true;
            addView(View.inflate(getContext(), R.layout.mark_item, null), new LinearLayout.LayoutParams(-1, -1));
        }
    }

    /**
     * Inflates first when needed, because every findViewById below depends on the mark_item
     * layout.
     */
    public void loadContent() {
        if (!inflated) {
            inflateLayout();
            inflated = true;
        }
        if (!initialized) {

                initialized = true;
                if (markData.imagePath.contains("html")) {
                    findViewById(R.id.image_content_main).setVisibility(View.GONE);
                    findViewById(R.id.mark_webView).setVisibility(View.VISIBLE);
                    webView = (WebView) findViewById(R.id.mark_webView);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.loadUrl("file:///android_asset/" + markData.imagePath);
                } else {
                    findViewById(R.id.mark_webView).setVisibility(View.GONE);
                    findViewById(R.id.image_content_main).setVisibility(View.VISIBLE);
                    imageView = (ImageView) findViewById(R.id.image_view);
                    titleView = (TextView) findViewById(R.id.image_title);
                    contentView = (TextView) findViewById(R.id.image_content);
                    Bitmap drawable = ((BitmapDrawable) MyApplication.getInstance().getAssetDrawable(markData.imagePath)).getBitmap();


                    int height = drawable.getHeight();
                    int width = drawable.getWidth();
                    Bitmap result = null;
                    FileUtils.getDisplayMetrics();
                    // Wide images are scaled to a fixed width, all others to a fixed height
                    if (width > height && width*1.0f/height > 1.2) {
                        // Wide branch needs width above 1.2 times height: e.g. 600x400 (ratio
                        // 1.5), with dipToPx(293) = 879, gives s = 1.465 and a bitmap about
                        // 879x586.
                        float s = StringUtils.dipToPx(293)*1.0f / width;
                        Matrix matrix = new Matrix();
                        matrix.postScale(s, s);
                        result = Bitmap.createBitmap(drawable, 0, 0, width, height, matrix, true);
                    } else {

                        // All other images, including exactly 1.2 ratio like 480x400, are scaled
                        // by height: if dipToPx(138) = 414, s = 1.035, giving about 497x414.
                        float s = (float)StringUtils.dipToPx(138) / height;
                        Matrix matrix = new Matrix();
                        matrix.postScale(s, s);
                        result = Bitmap.createBitmap(drawable, 0, 0, width, height, matrix, true);

                    }
                    // The ImageView's layout size is set to the scaled bitmap's exact pixel size,
                    // so the view wraps the image precisely.
                    LayoutParams lp = (LayoutParams) imageView.getLayoutParams();
                    lp.width = result.getWidth();
                    lp.height = result.getHeight();
                    imageView.setLayoutParams(lp);
                    imageView.setImageBitmap(result);
                    // The title fills image_title, and the mark's path field fills image_content.
                    titleView.setText(markData.title);
                    contentView.setText(markData.path);



                    imageView.setOnClickListener(new ImageClickListener(this));
                }

        }
    }

    public MarkItem getMarkData() {
        return markData;
    }
}
