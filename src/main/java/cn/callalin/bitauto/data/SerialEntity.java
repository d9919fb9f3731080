/*
 * Holds one car serial record as a serializable bean. Its fields are set and read only through
 * paired accessors, and that is how fastjson fills each instance when SerialParser maps the
 * elements of a JSON array.
 */
package cn.callalin.bitauto.data;

import java.io.Serializable;

public class SerialEntity implements Serializable {

	/**
	 * A fixed version id stops Java serialization from deriving one from the class shape, so
	 * adding accessors does not on its own break stored instances.
	 */
	private static final long serialVersionUID = 1L;
	private int id;
	private String factoryName;
	/**
	 * Fields that start with an upper-case letter are reached only through their getters and
	 * setters, so JSON keys are matched against the accessor names, not these field names.
	 */
	private int CsID;
	private int ImageCount;
	private String CsPic;
	private String CsShowName;
	private int CbID;
	private String CBName;
	private int BsID;
	private String Country;
	private String Displacement;
	private String Level;
	private String Type;
	private String MBName;
	/**
	 * Prices are boxed Float, so a missing price stays null instead of 0. The int ids default to 0
	 * instead. Callers must check a price for null before unboxing it.
	 */
	private Float minPrice;
	private Float maxPrice;
	private String Logo;
	private String CoverImage;

	public int getBsID() {
		return BsID;
	}

	public String getCBName() {
		return CBName;
	}

	public int getCbID() {
		return CbID;
	}

	public String getCountry() {
		return Country;
	}

	public String getCoverImage() {
		return CoverImage;
	}

	public int getCsID() {
		return CsID;
	}

	public String getCsPic() {
		return CsPic;
	}

	public String getCsShowName() {
		return CsShowName;
	}

	public String getDisplacement() {
		return Displacement;
	}

	public String getFactoryName() {
		return factoryName;
	}

	public int getId() {
		return id;
	}

	public int getImageCount() {
		return ImageCount;
	}

	public String getLevel() {
		return Level;
	}

	public String getLogo() {
		return Logo;
	}

	public String getMBName() {
		return MBName;
	}

	public Float getMaxPrice() {
		return maxPrice;
	}

	public Float getMinPrice() {
		return minPrice;
	}

	public String getType() {
		return Type;
	}

	public void setBsID(int bsID) {
		// The field differs from the parameter only in case, so the assignment needs no this
		// qualifier.
		BsID = bsID;
	}

	public void setCBName(String cBName) {
		CBName = cBName;
	}

	public void setCbID(int cbID) {
		CbID = cbID;
	}

	public void setCountry(String country) {
		Country = country;
	}

	public void setCoverImage(String coverImage) {
		CoverImage = coverImage;
	}

	public void setCsID(int csID) {
		CsID = csID;
	}

	public void setCsPic(String csPic) {
		CsPic = csPic;
	}

	public void setCsShowName(String csShowName) {
		CsShowName = csShowName;
	}

	public void setDisplacement(String displacement) {
		Displacement = displacement;
	}

	public void setFactoryName(String factoryName) {
		this.factoryName = factoryName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImageCount(int imageCount) {
		ImageCount = imageCount;
	}

	public void setLevel(String level) {
		Level = level;
	}

	public void setLogo(String logo) {
		Logo = logo;
	}

	public void setMBName(String mBName) {
		MBName = mBName;
	}

	public void setMaxPrice(Float maxPrice) {
		this.maxPrice = maxPrice;
	}

	public void setMinPrice(Float minPrice) {
		this.minPrice = minPrice;
	}

	public void setType(String type) {
		Type = type;
	}

}
