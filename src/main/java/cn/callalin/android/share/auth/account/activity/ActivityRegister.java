/*
 * Hosts phone registration as fragments. It adds a phone-entry fragment to the content area and
 * prepares a password fragment for a later step. It also registers a receiver for the login
 * success and failure broadcasts for the whole life of the activity. The title-bar back button
 * steps back through the fragment back stack before it finishes the activity.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.callalin.android.share.ViewIdRes;
import cn.callalin.android.share.auth.account.api.AccountActions;

public class ActivityRegister extends AbstractTitleBarActivity {

    private RegisterPhoneFragment contentFragment;
    SetPasswordFragment pendingFragment;
    FragmentManager fragmentManager = getSupportFragmentManager();
    ProgressDialog progressDialog;

    /**
     * This receiver is registered in initFragmentAndReceiver and unregistered in onDestroy; the
     * two calls must stay paired, or unregistering would throw.
     */
    private BroadcastReceiver loginReceiver = new MainViewPager(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rightButton.setVisibility(View.INVISIBLE);
        progressDialog = new ProgressDialog(this);
        initFragmentAndReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginReceiver);
    }

    @Override
    public String getStatName() {
        return "手机注册页面";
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
            // Fragments placed on the back stack are popped one at a time, and the activity
            // finishes only once the stack is empty.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            } else {
                finish();
            }
        }
    }

    private void initFragmentAndReceiver() {
        contentFragment = new RegisterPhoneFragment();
        // Created here but not added to the layout; it is package-visible so another class can
        // show it later.
        pendingFragment = new SetPasswordFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(ViewIdRes.abstract_layout_content, contentFragment);
        transaction.commit();

        IntentFilter custom = new IntentFilter();
        custom.addAction("cn.callalin.android.account.ACTION_LOGIN_SUCCESSFUL");
        custom.addAction("cn.callalin.android.account.ACTION_LOGIN_FAILURE");
        registerReceiver(loginReceiver, custom);
    }
}
