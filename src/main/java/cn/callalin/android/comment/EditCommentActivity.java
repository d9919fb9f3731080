/*
 * Screen where the user writes a comment and picks a one-to-five star score. onCreate inflates the
 * layout and reads the place token, topic and title from the intent. It then wires the five stars,
 * the submit button and the back button to onClick. Tapping a star stores a zero-based rating and
 * redraws the stars. Submitting checks the text and the rating, then hands a CommentSubmitTask to
 * AppConfig.execute. On success the callback calls broadcastUpdate and finish, so receivers of
 * "action_update_comment" get the new comment.
 */
package cn.callalin.android.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.utils.StringUtils;

/**
 * 提交点评的activity
 */
public class EditCommentActivity extends InterceptorActivity implements View.OnClickListener {

    /**
     * Zero-based star index, with -1 meaning no star is picked yet. submitComment refuses to send
     * while it is -1.
     */
    int rating = -1;

    /**
     * Package-private so CommentSubmitTask can read them; each is null when the intent lacks its
     * extra.
     */
    String placeToken;
    String topic;
    private String titleName;

    private void readIntentExtras() {
        Intent intent = getIntent();
        placeToken = intent.getStringExtra("comment_place_token");
        topic = intent.getStringExtra("comment_topic");
        titleName = intent.getStringExtra("comment_title_name");
    }

    /**
     * Fills every star whose index is at most rating and empties the rest; for example, rating 2
     * fills stars one to three and empties four and five. The same index picks the difficulty
     * label, so rating must lie in 0..4, or difficultyId[rating] throws.
     */
    private void setRating(int rating) {
        this.rating = rating;
        int[] ids = { ViewIds.edit_comment_star1, ViewIds.edit_comment_star2
                ,  ViewIds.edit_comment_star3, ViewIds.edit_comment_star4, ViewIds.edit_comment_star5};
        int[] difficultyId = { StringResources.edit_comment_difficulty_1,
                StringResources.edit_comment_difficulty_2,
                StringResources.edit_comment_difficulty_3,
                StringResources.edit_comment_difficulty_4,
                StringResources.edit_comment_difficulty_5};
        for (int i = 0; i < ids.length; ++i) {
            ImageView v = (ImageView) findViewById(ids[i]);
            if (i <= rating) {
                v.setImageResource(DrawableIds.ic_star_full_large);
            } else {
                v.setImageResource(DrawableIds.ic_star_empty_large);
            }
        }
        TextView textView = (TextView) findViewById(ViewIds.difficulty_text);
        textView.setVisibility(View.VISIBLE);
        textView.setText(difficultyId[rating]);
    }

    void broadcastUpdate(CommentEntity comment) {
        // The comment travels as the "extra_comment_data" extra to any receiver registered for
        // "action_update_comment".
        Intent i = new Intent("action_update_comment");
        i.putExtra("extra_comment_data", comment);
        sendBroadcast(i);
    }

    private void bindViews() {
        findViewById(ViewIds.edit_comment_star1).setOnClickListener(this);
        findViewById(ViewIds.edit_comment_star2).setOnClickListener(this);
        findViewById(ViewIds.edit_comment_star3).setOnClickListener(this);
        findViewById(ViewIds.edit_comment_star4).setOnClickListener(this);
        findViewById(ViewIds.edit_comment_star5).setOnClickListener(this);
        findViewById(ViewIds.comment_commit_btn).setOnClickListener(this);
        findViewById(ViewIds.btn_left).setOnClickListener(this);
        // An empty or missing title leaves the layout's own title text in place.
        if(StringUtils.isNotEmpty(titleName)) {
        	TextView tvTitle = (TextView) findViewById(ViewIds.tv_title);
        	tvTitle.setText(titleName);
        }
    }

    private void submitComment() {
        EditText editText = (EditText) findViewById(ViewIds.comment_edit_text);
        // The text is checked before the rating, so when both are missing only the empty-content
        // toast appears.
        if (StringUtils.isEmpty(editText.getText().toString())) {
            StringUtils.showToast("点评内容不能为空！");
        } else if (rating == -1) {
            StringUtils.showToast("请选择评分！");
        } else {
            // The EditText itself is handed over, so its text is read when the task runs rather
            // than at this point.
            AppConfig.execute(new CommentSubmitTask(this, editText));
        }
    }

    @Override
    public String getStatName() {
        return "通用点评";
    }

    @Override
    public void onClick(View v) {
        // The five stars map to ratings 0 through 4 in order.
        int viewId = v.getId();
        if (viewId == ViewIds.edit_comment_star1) {
            setRating(0);
        } else if (viewId == ViewIds.edit_comment_star2) {
            setRating(1);
        } else if (viewId == ViewIds.edit_comment_star3) {
            setRating(2);
        } else if (viewId == ViewIds.edit_comment_star4) {
            setRating(3);
        } else if (viewId == ViewIds.edit_comment_star5) {
            setRating(4);
        } else if (viewId == ViewIds.comment_commit_btn) {
            submitComment();
        } else if (viewId == ViewIds.btn_left) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews calls findViewById. Extras are read first so
        // that bindViews sees titleName.
        setContentView(LayoutResources.edit_comment);
        readIntentExtras();
        bindViews();
    }

}
