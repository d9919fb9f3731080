/*
 * Background thread that requests a tracking URL once and only logs the plain-text reply. Empty
 * URLs are skipped, and errors are printed, never rethrown.
 */
package cn.callalin.android.core.message_popup;

import android.util.Log;

import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.StringUtils;

final class TrackUrlThread extends Thread {
	final String url;

	TrackUrlThread(String url) {
		super();
		this.url = url;
	}

	@Override
	public void run() {
		try {
			if (StringUtils.isNotEmpty(url)) {
				String result = HttpUtils.fetchTextPlain(url);
				Log.i("info", "trackUrl: " + url + "----" + result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
