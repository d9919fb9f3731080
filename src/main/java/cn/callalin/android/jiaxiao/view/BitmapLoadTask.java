/*
 * Downloads an image URL off the UI thread into ScaleView's static bitmapCache, then shows it on
 * the owning ScaleView. loadBitmap decodes the stream. On success it caches the bitmap and sends
 * message 0 to the view's handler. When decoding yields null it asks the view to request the URL
 * again. onPostExecute receives the URL and passes it to showResult, which displays the cached
 * bitmap. If nothing was cached, for example after an I/O error, showResult calls
 * setImageUrlInternal, and ScaleView counts that as a retry.
 */
package cn.callalin.android.jiaxiao.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

class BitmapLoadTask extends AsyncTask {
    private String imageUrl;
    final ScaleView scaleView;

    BitmapLoadTask(ScaleView scaleView) {
        this.scaleView = scaleView;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast holds because ScaleView.loadImageAsync executes the task with a String array as
        // its single varargs array.
        final String[] urls= (String[]) params;
        return loadBitmap(urls);
    }

    protected String loadBitmap(String... params) {
        imageUrl = params[0];

        Bitmap bitmap = null;
        try {
            URL url = new URL(imageUrl);
            InputStream in = url.openStream();
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                // Closing in finally releases the stream even when decoding throws.
                in.close();
            }
            if (bitmap != null) {
                ScaleView.bitmapCache.put(imageUrl, bitmap);
                scaleView.getmHandler().sendEmptyMessage(0);
            } else {
                scaleView.setImageUrlInternal(imageUrl);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return imageUrl;
    }

    @Override
    protected void onPostExecute(Object o) {
        final String imageUrl= (String) o;
        showResult(imageUrl);
    }

    protected void showResult(String imageUrl) {
        if (ScaleView.bitmapCache.containsKey(imageUrl)) {
            Bitmap bitmap = ScaleView.bitmapCache.get(imageUrl);
            scaleView.setImageBitmap(bitmap);
        } else {
            scaleView.setImageUrlInternal(this.imageUrl);
        }
        super.onPostExecute(imageUrl);
    }
}
