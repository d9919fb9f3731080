/*
 * Describes one brand with a numeric ID, a name, a logo, a spelling and a country, all exposed
 * through plain getters and setters.
 */
package cn.callalin.bitauto.data;

import java.io.Serializable;

public class BrandEntity implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * This is a primitive int, so an unset ID reads as 0 rather than null.
	 */
	private int BsID;
	private String BsName;
	private String Logo;
	private String Spell;
	/**
	 * This is the only lowercase field, but getCountry and setCountry still map straight to it.
	 */
	private String country;
	
	public int getBsID() {
		return BsID;
	}
	public String getBsName() {
		return BsName;
	}
	public String getCountry() {
		return country;
	}
	public String getLogo() {
		return Logo;
	}
	public String getSpell() {
		return Spell;
	}
	public void setBsID(int bsID) {
		BsID = bsID;
	}
	public void setBsName(String bsName) {
		BsName = bsName;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public void setLogo(String logo) {
		Logo = logo;
	}
	public void setSpell(String spell) {
		Spell = spell;
	}

}
