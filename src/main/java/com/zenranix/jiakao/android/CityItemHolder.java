/*
 * Holds the views of one city list row so an adapter can reuse them through the row's tag.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.widget.TextView;

final class CityItemHolder {
	public View bgLetter;
	public View bgLine;
	public TextView letter;
	public TextView text;
}
