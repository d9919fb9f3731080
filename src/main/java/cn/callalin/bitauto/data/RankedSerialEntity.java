/*
 * Holds one ranked entry with an int id, a name, a level, an image URL, boxed Float price bounds
 * and a tax flag, through plain getters and setters.
 */
package cn.callalin.bitauto.data;

import java.io.Serializable;

public class RankedSerialEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String imgUrl;
	/**
	 * This defaults to false. Its accessors are getIsWithoutTax and setIsWithoutTax, so bean
	 * introspection reports a property named isWithoutTax.
	 */
	private boolean isWithoutTax;
	private String level;
	/**
	 * The price bounds are boxed Float and stay null until set.
	 */
	private Float maxPrice;
	private Float minPrice;
	private String name;

	public int getId() {
		return id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public boolean getIsWithoutTax() {
		return isWithoutTax;
	}

	public String getLevel() {
		return level;
	}

	public Float getMaxPrice() {
		return maxPrice;
	}

	public Float getMinPrice() {
		return minPrice;
	}

	public String getName() {
		return name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setIsWithoutTax(boolean isWithoutTax) {
		this.isWithoutTax = isWithoutTax;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setMaxPrice(Float maxPrice) {
		this.maxPrice = maxPrice;
	}

	public void setMinPrice(Float minPrice) {
		this.minPrice = minPrice;
	}

	public void setName(String name) {
		this.name = name;
	}

}
