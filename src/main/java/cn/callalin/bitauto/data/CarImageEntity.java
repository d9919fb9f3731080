/*
 * Describes one image with int IDs and text for the name, link and URL, passed straight through
 * getters and setters.
 */
package cn.callalin.bitauto.data;

import java.io.Serializable;

public class CarImageEntity implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private int ImgId;
	/**
	 * Link and Url are separate fields, and no relation between them is enforced.
	 */
	private String Link;
	private String Name;
	/**
	 * This is an int, so an image created without a series ID reports 0.
	 */
	private int SerialId;
	private String Url;

	public int getImgId() {
		return ImgId;
	}

	public String getLink() {
		return Link;
	}

	public String getName() {
		return Name;
	}

	public int getSerialId() {
		return SerialId;
	}

	public String getUrl() {
		return Url;
	}

	public void setImgId(int imgId) {
		ImgId = imgId;
	}

	public void setLink(String link) {
		Link = link;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setSerialId(int serialId) {
		SerialId = serialId;
	}

	public void setUrl(String url) {
		Url = url;
	}

}
