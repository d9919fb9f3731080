/*
 * Checks a server for app updates, downloads and unpacks update packages into internal storage,
 * and queues the matching dialogs and toasts. checkUpdate decides on each launch whether to replay
 * a stored forced update or schedule a check. runCheck calls fetchUpdateInfo, which sends device
 * and app parameters and turns the plain-text reply into an UpdateCheckResult via parseUpdateInfo,
 * then picks a dialog. runDownload fetches a zip, unpacks it with extractPackage and removes the
 * previous package's files. All steps share one UpdateConfig, saved after each change, and UI work
 * is handed to AppConfig as task objects.
 */
package cn.callalin.android.core.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.core.utils.AppInfoParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class UpdateManager2 {
	private static UpdateManager2 instance;
	/**
	 * True while runCheck or runDownload is working; each sets it at the start and clears it in
	 * its finally block, so it resets even when the work throws.
	 */
	public static volatile boolean updating;
	/**
	 * Persisted update state shared by every method here; changes are written with config.save().
	 */
	UpdateConfig config = new UpdateConfig();
	
	private UpdateManager2() {
	}
	
	/**
	 * Builds a result for replaying a stored forced update; forced is always true and the version
	 * fields keep their defaults.
	 */
	private UpdateCheckResult createInfo(String title, String message, String url) {
		UpdateCheckResult info = new UpdateCheckResult();
		info.message = message;
		info.forced = true;
		info.title = title;
		info.url = url;
		return info;
	}
	
	/**
	 * Creates the single instance on the first call; the private constructor keeps other code from
	 * making more.
	 */
	public static UpdateManager2 getInstance() {
		if (instance == null) {
			instance = new UpdateManager2();
		}
		return instance;
	}
	
	/**
	 * Unpacks a downloaded zip into internal storage and returns the generated name of the file
	 * holding its desc.txt entry. The name is a random UUID with the dashes removed, so it does
	 * not reuse a previous package's name. Every other file entry is written under its own entry
	 * name; deleteOldFiles later reads the desc copy as properties whose values name the files to
	 * remove.
	 */
	private static String extractPackage(File zipFile) throws IOException {
		ZipFile zip = null;
		OutputStream os = null;
		InputStream is = null;
		try {
			zip = new ZipFile(zipFile);
			String updateFile = UUID.randomUUID().toString().replace("-", "");
			ZipEntry e = zip.getEntry("desc.txt");
			File file = FileUtils.createInternalFile(updateFile);
			// Every extracted file must stay below this canonical directory, which is the parent
			// of the desc copy.
			File baseDir = file.getCanonicalFile().getParentFile();
			os = new FileOutputStream(file);
			is = zip.getInputStream(e);
			copyStream(is, os);
			FileUtils.closeStream(os);
			FileUtils.closeStream(is);
			// Closed and nulled here so the outer finally does not close these streams a second
			// time.
			os = null;
			is = null;
			Enumeration<? extends ZipEntry> entries = zip.entries();
			ZipEntry entry = null;
			OutputStream os2 = null;
			InputStream is2 = null;
			while (entries.hasMoreElements()) {
				entry = entries.nextElement();
				// desc.txt has already been copied, and directory entries need no file.
				if (StringUtils.equalsSafe("desc.txt", entry.getName())) {
					continue;
				}
				if (entry.isDirectory()) {
					continue;
				}
				// Checked before createInternalFile so that an entry such as ../x is skipped
				// before any file is made for it. The second check covers whatever path
				// createInternalFile actually resolves to.
				if (!isInsideDirectory(baseDir, new File(baseDir, entry.getName()))) {
					Logger.error("UpdateLog", "entry outside internal directory: " + entry.getName());
					continue;
				}
				File curFile = FileUtils.createInternalFile(entry.getName());
				if (!isInsideDirectory(baseDir, curFile)) {
					Logger.error("UpdateLog", "entry outside internal directory: " + entry.getName());
					continue;
				}
				// Each entry's streams are closed in their own finally so a failing copy leaves no
				// open handles; the exception still ends the whole extraction.
				try {
					os2 = new FileOutputStream(curFile);
					is2 = zip.getInputStream(entry);
					copyStream(is2, os2);
				} finally {
					FileUtils.closeStream(os2);
					FileUtils.closeStream(is2);
					os2 = null;
					is2 = null;
				}
			}
			return updateFile;
		} finally {
			FileUtils.closeStream(os);
			FileUtils.closeStream(is);
		}
	}

	/**
	 * Compares canonical paths, so .. segments and symlinks are resolved first. The separator is
	 * appended to the base so that, for base /data/files, /data/files2/a fails the prefix test
	 * while /data/files/a passes.
	 */
	private static boolean isInsideDirectory(File dir, File file) throws IOException {
		String base = dir.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return file.getCanonicalPath().startsWith(prefix);
	}

	/**
	 * String.valueOf turns a null value into the text null before encoding, so URLEncoder never
	 * receives null.
	 */
	private String encodeParam(String value, String encoding) throws UnsupportedEncodingException {
		return URLEncoder.encode(String.valueOf(value), encoding);
	}

	/**
	 * 通知用户更新信息
	 */
	void notifyUser(final Activity activity, final String title, boolean bManual) {
		// bManual picks both the task and the scheduler: a manual call posts an UpdateCheckTask,
		// and an automatic call executes a ShowMessageTask.
		if (bManual) {
			AppConfig.post(new UpdateCheckTask(this, activity, title));
		} else {
			AppConfig.execute(new ShowMessageTask(this, activity, title));
		}
	}

	/**
	 * Runs one update check and routes the result. A null result means there is no update;
	 * otherwise isUpdateRequired, isRemindDue and isForcedDue are tried in that order, and the
	 * first true one picks the dialog. The up-to-date and network-error toasts appear only when
	 * bManual is set.
	 */
	void runCheck(final Activity activity, boolean bManual, final ProgressDialog dialog) {
		try {
			updating = true;
			UpdateCheckResult info = fetchUpdateInfo();
			if (info == null) {
				// 无更新内容
				if (bManual) {
					showToast(activity, "当前版本已经是最新版！");
				}
			} else if (info.isUpdateRequired()) {
				// 强制性更新
				showDownloadDialog(activity, info);
			} else if (info.isRemindDue()) {
				if (bManual) {
					showForceUpdate(activity, info);
				} else {
					notifyUser(activity, info.getUrl(), false);
				}
			} else if (info.isForcedDue()) {
				// 提示更新
				if (!StringUtils.isEmpty(info.getVersion())) {
					// Records the offered version as current right away and clears the pending
					// one, so runDownload has nothing left to promote.
					config.storedVersion = info.getVersion();
					config.toStoredVersion = "";
					config.save();
				}
				showUpdateDialog(activity, info);
			} else {
				if (bManual) {
					showToast(activity, "当前版本已经是最新版！");
				}
			}
			// These lines sit inside the try, so the check time is stored only when no exception
			// occurred; checkUpdate measures the day interval from it.
			config.lastUpdateTime = System.currentTimeMillis();
			config.lastUpdateDate = StringUtils.formatDate(new Date());
			config.save();
		} catch (IOException ex) {
			// This includes the no-network case that fetchUpdateInfo throws.
			if (bManual) {
				showToast(activity, "网络连接错误，更新失败！");
			}
			ex.printStackTrace();
		} catch (Exception e2) {
			e2.printStackTrace();
		} finally {
			if (dialog != null) {
				dialog.dismiss();
			}
			updating = false;
		}
	}

	/**
	 * Downloads an update zip to a random .tmp file, extracts it and switches the configured
	 * package to the new desc file. The new name is saved before the old package is deleted, so
	 * the config never points at removed files. The temp zip is deleted in finally on success and
	 * on failure alike.
	 */
	final void runDownload(final Activity activity, boolean bManual, final ProgressDialog dialog, String url) {
		File tempFile = FileUtils.createInternalFile(UUID.randomUUID().toString().replace("-", "") + ".tmp");
		try {
			updating = true;
			downloadFile(url, tempFile);
			String file = extractPackage(tempFile);
			if (!StringUtils.isEmpty(file)) {
				String oldFile = config.updateConfigFile;
				config.updateConfigFile = file;
				// A finished download ends any stored forced update, and the version that
				// parseUpdateInfo recorded as pending becomes the stored one.
				if (config.forceUpdate) {
					config.forceUpdate = false;
				}
				if (!StringUtils.isEmpty(config.toStoredVersion)) {
					config.storedVersion = config.toStoredVersion;
					config.toStoredVersion = "";
				}
				config.save();
				deleteOldFiles(oldFile);
			}
			if (bManual) {
				showToast(activity, "下载更新成功！");
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			if (bManual) {
				showToast(activity, "下载更新失败:" + e.getMessage());
			}
		} finally {
			boolean succ = FileUtils.deleteFile(tempFile);
			Logger.info("UpdateLog", "tempFile delete=" + succ + ",tempFile=" + tempFile.getAbsolutePath());
			updating = false;
			if (dialog != null) {
				dialog.dismiss();
			}
		}
	}

	/**
	 * Toasts are queued through AppConfig.post as a ToastTask instead of being shown directly.
	 */
	private static void showToast(Context activity, String msg) {
		AppConfig.post(new ToastTask(activity, msg));
	}

	/**
	 * Copies until read returns -1, using an 8192-byte buffer; it closes neither stream, so the
	 * caller owns both.
	 */
	private static void copyStream(InputStream is, OutputStream os) throws IOException {
		byte[] buffer = new byte[8192];
		int len = -1;
		while ((len = is.read(buffer)) != -1) {
			os.write(buffer, 0, len);
		}
	}

	/**
	 * Removes the files of a replaced package. The old desc copy is loaded as Properties, each
	 * value is looked up with FileUtils.findFile, and a file is deleted only if it lies inside the
	 * desc copy's directory. The desc copy itself is deleted after the loop even when reading it
	 * failed; an empty name does nothing.
	 */
	private static void deleteOldFiles(String oldFile) {
		if (!StringUtils.isEmpty(oldFile)) {
			File oldUpdateConfigFile = FileUtils.findFile(oldFile);
			if (oldUpdateConfigFile != null) {
				Properties props = new Properties();
				InputStream is = null;
				try {
					is = new FileInputStream(oldUpdateConfigFile);
					props.load(is);
					File baseDir = oldUpdateConfigFile.getCanonicalFile().getParentFile();
					Iterator<Entry<Object, Object>> it = props.entrySet().iterator();
					while (it.hasNext()) {
						Entry<Object, Object> entry = it.next();
						File file = FileUtils.findFile(String.valueOf(entry.getValue()));
						if (file != null && baseDir != null && isInsideDirectory(baseDir, file)) {
							boolean succ = FileUtils.deleteFile(file);
							Logger.info("UpdateLog", "delete succ = " + succ + ",file=" + file.getAbsolutePath());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					FileUtils.closeStream(is);
				}
				boolean succ2 = FileUtils.deleteFile(oldUpdateConfigFile);
				Logger.info("UpdateLog", "delete main file succ = " + succ2 + ",mainFile=" + oldUpdateConfigFile.getAbsolutePath());
			}
		}
	}

	/**
	 * Saves the body of a GET response to file. A non-200 status or a missing entity is logged,
	 * and the method returns without writing or throwing. The client's connection manager is shut
	 * down in finally.
	 */
	private static void downloadFile(String url, File file) throws IOException {
		OutputStream fos = null;
		InputStream is = null;
		HttpClient client = HttpUtils.createClient();
		try {
			HttpResponse resp = client.execute(new HttpGet(url));
			if (resp.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				Logger.info("UpdateLog", "网络连接失败！");
				return;
			}
			HttpEntity entity = resp.getEntity();
			if (entity == null) {
				Logger.info("UpdateLog", "下载到的内容为空！");
				return;
			}
			is = entity.getContent();
			fos = new FileOutputStream(file);
			copyStream(is, fos);
		} finally {
			client.getConnectionManager().shutdown();
			FileUtils.closeStream(fos);
		}
	}

	/**
	 * XORs each UTF-8 byte with the key byte at the same index modulo the key length, so the key
	 * repeats over longer input. Each result byte is then written as two upper-case hex digits, so
	 * a 3-byte input gives 6 characters.
	 */
	String xorEncode(String value) throws UnsupportedEncodingException {
		byte[] src = value.getBytes("UTF-8");
		byte[] key = "XOR_KEY_PLACEHOLDER".getBytes("UTF-8");
		byte[] result = new byte[src.length];
		for (int i = 0; i < src.length; i++) {
			result[i] = (byte) (src[i] ^ key[i % key.length]);
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : result) {
			sb.append(String.format("%02X", b));
		}
		return sb.toString();
	}
	
	/**
	 * Every automatic check from checkUpdate goes through AppConfig.execute as a CheckUpdateTask.
	 */
	private void scheduleCheck(Activity activity) {
		AppConfig.execute(new CheckUpdateTask(this, activity));
	}

	/**
	 * The dialog message includes the fallback URL, and each button has its own listener class.
	 */
	static void showOfficialSiteDialog(Activity activity, final UpdateCheckResult info) {
		AlertDialog.Builder ab = new AlertDialog.Builder(activity);
		ab.setTitle(info.getTitle());
		ab.setMessage("请到官网下载最新版本.\n官网地址：" + info.getFallbackUrl());
		ab.setCancelable(false);
		ab.setPositiveButton("确定", new VisitSiteListener(info, activity));
		ab.setNegativeButton("取消", new VisitSiteCancelListener());
		AlertDialog dialog = ab.create();
		dialog.show();
	}
	
	private static Bundle metaData;
	/**
	 * 获取应用的 meta-data，读取不到时返回空 Bundle
	 */
	public static Bundle getMetaData() {
		// Cached after the first call. When the lookup fails or the app has no meta-data, an empty
		// Bundle is cached instead, so callers never get null.
		if (metaData == null) {
			try {
				PackageManager packageManager = AppConfig.getApplication().getPackageManager();
				ApplicationInfo applicationInfo = packageManager.getApplicationInfo(AppConfig.getApplication().getPackageName(), PackageManager.GET_META_DATA);
				metaData = applicationInfo.metaData;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			if (metaData == null) {
				metaData = new Bundle();
			}
		}
		return metaData;
	}

	/**
	 * Parses the plain-text server reply. Entry 0 of the lines holds dotted numbers; entries 1 to
	 * 4 are the title, channel, url and fallback url; every later line is joined into the message,
	 * each followed by a newline. At least six lines are therefore required. The method also
	 * writes the pending version, installed version code, day interval and forced-update state
	 * into config, and returns null for empty or malformed input.
	 */
	private UpdateCheckResult parseUpdateInfo(String content) {
		if (StringUtils.isEmpty(content)) {
			return null;
		}
		List<String> list = FileUtils.toLines(content);
		if (StringUtils.isEmpty(list) || list.size() < 6) {
			return null;
		}
		UpdateCheckResult info = new UpdateCheckResult();
		String firstLine = list.get(0);
		String[] versionCode = firstLine.split("\\.");
		// The first line needs at least four dot-separated fields, and all of them must be
		// integers.
		if (versionCode.length < 4) {
			return null;
		}
		for (String v : versionCode) {
			if (!StringUtils.isInteger(v)) {
				return null;
			}
		}
		
		// Walks the first line and, at each dot, parses the field that ended there. Example:
		// 2.1.30.35.1.7 gives minMajor 2, minMinor 1, minBuild 30, remindBuild 35 and version
		// 2.1.30.35. forced becomes true because the fifth field is 1, and the day interval of 7
		// is taken from the rest of the line after the fifth dot.
		int newCount = 0;
		boolean forced = false;
		int lastPosition = -1;
		for (int i = 0; i < firstLine.length(); i++) {
			boolean found = false;
			int value = 0;
			if (firstLine.charAt(i) == '.') {
				found = true;
				newCount++;
				switch (newCount) {
				case 1:
					value = StringUtils.parseIntOrZero(firstLine.substring(lastPosition + 1, i));
					info.minMajor = value;
					break;
				case 2:
					value = StringUtils.parseIntOrZero(firstLine.substring(lastPosition + 1, i));
					info.minMinor = value;
					break;
				case 3:
					value = StringUtils.parseIntOrZero(firstLine.substring(lastPosition + 1, i));
					info.minBuild = value;
					break;
				case 4:
					value = StringUtils.parseIntOrZero(firstLine.substring(lastPosition + 1, i));
					info.remindBuild = value;
					break;
				case 5:
					value = StringUtils.parseIntOrZero(firstLine.substring(lastPosition + 1, i));
					int days = StringUtils.parseIntOrZero(firstLine.substring(i + 1));
					if (value == 1) {
						forced = true;
					}
					config.dayInterval = days;
					config.save();
					break;
				}
				if (newCount == 4) {
					info.version = firstLine.substring(0, i);
				}
			}
			if (found) {
				lastPosition = i;
			}
		}
		info.title = list.get(1);
		info.channel = list.get(2);
		info.url = list.get(3);
		info.fallbackUrl = list.get(4);
		info.forced = forced;
		StringBuffer sb = new StringBuffer();
		for (int i = 5; i < list.size(); i++) {
			sb.append(list.get(i)).append("\n");
		}
		info.message = sb.toString();
		
		// Kept as pending; runDownload or checkUpdate promotes it to storedVersion once the update
		// is in place.
		config.toStoredVersion = info.version;
		config.versionCode = getVersionCode();
		
		// A forced update is persisted so checkUpdate can replay it on later launches without a
		// network call: type 2 replays the download dialog and type 1 the force-update dialog.
		if (forced) {
			config.forceUpdate = true;
			config.forceContent = info.message;
			config.forceTitle = info.title;
			config.forceUrl = info.url;
			if (info.isUpdateRequired()) {
				config.forceUpdateType = 2;
			} else if (info.isRemindDue()) {
				config.forceUpdateType = 1;
			} else {
				Logger.error("UpdateLog", "非法的强制更新情况");
			}
		} else {
			config.forceUpdate = false;
		}
		config.save();
		return info;
	}
	
	private void showForceUpdate(Activity activity, UpdateCheckResult info) {
		AppConfig.post(new ForceUpdateDialogTask(this, activity, info));
	}

	/**
	 * Reads the meta-data key renyuan; String.valueOf turns a missing key into the text null.
	 */
	public static String getRenyuan() {
		Bundle metaData = getMetaData();
		String rendyuan = String.valueOf(metaData.getString("renyuan"));
		return rendyuan;
	}

	private static void showDownloadDialog(final Activity activity, UpdateCheckResult info) {
		AppConfig.post(new UpdateDialogTask(activity, info));
	}
	
	/**
	 * Reads the meta-data key qudao, turning a missing key into null text in the same way as
	 * getRenyuan.
	 */
	public static String getChannel() {
		Bundle metaData = getMetaData();
		String rendyuan = String.valueOf(metaData.getString("qudao"));
		return rendyuan;
	}

	/**
	 * An empty fallback URL, or the literal NULL in any case, gets the single-button dialog; any
	 * other URL gets the dialog that offers to open it.
	 */
	private static void showUpdateDialog(final Activity activity, final UpdateCheckResult info) {
		if ("NULL".equalsIgnoreCase(info.getFallbackUrl()) || StringUtils.isEmpty(info.getFallbackUrl())) {
			AppConfig.post(new ForceUpdateTask(activity, info));
		} else {
			AppConfig.post(new OptionalUpdateTask(activity, info));
		}
	}
	
	public static String getBuildId() {
		return android.os.Build.ID;
	}

	/**
	 * Maps the upper-cased network operator name to M, C or T through a fixed table. When the name
	 * is not listed, the subscriber ID prefix picks the letter. When that also gives nothing, the
	 * upper-cased operator name itself is returned.
	 */
	@SuppressLint("DefaultLocale")
	public static String getOperatorCode() {
		TelephonyManager mgr = (TelephonyManager) AppConfig.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		String code = mgr.getNetworkOperatorName().toUpperCase();
		Map<String, String> map = new HashMap<String, String>();
		map.put("CHINA MOBILE", "M");
		map.put("中国移动", "M");
		map.put("CMCC", "M");
		map.put("CHINA UNICOM", "C");
		map.put("中国联通", "C");
		map.put("CHINA TELECOM", "T");
		map.put("中国电信", "T");
		String str = map.get(code);
		if (str == null) {
			String IMSI = mgr.getSubscriberId();
			if (IMSI != null) {
				if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
	                str = "M";  
	            }  
	            else if (IMSI.startsWith("46001")) {
	                str="C";  
	            }  
	            else if (IMSI.startsWith("46003")) {
	                str="T";  
	            }
			}
			if (str == null) {
				str = code;
			}
		}
		return str;
	}

	/**
	 * Returns -1 when the package lookup fails.
	 */
	public static int getVersionCode() {
		int versionCode = -1;
		try {
			PackageManager pm = AppConfig.getApplication().getPackageManager();
			PackageInfo pi = pm.getPackageInfo(AppConfig.getApplication().getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}

	public static String getVersionName() {
		String versionName = null;
		try {
			PackageManager pm = AppConfig.getApplication().getPackageManager();
			PackageInfo pi = pm.getPackageInfo(AppConfig.getApplication().getPackageName(), 0);
			versionName = pi.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return StringUtils.isEmpty(versionName) ? "0.0.0.0" : versionName;
	}

	public static String getModel() {
		return android.os.Build.MODEL;
	}

	/**
	 * Uses the SIM-reported number when it has at least 11 characters. Otherwise, and only when a
	 * proxy is enabled, it fetches a page and takes the first 1 followed by ten digits found
	 * there. Every other path, including any exception, returns null.
	 */
	final String getPhoneNumber() {
		TelephonyManager mgr = (TelephonyManager) AppConfig.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		String tel = mgr.getLine1Number();
		if (StringUtils.isEmpty(tel) || tel.length() < 11) {
			try {
				if (HttpUtils.isProxyEnabled()) {
					String content = HttpUtils.fetchTextPlain("http://wap.10086.cn/index.jsp");
					Matcher m = Pattern.compile("1(\\d{10})").matcher(content);
					if (m.find()) {
						tel = "1" + m.group(1);
					} else {
						tel = null;
					}
				} else {
					tel = null;
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				tel = null;
			}
		}
		return tel;
	}
	
	/**
	 * The update URL comes from a string resource looked up by name, and so does the product name
	 * below.
	 */
	private String getUpdateUrl() {
		int id = StringUtils.getResourceId(AppConfig.getApplication(), "string/update_url");
		return AppConfig.getApplication().getResources().getString(id);
	}

	public String getProductName() {
		int id = StringUtils.getResourceId(AppConfig.getApplication(), "string/product");
		return AppConfig.getApplication().getResources().getString(id);
	}
	
	/**
	 * Throws IOException when no network is available, so runCheck reports a network error. Each
	 * device and app value is URL-encoded into the query, and prefetchChannel runs after parsing
	 * whether or not an update was found.
	 */
	final UpdateCheckResult fetchUpdateInfo() throws IOException {
		if (!StringUtils.isNetworkAvailable()) {
			throw new IOException("网络连接失败！");
		}
		
		String vr = encodeParam(getChannel(), "UTF-8");
		String ren = encodeParam(getRenyuan(), "UTF-8");
		String ver = encodeParam(getCurrentVersion(), "UTF-8");
		String im = encodeParam(StringUtils.getDeviceId2(), "UTF-8");
		String sys = encodeParam(getBuildId(), "UTF-8");
		String id = encodeParam("unkown", "UTF-8");
		String name = encodeParam(getModel(), "UTF-8");
		String net = encodeParam(getOperatorCode(), "UTF-8");
		String networkType = encodeParam(StringUtils.getNetworkType(), "UTF-8");
		
		
		String url = getUpdateUrl();
		// p comes from config; while it is empty, prefetchChannel below starts a
		// ChannelFetchThread.
		String p = config.getExtraP();
		url = url + "?pf=android&pr="+getProductName()+"&vr=" + vr + "&ren=" + ren + "&ver=" + ver + "&sys=" + sys + "&id=" + id + "&name=" + name + "&im=" + im + "" +
				"&pkg=" + AppConfig.getPackageName() + "&net=" + net + "&network=" + networkType + "&p=" + p;
		StringBuilder sb = new StringBuilder(url);
		AppInfoParams.appendParams(sb, "4.3", null, true, null);
		url = sb.toString();
		String content = HttpUtils.fetchTextPlain(url);
		UpdateCheckResult info = parseUpdateInfo(content);
		prefetchChannel();
		return info;
	}
	
	/**
	 * Entry point on each launch. With a stored forced update it replays that update without any
	 * network call. Otherwise it syncs the stored version after an app upgrade and schedules a
	 * check when none has run yet, when dayInterval is 0, or when more than dayInterval days have
	 * passed.
	 */
	public void checkUpdate(Activity activity) {
		if (config.isForceUpdate()) {
			UpdateCheckResult info = createInfo(config.forceTitle, config.forceContent, config.forceUrl);
			// A higher installed version code means the forced update was installed, so the flag
			// is cleared; otherwise the download dialog is shown again.
			if (config.forceUpdateType == 2) {
				int oldVersionCode = config.versionCode;
				int newVersionCode = getVersionCode();
				if (newVersionCode > oldVersionCode) {
					if (!StringUtils.isEmpty(config.toStoredVersion)) {
						config.storedVersion = config.toStoredVersion;
						config.toStoredVersion = "";
					}
					config.versionCode = newVersionCode;
					config.forceUpdate = false;
					config.save();
				} else {
					showDownloadDialog(activity, info);
				}
			} else if (config.forceUpdateType == 1) {
				showForceUpdate(activity, info);
			}
		} else {
			int oldVersionCode = config.versionCode;
			int newVersionCode = getVersionCode();
			if (newVersionCode > oldVersionCode) {
				config.toStoredVersion = "";
				config.storedVersion = getVersionName();
				config.versionCode = newVersionCode;
				config.save();
			}
			
			// A lastUpdateTime of -1 means no check has completed yet.
			if (config.lastUpdateTime == -1) {
				scheduleCheck(activity);
			} else {
				if (config.dayInterval == 0) {
					scheduleCheck(activity);
				} else {
					// Computed in long: for 30 days the product is 2,592,000,000 ms, which would
					// overflow int. For 7 days it is 604,800,000 ms.
					if (System.currentTimeMillis() - config.lastUpdateTime > (long) config.dayInterval * 24L * 3600L * 1000L) {
						scheduleCheck(activity);
					}
				}
			}
		}
	}
	
	/**
	 * Starts a ChannelFetchThread only while config has no p value; each call made while it is
	 * still empty starts another thread.
	 */
	public void prefetchChannel() {
		String p = config.getExtraP();
		if (StringUtils.isEmpty(p)) {
			new ChannelFetchThread(this).start();
		} 
	}

	/**
	 * Prefers the storedVersion kept in config over the installed versionName; a failed package
	 * lookup gives 1.0.0.0.
	 */
	public String getCurrentVersion() {
		String ver = config.storedVersion;
		if (StringUtils.isEmpty(ver)) {
			try {
				PackageManager pm = AppConfig.getApplication().getPackageManager();
				PackageInfo pi = pm.getPackageInfo(AppConfig.getApplication().getPackageName(), 0);
				ver = pi.versionName;
			} catch (Exception e) {
				e.printStackTrace();
				ver = "1.0.0.0";
			}
		}
		return ver;
	}
}
