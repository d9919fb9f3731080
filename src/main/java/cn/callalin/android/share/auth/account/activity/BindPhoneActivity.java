/*
 * Binds a third-party identity, an openId plus an account type taken from the launching intent, to
 * a phone account in two steps shown in one FrameLayout. Step one checks a phone number and calls
 * checkAccount. showBindStatus then swaps in step two, with a tip that depends on whether the
 * number is already bound, and stores the account that submitPassword later sends with the MD5 of
 * the password. The step field drives Back: from step two it slides back to step one, and from
 * step one it broadcasts a cancel action and finishes.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.ui.UiHelper;
import cn.callalin.android.core.utils.HashUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.AnimRes;
import cn.callalin.android.share.LayoutRes;
import cn.callalin.android.share.StringRes;
import cn.callalin.android.share.ViewIdRes;
import cn.callalin.android.share.auth.AccountType;
import cn.callalin.android.share.auth.account.api.AccountRequests;

import org.json.JSONObject;

/**
 * 账号绑定页面
 */
public class BindPhoneActivity extends InterceptorActivity {

    private FrameLayout container;
    private View stepOneView;
    private View stepTwoView;
    EditText phoneEditText;
    EditText passwordEditText;
    public String openId;
    public AccountType accountType;
    private String account;
    /**
     * Package-private, so other classes in this package can reach it; it is shown before each
     * request and does not close on outside touches.
     */
    ProgressDialog progressDialog;
    /**
     * 1 while the phone view is showing and 2 after showBindStatus; goBack reads it to choose
     * between returning to step one and leaving the screen.
     */
    private int step = 1;

    private void initViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍候...");
        progressDialog.setCanceledOnTouchOutside(false);

        // Both step views are inflated up front without a parent. Only step one is attached now,
        // and the two swap places in the container later.
        stepOneView = View.inflate(this, LayoutRes.bind_phone_step1, null);
        stepTwoView = View.inflate(this, LayoutRes.bind_phone_step2, null);

        phoneEditText = (EditText) stepOneView.findViewById(ViewIdRes.edit_text);
        passwordEditText = (EditText) stepTwoView.findViewById(ViewIdRes.edit_text);
        container = (FrameLayout) findViewById(ViewIdRes.container);

        // -1 is MATCH_PARENT for both width and height. Step two is added later without explicit
        // params.
        container.addView(stepOneView, new FrameLayout.LayoutParams(-1, -1));

        stepOneView.findViewById(ViewIdRes.btn_next).setOnClickListener(new BindPhoneSubmitClickListener(this));
        stepTwoView.findViewById(ViewIdRes.btn_bind).setOnClickListener(new BindPhoneGetCodeClickListener(this));
        stepTwoView.findViewById(ViewIdRes.lost_password_text).setOnClickListener(new RestorePasswordNavClickListener(this));

        CheckBox passwordVisibilityBtn = (CheckBox) stepTwoView.findViewById(ViewIdRes.show_password_btn);
        passwordVisibilityBtn.setOnCheckedChangeListener(new BindPasswordVisibilityListener(this));

        findViewById(ViewIdRes.top_back).setOnClickListener(new BindPhoneAgreementClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes.activity_bind_phone);

        readIntentExtras();
        initViews();
    }

    private void readIntentExtras() {
        openId = getIntent().getStringExtra("bind_phone_open_id");
        // The extra keys must match, character for character, the keys the launching code puts. A
        // missing account type falls back to QZone, while a missing openId stays null.
        accountType = (AccountType) getIntent().getSerializableExtra("bind_pnone_account_type");

        if(accountType == null) {
            accountType = AccountType.QZone;
        }
    }

    final void submitPhone() {
        final String accountNumber = phoneEditText.getText().toString();
        // Empty input, and anything StringUtils.isMobileNumber rejects, stops here with a toast
        // before any dialog or request.
        if (StringUtils.isEmpty(accountNumber) || !StringUtils.isMobileNumber(accountNumber)) {
            StringUtils.showToast("请输入正确手机号！");
            return;
        }

        progressDialog.show();
        AccountRequests.checkAccount(accountNumber, new BindPhoneFailureCallback(this));
    }

    final void showBindStatus(JSONObject data) {
        // Reads bind, account and appName from the response with the opt getters, so a missing key
        // does not throw; a missing bind reads as false and takes the not-bound branch.
        boolean bind = data.optBoolean("bind");
        TextView tipsView = (TextView) stepTwoView.findViewById(ViewIdRes.tips);
        // This is the only place account is set, so submitPassword depends on showBindStatus
        // having run first.
        account = data.optString("account");

        if (bind) {
            // When the number is already bound, the app name is highlighted and the lost-password
            // link is shown. Otherwise a fixed tip is used and the link is hidden.
            tipsView.setText(Html.fromHtml("系统检测到您 <font color=\"#fb6c41\">" + data.optString("appName") + "</font> 中已绑定过该手机号，本次只需输入绑定密码即可"));
            stepTwoView.findViewById(ViewIdRes.lost_password_text).setVisibility(View.VISIBLE);
        } else {
            tipsView.setText(StringRes.bind_phone_step1_top_tips);
            stepTwoView.findViewById(ViewIdRes.lost_password_text).setVisibility(View.GONE);
        }


        // Step two slides in from the right while step one slides out to the left. Step two is
        // added before step one is removed.
        stepTwoView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_right_in));
        stepOneView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_left_out));

        container.addView(stepTwoView);
        container.removeView(stepOneView);
        step = 2;
    }

    final void submitPassword() {
        final String password = passwordEditText.getText().toString();

        if (StringUtils.isEmpty(password)) {
            StringUtils.showToast("请输入密码");
            return;
        }
        // The bounds are inclusive: 6 and 16 characters pass, while 5 or 17 are rejected.
        if (password.length() < 6 || password.length() > 16) {
            StringUtils.showToast("密码长度为6~16位");
            return;
        }

        progressDialog.show();
        // Sends only the MD5 hex digest of the password, together with the account from
        // showBindStatus, the openId and the account type's value.
        AccountRequests.bindAccount(account, openId, accountType.getValue(), HashUtils.md5Hex(password), new BindPhoneSuccessCallback(this));
    }

    /**
     * Reverses the showBindStatus transition with mirrored animations and sets step back to 1.
     */
    private void showStepOne() {
        stepOneView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_left_in));
        stepTwoView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_right_out));

        container.addView(stepOneView);
        container.removeView(stepTwoView);
        step = 1;
    }

    @Override
    public String getStatName() {
        return "账号绑定";
    }

    public void goBack() {
        if (step == 2) {
            showStepOne();
        } else {
            // Leaving from step one announces cancellation by broadcast before finishing.
            UiHelper.sendBroadcast("cn.callalin.android.account.ACTION_CANCEL");
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
