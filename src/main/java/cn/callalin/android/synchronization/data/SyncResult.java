/*
 * Pairs a synced flag, false by default, with a text that stays null until setText is called.
 */
package cn.callalin.android.synchronization.data;

public class SyncResult {
	private boolean synced;
	private String text;

	public void setText(String text) {
		this.text = text;
	}

	public void setSynced(boolean synced) {
		this.synced = synced;
	}

	public boolean isSynced() {
		return synced;
	}

	public String getText() {
		return text;
	}

}
