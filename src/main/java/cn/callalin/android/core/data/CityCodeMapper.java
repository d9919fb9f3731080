/*
 * Resolves city names to city codes through two static maps filled once, when the class loads,
 * from colon-separated asset lines. Empty lines and lines starting with # are skipped, and a
 * failure while reading either file silently stops filling that map. lookupCode tries an exact
 * match first, then the first stored name that prefixes the input, then accepts an input that
 * StringUtils.isInteger approves as its own code.
 */
package cn.callalin.android.core.data;

import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CityCodeMapper {

	private static final Map<String, String> codeToName = new LinkedHashMap<String, String>();
	/**
	 * Insertion order follows the file, so the prefix fallback in lookupCode picks the earliest
	 * listed name that matches.
	 */
	private static final Map<String, String> nameToCode = new LinkedHashMap<String, String>();

	static {
		loadCityFiles();
	}

	public static String lookupCode(String cityName) {
		if (StringUtils.isEmpty(cityName)) {
			cityName = "";
		} else {
			String code = nameToCode.get(cityName);
			if (code == null) {
				Set<String> names = nameToCode.keySet();
				for (String name : names) {
					if (cityName.startsWith(name)) {
						code = nameToCode.get(name);
						break;
					}
				}
			}
			if (code == null && StringUtils.isInteger(cityName)) {
				code = cityName;
			}
			// With no match and a non-integer input, code is still null and null is returned;
			// empty input returns an empty string instead.
			cityName = code;
		}
		return cityName;
	}

	private static void loadCityFiles() {
		try {
			List<String> name2code = FileUtils.readLines(null, "core/data/city.name2code.txt");
			for (String line : name2code) {
				if (StringUtils.isEmpty(line) || line.startsWith("#")) {
					continue;
				}
				// Only the first two colon-separated parts are used; a line without a colon throws
				// at tmp[1], which ends the loop and leaves the remaining lines unloaded.
				String[] tmp = line.split(":");
				String cityName = tmp[0];
				String cityCode = tmp[1];
				nameToCode.put(cityName, cityCode);
			}
		} catch (Exception ex) {
		}
		try {
			List<String> code2name = FileUtils.readLines(null, "core/data/city.code2name.txt");
			for (String line : code2name) {
				if (StringUtils.isEmpty(line) || line.startsWith("#")) {
					continue;
				}
				String[] tmp = line.split(":");
				String cityCode = tmp[0];
				String cityName = tmp[1];
				codeToName.put(cityCode, cityName);
			}
		} catch (Exception ex) {
		}
	}

}
