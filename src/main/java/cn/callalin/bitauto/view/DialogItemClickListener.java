/*
 * Reports a tapped row to the OptionDialog's listener, passing the row position and the adapter's
 * ContactInfo at that position, then dismisses the dialog.
 */
package cn.callalin.bitauto.view;

import android.view.View;
import android.widget.AdapterView;

class DialogItemClickListener implements AdapterView.OnItemClickListener {
		final OptionDialog builder;
		final SelectListAdapter adapter;
		final StyledDialog dialog;

		DialogItemClickListener(OptionDialog builder, SelectListAdapter adapter, StyledDialog dialog) {
			this.builder = builder;
			this.adapter = adapter;
			this.dialog = dialog;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The listener is read at click time, so with none set a tap neither reports nor
			// closes the dialog.
			if (builder.listener != null) {
				builder.listener.onItemSelected(position, adapter.getModelAt(position));
				dialog.dismiss();
			}
		}
	}
