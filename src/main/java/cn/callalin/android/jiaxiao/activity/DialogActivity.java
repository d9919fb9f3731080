/*
 * Shows one of two small input dialogs, chosen by the intent's dialog type: 0 asks for a school
 * name and 1 asks for a QQ number. A valid entry is returned to the caller with RESULT_OK before
 * the activity finishes. Tapping the background or cancel hides the keyboard and finishes 60 ms
 * later without setting a result. Toasts and keyboard hiding are posted through AppConfig instead
 * of being run inline.
 */
package cn.callalin.android.jiaxiao.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.R;
import cn.callalin.android.jiaxiao.storage.DataHelper;

public class DialogActivity extends Activity implements View.OnClickListener {
    private int dialogType;
    private EditText schoolNameInput;
    private EditText qqInput;

    private boolean checkSchoolName(String schoolName) {
        if (StringUtils.isEmpty(schoolName)) {
            showToast("请输入驾校名称");
            return false;
        } else if (schoolName.length() < 2 || schoolName.length() > 32) {
            showToast("您输入的驾校名称长度不合法");
            return false;
        } else {
            if (!DataHelper.matchesFormat(schoolName)) {
                showToast("驾校名称只能是汉字");
                return false;
            }
        }
        return true;
    }

    private boolean checkQq(String qq) {
        if (StringUtils.isEmpty(qq)) {
            showToast("请输入您的QQ号");
            return false;
        } else if (qq.length() < 5) {
            showToast("请输入正确的QQ号");
            return false;
        }
        return true;
    }

    protected void hideKeyboard(View input) {
        if (input != null) {
            // Hiding is delayed by 50 ms, and a null input is skipped.
            AppConfig.postDelayed(new HideKeyboardRunnable(this, input), 50L);
        }
    }

    protected void showToast(final String msg) {
        AppConfig.post(new ShowToastRunnable(this, msg));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.root || id == R.id.button_left) {
            hideKeyboard(schoolNameInput);
            // The 60 ms finish delay comes after the 50 ms keyboard hide.
            AppConfig.postDelayed(new FinishRunnable(this), 60L);
        } else if (id == R.id.button_right) {
            String schoolName = schoolNameInput.getText().toString();
            if (checkSchoolName(schoolName)) {
                Intent i = new Intent();
                i.putExtra("__dialog_extra_school_name__", schoolName);
                setResult(Activity.RESULT_OK, i);
                hideKeyboard(schoolNameInput);
                finish();
            }
        } else if (id == R.id.dialog_auth_submit) {
            String qq = qqInput.getText().toString();
            if (checkQq(qq)) {
                Intent i = new Intent();
                // The QQ number goes back under a different extra key from the school name.
                i.putExtra("extra_name", qq);
                setResult(Activity.RESULT_OK, i);
                hideKeyboard(schoolNameInput);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogType = getIntent().getIntExtra("__dialog_extra_dialog_type__", 0);
        setContentView(R.layout.jiaxiao__rabbit_dialog_default_view);
        LinearLayout content = (LinearLayout) findViewById(R.id.dialog_realContent);

        View root = findViewById(R.id.root);
        root.setOnClickListener(this);
        // Dialog types other than 0 and 1 add no content, leaving only the background that closes
        // the dialog.
        if (dialogType == 0) {
            View dialog = View.inflate(this, R.layout.jiaxiao__view_dialog_submit_school, null);
            View cancel = dialog.findViewById(R.id.button_left);
            cancel.setOnClickListener(this);
            View ok = dialog.findViewById(R.id.button_right);
            ok.setOnClickListener(this);
            schoolNameInput = (EditText) dialog.findViewById(R.id.submit_school_input);
            content.addView(dialog);
        } else if (dialogType == 1) {
            View auth = View.inflate(this, R.layout.jiaxiao__view_dialog_auth, null);
            qqInput = (EditText) auth.findViewById(R.id.submit_school_input);
            View submit = auth.findViewById(R.id.dialog_auth_submit);
            submit.setOnClickListener(this);
            content.addView(auth);
        }
    }

}
