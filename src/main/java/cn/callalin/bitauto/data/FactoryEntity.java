/*
 * Groups a list of SerialEntity under an int ID and a name as one serializable unit.
 */
package cn.callalin.bitauto.data;

import java.io.Serializable;
import java.util.List;

public class FactoryEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * This is a primitive int and reads 0 when unset.
	 */
	private int cbID;
	private String cbName;
	private List<SerialEntity> list;

	public int getCbID() {
		return cbID;
	}

	public String getCbName() {
		return cbName;
	}

	public List<SerialEntity> getList() {
		return list;
	}

	public void setCbID(int cbID) {
		this.cbID = cbID;
	}

	public void setCbName(String cbName) {
		this.cbName = cbName;
	}

	/**
	 * The list is kept by reference and not copied.
	 */
	public void setList(List<SerialEntity> list) {
		this.list = list;
	}

}
