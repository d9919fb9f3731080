package cn.callalin.bitauto.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog that only takes a theme. The protected constructor limits creation to this package and
 * subclasses.
 */
public class StyledDialog extends Dialog {
	protected StyledDialog(Context context, int theme) {
		super(context, theme);
	}
}
