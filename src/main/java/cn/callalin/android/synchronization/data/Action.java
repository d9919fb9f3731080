/*
 * Enumerates the three sync actions, each paired with a lowercase string code read back through
 * getAction.
 */
package cn.callalin.android.synchronization.data;

public enum  Action {
	ADD("add"), DELETE("delete"), UPDATE("update");

	String action;

	Action(String action) {
		this.action = action;
	}

	public String getAction() {
		return this.action;
	}
}
