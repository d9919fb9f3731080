package cn.callalin.android.core.download;

/**
 * The app's own download manager; one instance for the process.
 */
public class DownloadManager {
	private static DownloadManager instance;

	public static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}
}
