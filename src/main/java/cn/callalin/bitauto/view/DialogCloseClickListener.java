/*
 * Closes the dialog it was created with when its view is clicked; OptionDialog.build attaches it
 * to the close view of the layout.
 */
package cn.callalin.bitauto.view;

import android.view.View;

class DialogCloseClickListener implements android.view.View.OnClickListener {
		final OptionDialog builder;
		final StyledDialog dialog;
		DialogCloseClickListener(OptionDialog builder, StyledDialog dialog) {
			this.builder = builder;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	}
