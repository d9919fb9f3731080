/*
 * Runs password recovery as three views swapped inside one FrameLayout: step one takes a phone
 * number and an image captcha, step two an SMS code, and step three the new password. Each request
 * sends a token that an earlier response must have stored in a package-private field: ticket for
 * verifyCaptcha, verifyToken for requestSms and verifySms, and resetToken for resetPassword. No
 * code in this class assigns those fields. showStep is the single place that moves between steps
 * and updates step, and goBack moves one step back, finishing from step one.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.utils.HashUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.AnimRes;
import cn.callalin.android.share.LayoutRes;
import cn.callalin.android.share.ViewIdRes;
import cn.callalin.android.share.auth.account.api.AccountRequests;

/**
 * 忘记密码--找回Activity
 */
public class RestorePasswordActivity extends InterceptorActivity {

    View stepOneView;
    private View stepTwoView;
    private View stepThreeView;
    private FrameLayout container;
    Button resendButton;

    private ImageLoader imageLoader;
    private EditText captchaEditText;
    private EditText phoneEditText;
    private EditText messageEditText;
    private EditText newPasswordEditText;

    /**
     * The current step, from 1 to 3. showStep compares it with the requested step to choose the
     * animations, and goBack subtracts one from it.
     */
    private int step = 1;
    /**
     * A phone number prefilled from the launching intent; when present, the phone field is locked
     * to it.
     */
    private String accountNumber;
    ProgressDialog progressDialog;

    /**
     * Configures the shared ImageLoader singleton used for the captcha image: three download
     * threads, a weak-reference memory cache, an unbounded disk cache in the external cache
     * directory with MD5-derived file names, a 5 s connect timeout and a 20 s read timeout.
     */
    private void initImageLoader() {
        imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(getApplicationContext());
        configBuilder.threadPoolSize(3);
        configBuilder.memoryCache(new WeakMemoryCache());
        configBuilder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        configBuilder.diskCache(new UnlimitedDiskCache(getExternalCacheDir()));
        configBuilder.imageDownloader(new BaseImageDownloader(this, 5 * 1000, 20 * 1000));
        imageLoader.init(configBuilder.build());
    }

