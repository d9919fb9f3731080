/*
 * Lets the user choose how to sign in: QQ, phone login or registration, plus a close button.
 * onCreate registers a receiver for the login success, cancel and failure broadcasts, and
 * onDestroy removes it. Closing, or pressing the back key, broadcasts a cancel and then finishes.
 * The static shouldFinish flag lets other screens ask this activity to close the next time it
 * resumes.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.LayoutRes;
import cn.callalin.android.share.ViewIdRes;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.share.auth.AuthCallback;

public class ActivitySelectLogin extends InterceptorActivity implements View.OnClickListener {

    private ImageButton closeButton;
    private ImageButton qqButton;
    private ImageButton wxButton;
    private ImageButton phoneButton;

    /**
     * Static, so it is shared by every instance and can be set from anywhere; onResume reads it
     * and then always resets it to false.
     */
    public static boolean shouldFinish = false;
    ProgressDialog progressDialog;

    /**
     * Its filter includes the cancel action, so the broadcast sent by cancelLogin is among the
     * messages it receives.
     */
    private BroadcastReceiver loginReceiver = new LoginResultReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_select_login);
        closeButton = (ImageButton) findViewById(ViewIdRes.btn_close);
        qqButton = (ImageButton) findViewById(ViewIdRes.btn_qq);
        wxButton = (ImageButton) findViewById(ViewIdRes.btn_wx);
        phoneButton = (ImageButton) findViewById(ViewIdRes.btn_phone);
        closeButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        wxButton.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
        TextView registerButton = (TextView) findViewById(ViewIdRes.btn_register);
        registerButton.setOnClickListener(this);
        IntentFilter custom = new IntentFilter();
        custom.addAction("cn.callalin.android.account.ACTION_LOGIN_SUCCESSFUL");
        custom.addAction("cn.callalin.android.account.ACTION_CANCEL");
        custom.addAction("cn.callalin.android.account.ACTION_LOGIN_FAILURE");
        registerReceiver(loginReceiver, custom);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在登录...");
        registerButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginReceiver);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIdRes.btn_close) {
            cancelLogin();
        } else if (id == ViewIdRes.btn_qq) {
            if (!StringUtils.isNetworkAvailable()) {
                Toast.makeText(this, "请连接网络后再试..", Toast.LENGTH_SHORT).show();
            } else {
                progressDialog.show();
                // Passes no callback, and the progress dialog shown just before is not dismissed
                // here.
                AccountManager.getInstance().authorizeQZone((AuthCallback) null);
            }
        } else if (id == ViewIdRes.btn_wx) {
            // WeChat button has no action
        } else if (id == ViewIdRes.btn_phone) {
            if (!StringUtils.isNetworkAvailable()) {
                Toast.makeText(this, "请连接网络后再试..", Toast.LENGTH_SHORT).show();
            } else {
                // Opens plain phone login: is_register is false, so ActivityLogin hides its
                // already-bound message.
                Intent intent = new Intent(this, ActivityLogin.class);
                intent.putExtra("is_login", true);
                intent.putExtra("is_register", false);
                startActivity(intent);
            }
        } else if (id == ViewIdRes.btn_register) {
            // Phone login, registration and QQ each check the network first and show the same
            // toast when it is unavailable.
            if (!StringUtils.isNetworkAvailable()) {
                Toast.makeText(this, "请连接网络后再试..", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(this, ActivityRegister.class));
            }
        }
    }

    private void cancelLogin() {
        // The cancel is broadcast before finish, so listeners hear it even though this screen
        // closes.
        sendBroadcast(new Intent("cn.callalin.android.account.ACTION_CANCEL"));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is checked and then cleared, so one request closes at most one resume.
        if (shouldFinish) {
            this.finish();
        }
        shouldFinish = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through cancelLogin, so leaving this way also sends the cancel
            // broadcast.
            cancelLogin();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getStatName() {
        return "选择登录方式页面";
    }
}
