/*
 * Same row view holder as the plain city list's, plus the right arrow image, kept in the row's tag
 * by the newer adapter.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class CityItemHolderWithArrow {
	public ImageView arrow;
	public View bgLetter;
	public View bgLine;
	public TextView letter;
	public TextView text;
}
