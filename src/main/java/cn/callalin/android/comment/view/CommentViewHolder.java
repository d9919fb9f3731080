/*
 * Plain holder for one comment row's widget references, with no logic of its own; whoever binds
 * the row sets and reads these fields directly.
 */
package cn.callalin.android.comment.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CommentViewHolder {
	ImageView headImage;
	TextView nicknameText;
	TextView messageText;
	TextView timeText;

	ImageView recommendImage;
	ImageView remarkImage;
	View lineView;
	LinearLayout actionLayout;
	TextView countText;
	Button replyButton;
}
