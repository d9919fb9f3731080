package cn.callalin.android.core.download;

import java.io.File;

/**
 * Told about one download; called on the main thread.
 */
public interface DownloadListener {
	void onStart(int length);

	void onProgress(int currentSize);

	void onFinish(File filePath);

	void onError();
}
