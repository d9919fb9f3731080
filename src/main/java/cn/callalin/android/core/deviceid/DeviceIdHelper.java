/*
 * Provides device identifiers: the platform ANDROID_ID, the Wi-Fi MAC address, and a random
 * app-generated id kept in a private file and cached in a static field. On its first call
 * getDeviceId loads that file and, if the file is missing or fails validation, generates a UUID
 * without dashes and writes it back. The file holds a fixed magic int, format version 1, the id as
 * modified UTF-8, and a random double that the reader requires to lie within 0 to 1.
 */
package cn.callalin.android.core.deviceid;

import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class DeviceIdHelper {

	/**
	 * Cached after the first load or generation; it is only touched through getDeviceId, which is
	 * synchronized.
	 */
	private static String deviceId;

	public static synchronized String getAndroidId() {
		ContentResolver cr = AppConfig.getApplication().getContentResolver();
		String androidId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
		return androidId;
	}

	/**
	 * deviceId is assigned only after every check passes, so a bad file throws, leaves it null,
	 * and getDeviceId then replaces the file.
	 */
	private static void loadIdFromFile(File file) throws IOException {
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(new FileInputStream(file));
			int magic = dis.readInt();
			if (magic != 427952160) {
				throw new IOException("bad file format1");
			}
			int version = dis.readInt();
			if (version != 1) {
				throw new IOException("bad file format2");
			}
			String savedId = dis.readUTF();
			double factor = dis.readDouble();
			if (factor > 1.0d || factor < 0.0d) {
				throw new IOException("bad file format3");
			}
			deviceId = savedId;
		} finally {
			FileUtils.closeStream(dis);
		}
	}

	public static synchronized String getMacAddress() {
		WifiManager wifi = (WifiManager) AppConfig.getApplication().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		return info == null ? "unkown" : info.getMacAddress();
	}

	private static void saveIdToFile(File file) {
		// The new id is assigned before the write, so this process still returns it even if
		// writing fails, though a later process may then generate a different one.
		deviceId = UUID.randomUUID().toString().replace("-", "");
		DataOutputStream dos = null;
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			dos = new DataOutputStream(new FileOutputStream(file));
			dos.writeInt(427952160);
			dos.writeInt(1);
			dos.writeUTF(deviceId);
			dos.writeDouble(Math.random());
			dos.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			FileUtils.closeStream(dos);
		}
	}

	public static synchronized String getDeviceId() {
		if (deviceId == null) {
			File file = AppConfig.getApplication().getFileStreamPath("id.db");
			if (file.exists()) {
				try {
					loadIdFromFile(file);
				} catch (Exception e) {
					e.printStackTrace();
					saveIdToFile(file);
				}
			} else {
				saveIdToFile(file);
			}
		}
		return deviceId;
	}

}
