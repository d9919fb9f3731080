package cn.callalin.android.core.message_popup;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

/**
 * "拒绝" on the location prompt: the page gets no location this time.
 */
final class GeolocationDenyListener implements DialogInterface.OnClickListener {
	final PopupChromeClient owner;
	final GeolocationPermissions.Callback callback;
	final String origin;

	GeolocationDenyListener(PopupChromeClient owner, GeolocationPermissions.Callback callback, String origin) {
		this.owner = owner;
		this.callback = callback;
		this.origin = origin;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.invoke(origin, false, false);
		dialog.dismiss();
	}
}
