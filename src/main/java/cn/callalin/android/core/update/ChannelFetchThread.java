package cn.callalin.android.core.update;

import cn.callalin.android.core.utils.StringUtils;

/**
 * Reads the phone number once and keeps it, encoded, as the "p" parameter of later update checks.
 */
final class ChannelFetchThread extends Thread {
	final UpdateManager2 manager;

	ChannelFetchThread(UpdateManager2 manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		try {
			String tel = manager.getPhoneNumber();
			if (StringUtils.isNotEmpty(tel)) {
				manager.config.setExtraP(manager.xorEncode(tel));
				manager.config.save();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
