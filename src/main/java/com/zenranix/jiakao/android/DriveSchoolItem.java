/*
 * Drive school entry; the name-only constructor sets type to -1 and id to an empty string.
 */
package com.zenranix.jiakao.android;

public class DriveSchoolItem {
	public String id;
	public String name;
	public int type;

	public DriveSchoolItem() {
	}

	public DriveSchoolItem(String name) {
		this.name = name;
		this.type = -1;
		this.id = "";
	}
}