    /**
     * Values 1 to 3 select a step. Any other value, such as the 0 that goBack produces from step
     * one, closes the screen.
     */
    void showStep(int which) {
        if (which == 1) {
            stepOneView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_left_in));
            stepTwoView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_right_out));

            container.addView(stepOneView);
            container.removeView(stepTwoView);

            // Going back to step one clears the typed captcha and requests a new one in place of
            // the image the user last saw.
            captchaEditText.setText("");
            requestCaptcha();
            step = 1;

        } else if (which == 2) {
            TextView phoneText = (TextView) stepTwoView.findViewById(ViewIdRes.phone_number_text);
            // Masks the middle digits: 13812345678 shows as 138****678. phoneNumber is set only in
            // submitPhone, so step two must not be shown before a number has passed validation.
            phoneText.setText(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length() - 3, phoneNumber.length()));
            messageEditText.setText("");

            // Coming from step 3 slides backward, from step one forward; a resent code keeps step 2 in place.
            if (step == 3) {
                stepThreeView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_right_out));
                stepTwoView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_left_in));

                container.addView(stepTwoView);
                container.removeView(stepThreeView);
            } else if (step == 1) {
                stepOneView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_left_out));
                stepTwoView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_right_in));

                container.addView(stepTwoView);
                container.removeView(stepOneView);
            }

            step = 2;

        } else if (which == 3) {
            // Removes stepTwoView, so this branch assumes step two is the view currently in the
            // container.
            stepTwoView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_left_out));
            stepThreeView.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.account_right_in));

            container.addView(stepThreeView);
            container.removeView(stepTwoView);
            step = 3;

        } else {
            // 退出页面
            finish();
        }
    }

    void loadCaptchaImage(String captchaUrl) {
        ImageView captchaView = (ImageView) stepOneView.findViewById(ViewIdRes.captcha_image);
        imageLoader.displayImage(captchaUrl, captchaView, new CaptchaImageLoadingListener(this));
    }

    void setCaptchaTipVisible(boolean loading) {
        runOnUiThread(new CaptchaTipVisibilityRunnable(this, loading));
    }

    final void startCountdown() {
        // A total of 120 000 ms with a 1 000 ms interval gives 120 ticks. start returns the same
        // timer, which is kept so onDestroy can cancel it.
        final int millisInFuture = 120 * 1000;
        final int duration = 1000;
        SendCodeCountDownTimer timer = new SendCodeCountDownTimer(this, millisInFuture, duration);
        countDownTimer = timer.start();
    }

    private CountDownTimer countDownTimer;

    private void initViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍候...");
        progressDialog.setCanceledOnTouchOutside(false);

        ((TextView) findViewById(ViewIdRes.header_title)).setText("找回密码");

        container = (FrameLayout) findViewById(ViewIdRes.container);

        stepOneView = View.inflate(this, LayoutRes.restore_password_step1, null);
        stepTwoView = View.inflate(this, LayoutRes.restore_password_step2, null);
        stepThreeView = View.inflate(this, LayoutRes.restore_password_step3, null);

        // Adds step one at MATCH_PARENT width and height; the other step views are added later
        // without explicit params.
        container.addView(stepOneView, -1, -1);

        captchaEditText = (EditText) stepOneView.findViewById(ViewIdRes.captcha_edit_text);
        phoneEditText = (EditText) stepOneView.findViewById(ViewIdRes.phone_number_text);
        // With an account number from the intent, the phone field is filled, the cursor is placed
        // at its end and hidden, and the field is made non-focusable so it cannot be edited.
        if (StringUtils.isNotEmpty(accountNumber)) {
            phoneEditText.setText(accountNumber);
            phoneEditText.setSelection(accountNumber.length());
            phoneEditText.setCursorVisible(false);
            phoneEditText.setFocusable(false);
        }
        messageEditText = (EditText) stepTwoView.findViewById(ViewIdRes.message_edit_text);
        newPasswordEditText = (EditText) stepThreeView.findViewById(ViewIdRes.passowrd_edit_text);

        resendButton = (Button) stepTwoView.findViewById(ViewIdRes.resend_sms);
        findViewById(ViewIdRes.top_back).setOnClickListener(new RestoreRefreshClickListener(this));

        stepOneView.findViewById(ViewIdRes.captcha_panel).setOnClickListener(new RestoreSubmitClickListener(this));
        stepOneView.findViewById(ViewIdRes.btn_comfirm).setOnClickListener(new RestoreGetCodeClickListener(this));
        stepTwoView.findViewById(ViewIdRes.btn_comfirm).setOnClickListener(new RestoreCaptchaRefreshClickListener(this));
        resendButton.setOnClickListener(new RestoreBackClickListener(this));
        stepThreeView.findViewById(ViewIdRes.btn_comfirm).setOnClickListener(new RestoreNextClickListener(this));

        // The first captcha is requested as soon as the views exist.
        requestCaptcha();
    }

    /**
     * The captcha ticket, sent to verifyCaptcha together with the typed captcha.
     */
    String ticket;

    final void requestCaptcha() {
        AccountRequests.requestCaptcha(new CaptchaRequestCallback(this));
    }

    /**
     * The token sent with both the SMS request and the SMS verification.
     */
    String verifyToken;
    /**
     * Set only by submitPhone, before validation, and read by showStep(2), sendSmsCode and
     * submitNewPassword.
     */
    private String phoneNumber;

    final void submitPhone() {
        phoneNumber = phoneEditText.getText().toString();
        // The phone is checked before the captcha, so a bad number is reported even when the
        // captcha is blank.
        if (StringUtils.isEmpty(phoneNumber) || !StringUtils.isMobileNumber(phoneNumber)) {
            StringUtils.showToast("请输入正确手机号!");
            return;
        }

        final String captcha = captchaEditText.getText().toString();
        if (StringUtils.isEmpty(captcha)) {
            StringUtils.showToast("请输入验证码!");
            return;
        }

        progressDialog.show();
        AccountRequests.verifyCaptcha(ticket, captcha, new SmsCodeCallback(this));
    }

    final void sendSmsCode() {
        // Has no input check and shows no dialog; it depends on verifyToken and phoneNumber from
        // the captcha step.
        AccountRequests.requestSms(verifyToken, phoneNumber, new ResetCaptchaCallback(this));
    }

    final void verifySmsCode() {
        final String code = messageEditText.getText().toString();
        if (StringUtils.isEmpty(code)) {
            StringUtils.showToast("请输入验证码!");
            return;
        }

        progressDialog.show();
        AccountRequests.verifySms(code, verifyToken, new SmsSendCallback(this));
    }

    /**
     * The token passed to resetPassword together with the phone number.
     */
    String resetToken;

    final void submitNewPassword() {
        String newPassword = newPasswordEditText.getText().toString();
        if (StringUtils.isEmpty(newPassword)) {
            StringUtils.showToast("请输入密码!");
            return;
        }
        // The bounds are inclusive from 6 to 16 characters. Only the MD5 hex digest of the new
        // password is sent.
        if (newPassword.length() < 6 || newPassword.length() > 16) {
            StringUtils.showToast("密码长度为6~16位");
            return;
        }

        AccountRequests.resetPassword(resetToken, phoneNumber, HashUtils.md5Hex(newPassword), new PasswordChangeCallback(this));
    }

    final void goBack() {
        // Step 3 goes to 2, step 2 goes to 1, and step 1 goes to 0, which finishes the activity.
        showStep(step - 1);
    }

    @Override
    public String getStatName() {
        return "账号找回密码";
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes.activity_restore_password);

        // The image loader must be set up before any captcha image is shown through it, and
        // accountNumber must be read before initViews uses it.
        initImageLoader();
        accountNumber = getIntent().getStringExtra("restore_password_account_number");
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops tick callbacks from reaching this destroyed activity. The timer is null
        // when no countdown was ever started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
