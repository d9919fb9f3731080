package cn.callalin.android.core.message_popup;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

/**
 * "允许" on the location prompt: the page may use the location, and keeps that right.
 */
final class GeolocationAllowListener implements DialogInterface.OnClickListener {
	final PopupChromeClient owner;
	final GeolocationPermissions.Callback callback;
	final String origin;

	GeolocationAllowListener(PopupChromeClient owner, GeolocationPermissions.Callback callback, String origin) {
		this.owner = owner;
		this.callback = callback;
		this.origin = origin;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.invoke(origin, true, true);
		dialog.dismiss();
	}
}
