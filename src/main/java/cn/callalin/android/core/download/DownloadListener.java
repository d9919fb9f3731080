package cn.callalin.android.core.download;

import java.io.File;

/**
 * Told about one download; called on the download's own thread.
 */
public interface DownloadListener {
	void onStart(int length);

	void onProgress(int currentSize);

	void onFinish(File filePath);

	void onError();
}
