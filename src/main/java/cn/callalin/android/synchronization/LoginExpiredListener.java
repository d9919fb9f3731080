/*
 * Button handler for the login-expired dialog built in SynchronizationManager: the left button
 * starts the login flow through LoginHelper, and the right one does nothing.
 */
package cn.callalin.android.synchronization;

import com.zenranix.jiakao.android.ui.DialogListener;
import com.zenranix.jiakao.android.utils.LoginHelper;

class LoginExpiredListener implements DialogListener {
    final SynchronizationManager manager;

    LoginExpiredListener(SynchronizationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLeftClick() {
        LoginHelper.login();
    }

    @Override
    public void onRightClick() {
        return;
    }
}
