package com.miravex.choosecar.lib.data;

import android.content.Context;

import com.miravex.choosecar.lib.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The bundled area document (result.provinces, each with citys, each with areas), read once from
 * the raw resource and kept.
 */
public class AreaData {
	private static String areaJson;

	public static synchronized String getAreaJson(Context context) {
		if (areaJson == null) {
			InputStream in = context.getResources().openRawResource(R.raw.choosecar_area);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				areaJson = out.toString("UTF-8");
			} catch (IOException e) {
				return "";
			} finally {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return areaJson;
	}
}
