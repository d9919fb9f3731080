/*
 * Wraps the top-level list of CityEntity, each of which may hold nested children, as one result.
 */
package cn.callalin.bitauto.data;

import java.io.Serializable;
import java.util.List;

public class GetAllCityResultEntity implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private List<CityEntity> provinces;

	public List<CityEntity> getProvinces() {
		return provinces;
	}

	public void setProvinces(List<CityEntity> provinces) {
		this.provinces = provinces;
	}
	
}
