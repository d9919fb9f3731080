/*
 * Signs in with a phone number and password. When opened with is_register, it shows a message
 * saying the number is already bound in another product, with that product's icon and name styled
 * inside the text. The login button checks the input format, hides the keyboard, shows a progress
 * dialog and calls AccountActions.login, and LoginCallback receives the result. The
 * forgot-password link opens RestorePasswordActivity, passing along the typed number.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.DrawableRes;
import cn.callalin.android.share.LayoutRes;
import cn.callalin.android.share.ViewIdRes;
import cn.callalin.android.share.auth.account.api.AccountActions;

public class ActivityLogin extends AbstractTitleBarActivity {

    private Button loginButton;
    private EditText phoneEdit;
    /**
     * Package-visible, like progressDialog and isLogin, so companion classes such as the callback
     * and the password toggle listener can reach them.
     */
    EditText passwordEdit;

    private String phoneNumber;
    private TextView messageView;
    ProgressDialog progressDialog;

    private boolean isRegister;
    boolean isLogin;

    private void createProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("登录中...");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_account_login);
        titleText.setText("手机号登录");
        rightButton.setVisibility(View.GONE);
        Intent fromIntent = getIntent();
        isLogin = fromIntent.getBooleanExtra("is_login", false);
        isRegister = fromIntent.getBooleanExtra("is_register", false);
        messageView = (TextView) findViewById(ViewIdRes.tv_message);
        if (isRegister) {
            String product = fromIntent.getStringExtra("product");
            String msg = "您在 @%s 中已绑定过该手机号，请直接登录！";
            String productName = "";
            Resources res = getResources();
            Drawable drawable = null;
            // Known product keys pick a display name and an icon. An unknown key, or "saturn",
            // leaves productName empty and drawable null.
            if (StringUtils.isNotEmpty(product)) {
                if ("allwz".equals(product)) {
                    productName = "全国违章查询android版";
                    drawable = res.getDrawable(DrawableRes.ic_account_tip_weizhang);
                } else if ("xiaomidriver".equals(product)) {
                    productName = "小米司机";
                    drawable = res.getDrawable(DrawableRes.ic_account_tip_xiaomi);
                } else if ("jiakaobaodian".equals(product)) {
                    productName = "驾考宝典";
                    drawable = res.getDrawable(DrawableRes.ic_account_tip_jiakao);
                } else if ("solvino".equals(product)) {
                    productName = "报价之家";
                    drawable = res.getDrawable(DrawableRes.ic_account_tip_baojia);
                } else if ("jiakaobaodianxingui".equals(product)) {
                    productName = "驾考宝典新规";
                    drawable = res.getDrawable(DrawableRes.ic_account_tip_jiakao);
                } else if ("saturn".equals(product)) {
                    // no product name or icon for this product
                } else if ("qgwzcx".equals(product)) {
                    productName = "全国违章查询";
                    drawable = res.getDrawable(DrawableRes.ic_account_tip_weizhang);
                } else if ("qichetoutiao".equals(product)) {
                    productName = "汽车头条";
                    drawable = res.getDrawable(DrawableRes.ic_account_tip_toutiao);
                }
                // String.format runs only when a product key is present; when none is given, msg
                // still holds the raw %s placeholder.
                msg = String.format(msg, productName);
            }
            SpannableString spannableString = new SpannableString(msg);
            if (drawable != null) {
                // The icon is moved down 15 pixels, to roughly line up with the text baseline.
                drawable.setBounds(0, 15, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() + 15);
                // Offsets 3 to 4 cover the "@" character in msg (您, 在 and the space take 0 to 2),
                // so the icon replaces the @ sign.
                spannableString.setSpan(new ImageDrawableSpan(this, drawable), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (productName.length() > 0) {
                // The name starts at offset 4, right after the @. For a four-character name, the
                // color span covers offsets 4 to 8.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0297FE")), 4, 4 + productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The message text is set only when a product name was found; otherwise the view
                // keeps its layout text.
                messageView.setText(spannableString);
            }
        } else {
            messageView.setVisibility(View.GONE);
        }

        // Must run before any click, because the login branch of onClick calls
        // progressDialog.show().
        createProgressDialog();
        loginButton = (Button) findViewById(ViewIdRes.btn_click);
        phoneEdit = (EditText) findViewById(ViewIdRes.et_account);
        passwordEdit = (EditText) findViewById(ViewIdRes.et_pass_word);

        loginButton.setOnClickListener(this);

        TextView forgetView = (TextView) findViewById(ViewIdRes.tv_forget);
        forgetView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgetView.setOnClickListener(this);

        phoneNumber = fromIntent.getStringExtra("phone_number");
        if (StringUtils.isNotEmpty(phoneNumber)) {
            phoneEdit.setText(phoneNumber);
            // A number passed in with the phone_number extra is prefilled, with the cursor at its
            // end.
            phoneEdit.setSelection(phoneNumber.length());
        }
        CheckBox checkview = (CheckBox) this.findViewById(ViewIdRes.btn_visibility);
        // The checkbox switches whether the password is shown; PasswordToggleListener reaches
        // passwordEdit through this activity.
        checkview.setOnCheckedChangeListener(new PasswordToggleListener(ActivityLogin.this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        AccountActions.hideKeyboard(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIdRes.btn_title_bar_back) {
            finish();
        } else if (id == ViewIdRes.btn_click) {
            // A phone number is valid if it starts with "1" and has exactly 11 characters. For
            // example, "13800000000" passes, while "23800000000" or a 10-digit number gets the
            // error toast.
            if (phoneEdit.getText().toString().startsWith("1") && phoneEdit.getText().length() == 11) {
                // Passwords shorter than 6 characters are rejected before any network call.
                if (passwordEdit.getText().length() < 6) {
                    Toast.makeText(this, "密码不能少于6位", Toast.LENGTH_SHORT).show();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // The soft keyboard is hidden before the progress dialog appears, so it does
                    // not cover the dialog.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    progressDialog.show();
                    AccountActions.login(phoneEdit.getText().toString(), passwordEdit.getText().toString(), new LoginCallback(ActivityLogin.this));
                }
            } else {
                Toast.makeText(this, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
            }
        } else if (id == ViewIdRes.tv_forget) {
            Intent intent = new Intent(this, RestorePasswordActivity.class);
            intent.putExtra("restore_password_account_number", phoneEdit.getText().toString());
            startActivity(intent);
            // The password box is cleared when leaving for password recovery, so an old password
            // is not left in it on return.
            passwordEdit.setText("");
        }
    }

    @Override
    public String getStatName() {
        return "手机号登录";
    }
}
