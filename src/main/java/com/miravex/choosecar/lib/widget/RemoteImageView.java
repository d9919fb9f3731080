/*
 * Shows an image fetched from a URL, looking first in a shared memory cache, then in a file cache
 * indexed by ImageDb, and downloading into that file cache when neither has it. Disk reads and
 * downloads run on a shared pool of 15 threads; decoded bitmaps return to the UI thread through
 * mHandler. A bitmap is shown only if the view's tag still equals its URL, so callers set the tag
 * to the URL before loading. onBegin() defers loading by 300 ms, and through mIsShownImg lets
 * queued downloads be skipped while the view is not shown.
 */
package com.miravex.choosecar.lib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.miravex.choosecar.lib.Interface.IImageDoLoadListener;
import com.miravex.choosecar.lib.Interface.IImageLoadFinishListener;
import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.data.Constants;
import com.miravex.choosecar.lib.db.ImageDb;
import com.miravex.choosecar.lib.entity.ImageCacheEntity;
import com.miravex.choosecar.lib.utils.SystemHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片呈现类
 * 
 */
public class RemoteImageView extends ImageView implements IImageDoLoadListener {
	private static int MAX_THREAD_COUNT = 15;
	private IImageLoadFinishListener loadFinishListener;
	/**
	 * Static, so every instance shares the same 15 worker threads.
	 */
	public static ExecutorService threadPool = Executors.newFixedThreadPool(MAX_THREAD_COUNT);
	private static final int BEGIN_LOAD_IMG = 1;
	private static final int FILL_IMG = 2;
	private static final int HAVE_NOT_SPACE = 3;
	/**
	 * Read at the start of each download task; after onBegin(false), queued tasks return without
	 * fetching.
	 */
	protected boolean mIsShownImg = true;
	/**
	 * Placeholder shown as the image each time a new URL is set.
	 */
	public Drawable mBackgroundDrawable;
	String mUrl = "";
	Context mContext;

