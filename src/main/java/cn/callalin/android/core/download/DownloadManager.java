package cn.callalin.android.core.download;

import android.content.Context;
import android.content.SharedPreferences;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's own download manager; one instance for the process. Each address downloads into its file
 * on a thread of its own and can be paused, resumed (the server is asked for the rest of the file) and
 * cancelled; the file each address writes to is remembered, so what was downloaded before a restart
 * still counts. Listeners are called on the main thread, as the screens' listeners touch their views.
 */
public class DownloadManager {
	static final String PREFS = "download_manager";
	private static DownloadManager instance;

	private final Map<String, Task> tasks = new HashMap<String, Task>();

	public static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	public synchronized void start(String url, File file, DownloadListener listener) {
		Task task = tasks.get(url);
		if (task != null && (task.running || task.completed)) {
			return;
		}
		task = new Task(url, file, listener);
		tasks.put(url, task);
		prefs().edit().putString(url, file.getAbsolutePath()).commit();
		task.start();
	}

	public synchronized void pause(String url) {
		Task task = tasks.get(url);
		if (task != null && task.running) {
			task.paused = true;
		}
	}

	public synchronized void resume(String url) {
		Task task = tasks.get(url);
		if (task != null && task.paused) {
			Task next = new Task(url, task.file, task.listener);
			next.previous = task;
			tasks.put(url, next);
			next.start();
		}
	}

	public synchronized void cancelTask(String url) {
		Task task = tasks.remove(url);
		if (task != null) {
			task.paused = true;
		}
	}

	/**
	 * Forgets the address and deletes what it downloaded.
	 */
	public synchronized void deleteTask(String url) {
		cancelTask(url);
		File file = recordedFile(url);
		if (file != null) {
			FileUtils.deleteFile(file);
		}
		prefs().edit().remove(url).commit();
	}

	public synchronized boolean hasTask(String url) {
		return tasks.containsKey(url);
	}

	public synchronized boolean isDownloading(String url) {
		Task task = tasks.get(url);
		return task != null && task.running && !task.paused;
	}

	public synchronized boolean isPaused(String url) {
		Task task = tasks.get(url);
		return task != null && task.paused;
	}

	public synchronized boolean isCompleted(String url) {
		Task task = tasks.get(url);
		return task != null && task.completed;
	}

	/**
	 * Bytes downloaded so far for the address, 0 when it never downloaded.
	 */
	public int getDownloadedSize(String url) {
		File file = recordedFile(url);
		return file != null && file.exists() ? (int) file.length() : 0;
	}

	private File recordedFile(String url) {
		String path = prefs().getString(url, null);
		return path == null ? null : new File(path);
	}

	private static SharedPreferences prefs() {
		return AppConfig.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private final class Task extends Thread {
		final String url;
		final File file;
		final DownloadListener listener;
		volatile boolean running = true;
		volatile boolean paused;
		volatile boolean completed;
		volatile Thread previous;

		Task(String url, File file, DownloadListener listener) {
			this.url = url;
			this.file = file;
			this.listener = listener;
		}

		@Override
		public void run() {
			HttpURLConnection connection = null;
			InputStream in = null;
			OutputStream out = null;
			try {
				if (previous != null) {
					previous.join();
				}
				long done = file.exists() ? file.length() : 0;
				connection = (HttpURLConnection) new URL(url).openConnection();
				if (done > 0) {
					connection.setRequestProperty("Range", "bytes=" + done + "-");
				}
				int status = connection.getResponseCode();
				if (status == 416 && done > 0) {
					completed = true;
					report(2, 0);
					return;
				}
				if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_PARTIAL) {
					throw new java.io.IOException("HTTP " + status);
				}
				if (status == HttpURLConnection.HTTP_OK) {
					done = 0;
				}
				report(0, done + connection.getContentLength());
				in = connection.getInputStream();
				file.getParentFile().mkdirs();
				out = new FileOutputStream(file, done > 0);
				byte[] buffer = new byte[8192];
				int read;
				while (!paused && (read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
					done += read;
					report(1, done);
				}
				out.close();
				out = null;
				if (!paused) {
					completed = true;
					report(2, 0);
				}
			} catch (Exception e) {
				e.printStackTrace();
				report(3, 0);
			} finally {
				running = false;
				FileUtils.closeStream(out);
				FileUtils.closeStream(in);
				if (connection != null) {
					connection.disconnect();
				}
			}
		}

		/**
		 * Calls the listener on the main thread: 0 start, 1 progress, 2 finish, 3 error.
		 */
		private void report(final int state, final long size) {
			AppConfig.post(new Runnable() {
				@Override
				public void run() {
					if (state == 0) {
						listener.onStart((int) size);
					} else if (state == 1) {
						listener.onProgress((int) size);
					} else if (state == 2) {
						listener.onFinish(file);
					} else {
						listener.onError();
					}
				}
			});
		}
	}
}
