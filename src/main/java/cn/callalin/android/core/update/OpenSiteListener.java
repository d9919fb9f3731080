/*
 * Confirm handler for OptionalUpdateTask's dialog: builds a VIEW intent from the owner's fallback
 * URL and starts it from the owner's activity.
 */
package cn.callalin.android.core.update;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenSiteListener implements DialogInterface.OnClickListener {
	
	final OptionalUpdateTask owner;
	
	OpenSiteListener(OptionalUpdateTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.info.getFallbackUrl()));
		owner.activity.startActivity(it);
	}
	
}
