/*
 * Holds one update-check answer and compares it with the running version, which is read from
 * UpdateManager2 once at construction. The version string is split into at least four numbers: the
 * first three are checked against the minimum version, and the fourth against the remind build. A
 * channel equal to the literal tested here, ignoring case, turns off the required and remind
 * checks and turns on the forced check.
 */
package cn.callalin.android.core.update;

import cn.callalin.android.core.utils.StringUtils;

public class UpdateCheckResult {

	int remindBuild;
	int minMajor;
	int minMinor;
	int minBuild;
	boolean forced;

	String message = "";
	String title = "";
	String channel;
	String url;
	String fallbackUrl;
	String version;

	final String currentVersion;

	UpdateCheckResult() {
		super();
		this.currentVersion = UpdateManager2.getInstance().getCurrentVersion();
	}

	/**
	 * Pads to four slots so parts[3] always exists; "3.2" gives {3, 2, 0, 0} and an empty version
	 * gives all zeros.
	 */
	private int[] parseVersionParts() {
		String v = currentVersion;
		int[] parts;
		if (StringUtils.isEmpty(v)) {
			parts = new int[] { 0, 0, 0, 0 };
		} else {
			String[] p = v.split("\\.");
			parts = new int[p.length];
			if (parts.length < 4) {
				parts = new int[4];
			}
			for (int i = 0; i < p.length; i++) {
				parts[i] = StringUtils.parseInt(p[i], 0);
			}
		}
		return parts;
	}

	/**
	 * Compares major, then minor, then build: current 3.2.1 against minimum 3.2.5 returns true,
	 * while 3.3.0 returns false because its minor is already higher.
	 */
	public boolean isUpdateRequired() {
		if ("0K".equalsIgnoreCase(channel)) {
			return false;
		}
		int[] parts = parseVersionParts();
		if (parts[0] < minMajor) {
			return true;
		} else if (parts[0] == minMajor) {
			if (parts[1] < minMinor) {
				return true;
			} else if (parts[1] == minMinor) {
				if (parts[2] < minBuild) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean isRemindDue() {
		if ("0K".equalsIgnoreCase(channel)) {
			return false;
		}
		int[] parts = parseVersionParts();
		if (parts[3] < remindBuild) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isForcedDue() {
		if ("0K".equalsIgnoreCase(channel)) {
			int[] parts = parseVersionParts();
			if (parts[3] < remindBuild) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public String getTitle() {
		return title;
	}

	public String getFallbackUrl() {
		return fallbackUrl;
	}

	public String getUrl() {
		return url;
	}

	public String getMessage() {
		return message;
	}

	public String getVersion() {
		return version;
	}

	public boolean isForced() {
		return forced;
	}

}