	public RemoteImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}

	public RemoteImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public RemoteImageView(Context context) {
		super(context);
		mContext = context;
	}

	final void createBitmap(String url) {
		// Drops the work if the view was rebound to another URL while the task waited.
		if (!url.equals(getTag()))
			return;
		Bitmap bitmap = null;
		String filename = ImageDb.getInstance().search(url);
		// An empty file name from ImageDb means the URL has no cache entry.
		if (!filename.equals("")) {
			bitmap = getBitmap(url, filename);
			if (bitmap != null) {
				ImageCacheEntity.getInstance().addBitmapToMemoryCache(url, bitmap);
				// Checked again because decoding can take long enough for the view to be rebound.
				if (url.equals(getTag())) {
					// Posting to mHandler moves setImageBitmap onto the thread that owns the
					// handler.
					mHandler.sendMessage(mHandler.obtainMessage(FILL_IMG, bitmap));
				}
			}
		}
	}

	private Bitmap getBitmap(String url, String filename) {
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeFile(Constants.getAppPathImg() + File.separator + filename);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	private boolean isExit(String url) {
		boolean flag = false;
		String filename = ImageDb.getInstance().search(url);
		if (!filename.equals("")) {
			File file = new File(Constants.getAppPathImg() + "/" + filename);
			// A missing or zero-length file counts as not cached, so the image is fetched again.
			if (file.isFile() && file.length() > 0)
				flag = true;
		}
		return flag;
	}

	protected void loadImg(final String url) {
		threadPool.submit(new Runnable() {
			@Override
			public void run() {
				InputStream is = null;
				FileOutputStream fos = null;
				if (!mIsShownImg)
					return;
				// When SystemHelper reports no free space, the user gets a toast and nothing is
				// fetched.
				if (!SystemHelper.sdCardHaveSpace()) {
					mHandler.sendEmptyMessage(HAVE_NOT_SPACE);
					return;
				}

				// The cache name is the last path segment with its extension changed: "b.jpg"
				// becomes "b.tmp" and "c.png" becomes "c.pngtmp".
				String filename = url.substring(url.lastIndexOf('/') + 1);
				filename = filename.replace(".jpg", ".tmp").replace(".png", ".pngtmp");
				// Only one task at a time writes a given cache file; a task that waited skips the
				// download when the file was completed meanwhile.
				synchronized (filename.intern()) {
				if (!isExit(url))
				try {
					fos = new FileOutputStream(new File(new File(Constants.getAppPathImg()), filename));
					URL aURL = new URL(url);
					HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
					conn.setRequestProperty("Referer", "http://www.imagehost.example/china");
					conn.setDoInput(true);
					conn.connect();
					is = conn.getInputStream();
					byte[] buffer = new byte[256];
					int hasread;
					while ((hasread = is.read(buffer)) != -1) {
						fos.write(buffer, 0, hasread);
					}
					// The URL is indexed only after the whole body was copied, so a download that
					// fails midway is not recorded.
					ImageDb.getInstance().add(url, filename);
				} catch (Exception e) {
					Log.e(getClass().getName(), "Couldn't load bitmap from url: " + url + " e = " + e);
				} finally {
					if (is != null) try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (fos != null) try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				}
				// Runs whether or not the download succeeded; createBitmap does nothing when
				// ImageDb has no entry.
				createBitmap(url);
			}
		});
	}

	// 调用此方法确认当前图片是否显示
	public void onBegin(boolean isShown) {
		mIsShownImg = isShown;
		// A pending delayed load is cancelled first, so repeated calls leave at most one queued; a
		// shown view loads mUrl 300 ms later.
		if (mHandler.hasMessages(BEGIN_LOAD_IMG)) {
			mHandler.removeMessages(BEGIN_LOAD_IMG);
		}
		if (isShown) {
			mHandler.sendEmptyMessageDelayed(BEGIN_LOAD_IMG, 300);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The background from XML becomes the placeholder.
		mBackgroundDrawable = getBackground();
	}

	@Override
	public void setBackgroundDrawable(Drawable background) {
		mBackgroundDrawable = background;
		// The placeholder is set as the image drawable, so a later setImageBitmap replaces it.
		super.setImageDrawable(background);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// The listener receives the tag as text, so a tag must be set whenever a listener is
		// registered.
		if (loadFinishListener != null)
			loadFinishListener.OnLoadFinish(getTag().toString());
	}

	public void setImageLoadFinishListener(IImageLoadFinishListener loadFinishListener) {
		this.loadFinishListener = loadFinishListener;
	}

	public void setImageUrl(final String url) {
		// Null or empty URLs are ignored and the current image stays.
		if (url == null || "".equals(url))
			return;
		mUrl = url;
		if (mBackgroundDrawable != null) {
			setBackgroundDrawable(mBackgroundDrawable);
		}

		// A memory hit is used only when the tag matches; otherwise the disk or network path runs.
		Bitmap bitmap = ImageCacheEntity.getInstance().getBitmapFromMemCache(url);
		if (bitmap != null && url.equals(getTag())) {
			setImageBitmap(bitmap);
		} else {
			if (!isExit(url)) {
				loadImg(url);
			} else {
				// The file is already cached, so it is only decoded, off the UI thread.
				threadPool.submit(new Runnable() {
					@Override
					public void run() {
						createBitmap(url);
					}
				});
			}
		}
	}

	/**
	 * Only stores the URL and shows the placeholder; loading starts when BEGIN_LOAD_IMG fires
	 * after onBegin(true). An empty URL clears the image.
	 */
	public void setImageUrlByHander(String imgUrl) {
		if (imgUrl.equals("")) {
			setImageBitmap(null);
		} else {
			mUrl = imgUrl;
			if (mBackgroundDrawable != null) {
				setBackgroundDrawable(mBackgroundDrawable);
			}
		}
	}

	/**
	 * Bound to the looper of the thread that constructs the view, so all three messages are
	 * handled there.
	 */
	protected Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case BEGIN_LOAD_IMG:
				setImageUrl(mUrl);
				break;
			case FILL_IMG:
				Bitmap bm = (Bitmap) msg.obj;
				setImageBitmap(bm);
				break;
			case HAVE_NOT_SPACE:
				Toast.makeText(mContext, mContext.getResources().getString(R.string.sdcardnospace), Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
}
