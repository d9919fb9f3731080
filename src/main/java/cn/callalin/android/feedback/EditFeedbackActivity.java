/*
 * Lets the user write a feedback message, pick one of three fixed categories and optionally leave
 * contact details, then submits it through a background task. onCreate builds the category popup,
 * the tip dialog, the progress dialog and the base request parameters once, and every click is
 * routed through the single onClick by comparing the tapped view. SubmitFeedbackTask reads the
 * text fields, params, category and otherInfo from this activity and reports back through handler.
 * handleMessage turns those messages into toasts, dismisses the progress dialog, or finishes with
 * RESULT_OK.
 */
package cn.callalin.android.feedback;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.utils.StringUtils;

import java.util.HashMap;

public class EditFeedbackActivity extends InterceptorActivity implements Handler.Callback, View.OnClickListener {

    /**
     * Created in onCreate with this activity as its callback, so messages posted by the background
     * task are handled on the main thread.
     */
    Handler handler;

    private TextView categoryView;
    private PopupWindow categoryPopup;
    private View itemErrorReport;
    private View itemAddressReport;
    private View itemQuery;

    EditText feedbackContent;
    EditText userInfo;
    private Button submitButton;
    private View closeButton;
    private View qqButton;
    private ProgressDialog progressDialog;
    /**
     * Built once in onCreate and filled in by SubmitFeedbackTask on every submit, so a second
     * submit overwrites the same keys in the same map.
     */
    HashMap<String, String> params;
    String otherInfo;
    Dialog qqTipDialog;
    private InputMethodManager inputMethodManager;
    /**
     * Starts as the key of the first menu item, so a submit made without opening the popup sends
     * that category.
     */
    String category = "weizhangbaocuo";

    private void showQqTipDialog() {
        qqTipDialog = new Dialog(this, R.style.dialog);
        View dlgView = View.inflate(this, R.layout.dialog_feedback_qq_tip, null);
        dlgView.findViewById(R.id.btn_close).setOnClickListener(new CloseDialogListener(this));
        dlgView.findViewById(R.id.btn_copy).setOnClickListener(new CopyQqListener(this));
        qqTipDialog.setContentView(dlgView);
    }

    /**
     * Only builds the popup; it is shown below categoryView when that view is tapped, and
     * dismissed again after an item is chosen.
     */
    public void showCategoryPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_pop_category, null);
        itemErrorReport = contentView.findViewById(R.id.item1);
        itemErrorReport.setOnClickListener(this);
        itemAddressReport = contentView.findViewById(R.id.item2);
        itemAddressReport.setOnClickListener(this);
        itemQuery = contentView.findViewById(R.id.item3);
        itemQuery.setOnClickListener(this);
        categoryPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that, with outside touch and focus enabled, a tap
        // outside the popup dismisses it.
        categoryPopup.setBackgroundDrawable(new BitmapDrawable());
        categoryPopup.setTouchable(true);
        categoryPopup.setOutsideTouchable(true);
        categoryPopup.setFocusable(true);
        categoryPopup.update();
    }

    @Override
    public String getStatName() {
        return "编辑反馈页面";
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The task sends 10 before 0 or 1, so the progress dialog is gone before the result toast
        // appears.
        switch (msg.what) {
            case 0:
                Toast.makeText(this, "提交成功~", Toast.LENGTH_LONG).show();
                // RESULT_OK tells the caller a feedback was saved; FeedbackActivity refreshes its
                // list on any result.
                setResult(RESULT_OK);
                finish();
                break;
            case 1:
                Toast.makeText(this, "提交失败!", Toast.LENGTH_LONG).show();
                break;
            case 10:
                progressDialog.dismiss();
                break;
        }

        // Returning false lets the Handler also run its own handleMessage, which a plain Handler
        // leaves empty.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            String feedback = feedbackContent.getText().toString();
            if (!StringUtils.isEmpty(feedback)) {
                boolean active = inputMethodManager.isActive();
                if (active) {
                    inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                // The progress dialog stays up until the task sends message 10.
                progressDialog.show();

                AppConfig.execute(new SubmitFeedbackTask(this));
            } else {
                Toast.makeText(this, "请填写反馈意见", Toast.LENGTH_LONG).show();
            }


        } else if (v == closeButton) {
            boolean active = inputMethodManager.isActive();
            if (active) {
                inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            finish();
        } else if (v == categoryView) {
            categoryPopup.showAsDropDown(v);
        } else if (v == itemErrorReport) {
            category = "weizhangbaocuo";
            categoryView.setText("违章报错");
            categoryPopup.dismiss();
        } else if (v == itemAddressReport) {
            category = "weizhangdizhibaocuo";
            categoryView.setText("违章地址");
            categoryPopup.dismiss();
        } else if (v == itemQuery) {
            category = "weizhangchaxun";
            categoryView.setText("违章查询");
            categoryPopup.dismiss();
        } else if (v == qqButton) {
            qqTipDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_feedback);

        handler = new Handler(this);

        params = FeedbackConfig.getInstance().buildParams();

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        categoryView = (TextView) findViewById(R.id.tv_category);
        feedbackContent = (EditText) findViewById(R.id.et_feedback_content);
        userInfo = (EditText) findViewById(R.id.et_user_info);
        submitButton = (Button) findViewById(R.id.btn_right);
        submitButton.setVisibility(View.VISIBLE);
        qqButton = findViewById(R.id.btn_qq);
        qqButton.setOnClickListener(this);

        submitButton.setOnClickListener(this);

        View titleBarLayout = findViewById(R.id.include_titlebar);
        closeButton = titleBarLayout.findViewById(R.id.btn_left);
        closeButton.setOnClickListener(this);

        categoryView.setOnClickListener(this);
        showCategoryPopup();
        // Both must be built here because onClick and the two dialog listeners use categoryPopup
        // and qqTipDialog without null checks.
        showQqTipDialog();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据提交中，请稍后...");

        // otherInfo is set only when the caller passed it; FeedbackActivity forwards its own copy
        // of this extra.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("other_info")) {
            otherInfo = bundle.getString("other_info");
        }

        // When the config is disabled the category row is hidden, and SubmitFeedbackTask also
        // leaves out the category parameter.
        if (!FeedbackConfig.getInstance().isEnabled()) {
            findViewById(R.id.ll_error_type).setVisibility(View.GONE);
            findViewById(R.id.view_line1).setVisibility(View.GONE);
        }
    }
}
