/*
 * Comment input panel whose two ViewSwitchers move together between child 0 (message entry with
 * optional score panel) and child 1. initLayout inflates and attaches the layout before initViews
 * looks up children, since most lookups go through this view. showInput switches to child 0,
 * restores any draft and focuses the box. reset(keepDraft) either saves the trimmed text as a
 * draft or clears it along with all grade views, then switches to child 1. Scores come from the
 * GradeView children collected once at construction.
 */
package cn.callalin.android.jiaxiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;

public class InputPanel extends LinearLayout {


    private EditText messageInput;
    private Button commentButton;
    private Button sendButton;
    private LinearLayout scorePanel;
    private ViewSwitcher panelSwitcher;
    private ViewSwitcher buttonSwitcher;
    private DrawableCenterButton recommendButton;

    // 是否显示评分面板
    private boolean showScorePanel;

    private LinearLayout gradeViewPanel;

    /**
     * Filled once in initViews from the children of gradeViewPanel; later changes to that panel
     * are not reflected here.
     */
    private List<GradeView> gradeViews = new ArrayList<GradeView>();

    private boolean canComment = true;
    private CheckBox checkBox;
    /**
     * null until the first reset. reset(false) stores an empty string, and reset(true) stores the
     * trimmed text.
     */
    private String draftMessage;
    private LinearLayout checkView;


    public InputPanel(Context context) {
        super(context);
        initLayout();
    }

    public InputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public InputPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initLayout();
    }


    /**
     * Most lookups use this view's findViewById, which works only because initLayout has already
     * added panelView as a child.
     */
    private void initViews(View panelView) {
        scorePanel = (LinearLayout) findViewById(ViewIds.view_input_score_panel);
        gradeViewPanel = (LinearLayout) findViewById(ViewIds.grade_view_panel);

        panelSwitcher = (ViewSwitcher) panelView.findViewById(ViewIds.view_input_panel_switcher);
        buttonSwitcher = (ViewSwitcher) panelView.findViewById(ViewIds.view_input_switcher_btn);

        messageInput = (EditText) findViewById(ViewIds.view_input_panel_et_msg);
        commentButton = (Button) findViewById(ViewIds.view_input_panel_btn_fabiao);
        sendButton = (Button) findViewById(ViewIds.view_input_panel_btn_send);
        recommendButton = (DrawableCenterButton) findViewById(ViewIds.view_input_panel_btn_recommend);
        checkView = (LinearLayout) findViewById(ViewIds.view_input_panel_check_view);
        checkBox = (CheckBox) findViewById(ViewIds.view_input_panel_check_box);

        // This listener is replaced if setCommentOnClickListener is called, since a view holds a
        // single click listener.
        commentButton.setOnClickListener(new LoginClickListener(this));
        messageInput.setOnFocusChangeListener(new InputFocusListener(this));

        int count = gradeViewPanel.getChildCount();
        // Every child of the grade panel must be a GradeView; any other child type throws
        // ClassCastException here.
        for (int i = 0; i < count; i++) {
            GradeView view = (GradeView) gradeViewPanel.getChildAt(i);
            gradeViews.add(view);
        }
    }

    /**
     * Runs ShowKeyboardTask for the given view later, through AppConfig.postDelayed with a delay
     * of 50, not on the calling stack.
     */
    final void scrollToView(final View view) {
        Runnable runnable = new ShowKeyboardTask(this, view);
        AppConfig.postDelayed(runnable, 50);
    }


    private void initLayout() {
        View mainView = View.inflate(getContext(), LayoutResIds.jiaxiao__view_input_panel, null);
        // FILL_PARENT is the older name of MATCH_PARENT, so the panel takes the full width and the
        // height of its content.
        addView(mainView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        initViews(mainView);
    }

    public void showInput() {
        if (!canComment) {
            Toast.makeText(AppConfig.getApplication(), "您目前不可点评", Toast.LENGTH_SHORT).show();
        } else {
            // Both switchers go to child 0 here and back to child 1 in reset, which keeps them in
            // step.
            panelSwitcher.setDisplayedChild(0);
            buttonSwitcher.setDisplayedChild(0);
            // The score panel is only ever shown here; reset is what hides it again.
            if (showScorePanel) {
                scorePanel.setVisibility(View.VISIBLE);
            }
            // Restores the draft and puts the cursor at its end. The empty draft left by
            // reset(false) clears the box.
            if (draftMessage != null) {
                messageInput.setText(draftMessage);
                messageInput.setSelection(draftMessage.length());
            }
            messageInput.requestFocus();
        }
    }

    public void reset(boolean keepDraft) {
        if (keepDraft) {
            // Must read the message before setText("") below, or the saved draft would be empty.
            draftMessage = getMessage();
        } else {
            // An empty string, not null, so the next showInput still writes it into the box and
            // wipes any old text.
            draftMessage = "";
            for (GradeView gradeView : gradeViews) {
                gradeView.reset();
            }
        }
        messageInput.setText("");
        panelSwitcher.setDisplayedChild(1);
        buttonSwitcher.setDisplayedChild(1);
        scorePanel.setVisibility(View.GONE);
        checkView.setVisibility(View.GONE);
    }


    public boolean hasInputFocus() {
        return messageInput.hasFocus();
    }

    public Button getBtnComment() {
        return commentButton;
    }

    public Button getBtnRecommend() {
        return recommendButton;
    }

    public Button getBtnSendMessage() {
        return sendButton;
    }

    public EditText getFocusView() {
        return messageInput;
    }

    public LinearLayout getGradeViewPanel() {
        return gradeViewPanel;
    }

    /**
     * Counts the current children, which can differ from the size of gradeViews if the panel
     * changes after construction.
     */
    public int getGradeViewPanelCount() {
        return gradeViewPanel != null ? gradeViewPanel.getChildCount() : 0;
    }

    public String getMessage() {
        return messageInput.getText().toString().trim();
    }

    /**
     * One score per collected GradeView, in child order. Ratings of 4.5 and 2 give {4, 2}, and an
     * empty grade panel gives an empty array.
     */
    public int[] getScore() {
        int[] scores = null;
        if (gradeViews != null) {
            scores = new int[gradeViews.size()];
            for (int i = 0; i < scores.length; i++) {
                GradeView gradeView = gradeViews.get(i);
                scores[i] = gradeView.getScore();
            }
        }
        return scores;
    }

    public void setCanComment(boolean canComment) {
        // 目前不做此判断，全部有点评权限
        this.canComment = true;
    }

    /**
     * Recommend and send share one listener, which must tell them apart by view id.
     */
    public void setClickListener(OnClickListener listener) {
        recommendButton.setOnClickListener(listener);
        sendButton.setOnClickListener(listener);
    }


    public void setCommentOnClickListener(OnClickListener listener) {
        commentButton.setOnClickListener(listener);
    }


    /**
     * Read only by showInput, so a change takes effect on the next call.
     */
    public void setShowScorePanel(boolean showScorePanel) {
        this.showScorePanel = showScorePanel;
    }
}
