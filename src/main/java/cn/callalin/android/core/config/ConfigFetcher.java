/*
 * Background task that requests the remote configuration. When the reply has success true, it
 * stores the whole reply plus cache and check deadlines in config_data.db for AppConfig to read.
 */
package cn.callalin.android.core.config;

import android.content.Context;
import android.content.SharedPreferences;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;

import org.json.JSONObject;

final class ConfigFetcher implements Runnable {

	@Override
	public void run() {
		StringBuilder sb = new StringBuilder("http://0.0.0.0");
		AppInfoParams.appendParams(sb, "4.3", null, true, null);
		Logger.error("info", "config: " + sb.toString());
		try {
			String responseText = HttpUtils.fetchTextPlain(sb.toString());
			if (StringUtils.isNotEmpty(responseText)) {
				JSONObject json = new JSONObject(responseText);
				boolean success = json.optBoolean("success");
				if (success) {
					long cacheTime = json.optLong("cacheTime");
					long checkTime = json.optLong("checkTime");
					long now = System.currentTimeMillis();

					SharedPreferences.Editor editor = AppConfig.application.getSharedPreferences("config_data.db", Context.MODE_PRIVATE).edit();
					// Times arrive in seconds. A cacheTime of 3600 stores now plus 3600000 ms,
					// while 0 or below is stored as it is and read as never expiring.
					if (cacheTime > 0) {
						editor.putLong("config_cache_time", now + cacheTime
								* 1000);
					} else {
						editor.putLong("config_cache_time", cacheTime);
					}
					editor.putLong("config_check_time", now + checkTime * 1000);
					editor.putString("config_key", responseText);
					editor.commit();
				}
			}
		} catch (Exception e) {
			// On any failure nothing is written, so the old check time stays and the next due
			// check retries.
			e.printStackTrace();
		}
	}

}
