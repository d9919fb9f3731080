package cn.callalin.bitauto.view;

/**
 * Receives the letter text, including the leading "*" entry, whenever the selection changes.
 */
public interface LetterIndexListener {

	void onLetterChanged(String letter);
}
