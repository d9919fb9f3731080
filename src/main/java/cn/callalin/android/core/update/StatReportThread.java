/*
 * Sends one tracking request off the calling thread; an empty URL is skipped and any exception is
 * only printed, so a failed report never reaches the dialog code.
 */
package cn.callalin.android.core.update;

import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.StringUtils;

class StatReportThread extends Thread {

	final UpdateManager manager;
	final String url;

	StatReportThread(UpdateManager manager, String url) {
		super();
		this.manager = manager;
		this.url = url;
	}

	public void run() {
		try {
			if (StringUtils.isNotEmpty(url)) {
				HttpUtils.fetchTextPlain(url);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
