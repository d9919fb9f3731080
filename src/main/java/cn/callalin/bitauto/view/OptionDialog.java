/*
 * Builds the right-hand selection dialog. The chained setters store the title, items and listener,
 * and build() reads them to inflate the layout, fill a SelectListAdapter, hook up row and close
 * clicks, and size the window. Call setItems before build, because the adapter reads the list for
 * its row count. The listener is read only when a row is tapped, through the builder reference
 * that the click handler keeps, so setting it later still takes effect.
 */
package cn.callalin.bitauto.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.bitauto.AppSettings;
import cn.callalin.bitauto.ViewIdRes;
import cn.callalin.bitauto.LayoutResources;
import cn.callalin.bitauto.StyleIds;
import cn.callalin.bitauto.model.ContactInfo;

import java.util.List;

public class OptionDialog {

	private Context context;

	private List<ContactInfo> items;

	private String title;

	OptionSelectListener listener;

	public OptionDialog(Context context) {
		this.context = context;
	}

	public StyledDialog build() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// instantiate the dialog with the custom Theme
		final StyledDialog dialog = new StyledDialog(context,
				StyleIds.RrightSelectDialog);
		View layout = inflater.inflate(LayoutResources.bitauto_right_select_layout, null);
		((TextView) layout.findViewById(ViewIdRes.tvTitle))
				.setText(title);
		ListView listView = (ListView) layout.findViewById(ViewIdRes.listView);
		SelectListAdapter adapter = new SelectListAdapter(context, items);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new DialogItemClickListener(this, adapter, dialog));

		layout.findViewById(ViewIdRes.tvClose)
				.setOnClickListener(new DialogCloseClickListener(this, dialog));

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations(StyleIds.rightDialogWindowAnim);
		dialog.setContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Anchors the dialog to the top-right corner of the screen.
		lp.gravity = Gravity.TOP | Gravity.RIGHT;
		// Three quarters of the screen width, truncated: a width of 1080 gives 810.
		lp.width = (int) (AppSettings.screenWidth* 0.75);

		// The height is the screen height less AppSettings.imageSize, and in debug mode also less
		// AppSettings.imageQuality.
		lp.height = AppSettings.screenHeight
					- AppSettings.imageSize;

		if (AppSettings.debugMode)
			lp.height -= AppSettings.imageQuality;

		return dialog;
	}

	public OptionDialog setListener(OptionSelectListener listener) {
		this.listener = listener;
		return this;
	}

	public OptionDialog setTitle(String title) {
		this.title = title;
		return this;
	}

	public OptionDialog setItems(List<ContactInfo> items) {
		this.items = items;
		return this;
	}
}
