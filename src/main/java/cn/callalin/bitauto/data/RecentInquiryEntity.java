/*
 * Holds one recent inquiry: a name, a message, a phone number with a separate shielded form, and
 * an int minute count, all set and read directly.
 */
package cn.callalin.bitauto.data;

import java.io.Serializable;

public class RecentInquiryEntity implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String message;
	/**
	 * This is an int that defaults to 0, with no range check.
	 */
	private int minutes;
	private String name;
	/**
	 * phone and shieldedPhone are independent fields, and neither is derived from the other here,
	 * so both must be set.
	 */
	private String phone;
	private String shieldedPhone;
	public String getMessage() {
		return message;
	}
	public int getMinutes() {
		return minutes;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public String getShieldedPhone() {
		return shieldedPhone;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setMinutes(int minutes) {
		this.minutes = minutes;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setShieldedPhone(String shieldedPhone) {
		this.shieldedPhone = shieldedPhone;
	}
	
}
