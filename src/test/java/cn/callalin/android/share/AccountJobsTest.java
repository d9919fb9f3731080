package cn.callalin.android.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.share.auth.AccountType;
import cn.callalin.android.share.auth.AuthCallback;
import cn.callalin.android.share.auth.account.activity.ActivityAccount;
import cn.callalin.android.share.auth.account.activity.ActivityLogin;
import cn.callalin.android.share.auth.account.activity.ActivityRegister;
import cn.callalin.android.share.auth.account.activity.ActivitySelectLogin;
import cn.callalin.android.share.auth.account.activity.BindPhoneActivity;
import cn.callalin.android.share.auth.account.activity.RestorePasswordActivity;
import cn.callalin.android.share.auth.account.api.AccountActions;
import stubserver.ShareRoutes;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String SEEDED = "13800000001";
    private static int nextPhone = (int) (System.nanoTime() % 9000);

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Waits.setUp();
    }

    private static String newPhone() {
        return "1390000" + String.format("%04d", nextPhone++);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private boolean sent(String action) {
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) return true;
        }
        return false;
    }

    private static String toast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    private ActivityLogin openLogin(boolean isLogin) {
        Intent intent = new Intent(app, ActivityLogin.class).putExtra("is_login", isLogin);
        return Robolectric.buildActivity(ActivityLogin.class, intent).setup().get();
    }

    private void login(String phone, String password) throws InterruptedException {
        final AccountInfo[] result = new AccountInfo[1];
        AccountActions.login(phone, password, new AuthCallback() {
            public void onCancel() {
            }

            public void onSuccess(AccountInfo accountInfo) {
                result[0] = accountInfo;
            }

            public void onError(String message) {
            }
        });
        Waits.until(() -> result[0] != null);
    }

    @Test
    public void logInWithPhoneAndPasswordSavesTheAccountAndOpensTheProfile() throws Exception {
        ActivityLogin activity = openLogin(false);
        type(activity.getWindow().getDecorView(), ViewIdRes.et_account, SEEDED);
        type(activity.getWindow().getDecorView(), ViewIdRes.et_pass_word, "123456");
        activity.findViewById(ViewIdRes.btn_click).performClick();
        Waits.until(() -> AccountManager.getInstance().getCurrentAccount() != null && activity.isFinishing());

        AccountInfo account = AccountManager.getInstance().getCurrentAccount();
        assertEquals(AccountType.Callalin, account.getType());
        assertEquals("学车的小王", account.getNickname());
        assertFalse(account.getAccessToken().isEmpty());
        assertEquals(account.getAccessToken(), app.getSharedPreferences("_AuthManager.db", Context.MODE_PRIVATE).getString("accessToken", null));
        assertEquals("登录成功！", toast());
        assertTrue(sent("cn.callalin.android.account.ACTION_LOGIN_SUCCESSFUL"));
        assertEquals(ActivityAccount.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginChecksThePhoneThePasswordLengthAndShowsTheServerRefusal() throws Exception {
        ActivityLogin activity = openLogin(true);
        View root = activity.getWindow().getDecorView();
        type(root, ViewIdRes.et_account, "");
        activity.findViewById(ViewIdRes.btn_click).performClick();
        assertEquals("请填写正确的手机号", toast());

        type(root, ViewIdRes.et_account, SEEDED);
        type(root, ViewIdRes.et_pass_word, "12345");
        activity.findViewById(ViewIdRes.btn_click).performClick();
        assertEquals("密码不能少于6位", toast());

        type(root, ViewIdRes.et_pass_word, "wrong-password");
        activity.findViewById(ViewIdRes.btn_click).performClick();
        Waits.until(() -> "手机号或密码错误".equals(toast()));
        assertNull(AccountManager.getInstance().getCurrentAccount());
        assertTrue(sent("cn.callalin.android.account.ACTION_LOGIN_FAILURE"));
    }

    @Test
    public void registerANewNumberThenLogsInAndOpensTheProfile() throws Exception {
        String phone = newPhone();
        ActivityRegister activity = Robolectric.buildActivity(ActivityRegister.class).setup().get();
        View root = activity.getWindow().getDecorView();
        type(root, ViewIdRes.et_text, phone);
        root.findViewById(ViewIdRes.btn_click).performClick();
        Waits.until(() -> root.findViewById(ViewIdRes.et_pass_word) != null);

        type(root, ViewIdRes.et_pass_word, "secret1");
        root.findViewById(ViewIdRes.btn_click).performClick();
        Waits.until(() -> AccountManager.getInstance().getCurrentAccount() != null && activity.isFinishing());

        assertEquals("用户" + phone.substring(7), AccountManager.getInstance().getCurrentAccount().getNickname());
        assertEquals(ActivityAccount.class.getName(), nextStarted().getComponent().getClassName());
        AccountManager.getInstance().logout();
        login(phone, "secret1");
    }

    @Test
    public void aTakenNumberIsNamedByItsProductOnRegisterAndOnBind() throws Exception {
        String phone = newPhone();
        AccountActions.register(phone, "secret1", null);
        Waits.until(() -> AccountManager.getInstance().getCurrentAccount() != null);
        ActivityRegister activity = Robolectric.buildActivity(ActivityRegister.class).setup().get();
        View root = activity.getWindow().getDecorView();
        type(root, ViewIdRes.et_text, "12345");
        root.findViewById(ViewIdRes.btn_click).performClick();
        assertEquals("请输入正确的手机号码！", toast());

        type(root, ViewIdRes.et_text, phone);
        root.findViewById(ViewIdRes.btn_click).performClick();
        Waits.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertEquals(ActivityLogin.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("is_register", false));
        assertEquals(phone, intent.getStringExtra("phone_number"));
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class, intent).setup().get();
        assertEquals("您在 @驾考宝典 中已绑定过该手机号，请直接登录！",
                ((TextView) login.findViewById(ViewIdRes.tv_message)).getText().toString());

        Intent bind = new Intent(app, BindPhoneActivity.class).putExtra("bind_phone_open_id", "qq-open-id-2")
                .putExtra("bind_pnone_account_type", AccountType.QZone);
        View container = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get().findViewById(ViewIdRes.container);
        type(container, ViewIdRes.edit_text, phone);
        container.findViewById(ViewIdRes.btn_next).performClick();
        Waits.until(() -> container.findViewById(ViewIdRes.btn_bind) != null);
        assertEquals("系统检测到您 驾考宝典 中已绑定过该手机号，本次只需输入绑定密码即可",
                ((TextView) container.findViewById(ViewIdRes.tips)).getText().toString());
    }

    @Test
    public void bindAPhoneToAThirdPartyLogin() throws Exception {
        String phone = newPhone();
        Intent intent = new Intent(app, BindPhoneActivity.class)
                .putExtra("bind_phone_open_id", "qq-open-id-1")
                .putExtra("bind_pnone_account_type", AccountType.QZone);
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        View container = activity.findViewById(ViewIdRes.container);
        type(container, ViewIdRes.edit_text, "123");
        container.findViewById(ViewIdRes.btn_next).performClick();
        assertEquals("请输入正确手机号！", toast());

        type(container, ViewIdRes.edit_text, phone);
        container.findViewById(ViewIdRes.btn_next).performClick();
        Waits.until(() -> container.findViewById(ViewIdRes.btn_bind) != null);
        assertEquals(app.getString(StringRes.bind_phone_step1_top_tips),
                ((TextView) container.findViewById(ViewIdRes.tips)).getText().toString());

        container.findViewById(ViewIdRes.btn_bind).performClick();
        assertEquals("请输入密码", toast());
        type(container, ViewIdRes.edit_text, "12345");
        container.findViewById(ViewIdRes.btn_bind).performClick();
        assertEquals("密码长度为6~16位", toast());

        type(container, ViewIdRes.edit_text, "bindpass");
        container.findViewById(ViewIdRes.btn_bind).performClick();
        Waits.until(() -> activity.isFinishing());
        assertEquals("绑定成功", toast());
        assertEquals(AccountType.QZone, AccountManager.getInstance().getCurrentAccount().getType());
        assertEquals(ActivityAccount.class.getName(), nextStarted().getComponent().getClassName());
        login(phone, "bindpass");
    }

    @Test
    public void restoreAPasswordWithCaptchaAndSmsCode() throws Exception {
        String phone = newPhone();
        RestorePasswordActivity activity = openRestoreAfterRegistering(phone);
        View container = activity.findViewById(ViewIdRes.container);
        container.findViewById(ViewIdRes.btn_comfirm).performClick();
        assertEquals("请输入验证码!", toast());

        Waits.until(() -> ShareRoutes.captchaCode(ticket(activity)) != null);
        type(container, ViewIdRes.captcha_edit_text, ShareRoutes.captchaCode(ticket(activity)));
        container.findViewById(ViewIdRes.btn_comfirm).performClick();
        Waits.until(() -> container.findViewById(ViewIdRes.message_edit_text) != null);
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(8),
                ((TextView) container.findViewById(ViewIdRes.phone_number_text)).getText().toString());

        type(container, ViewIdRes.message_edit_text, ShareRoutes.lastSmsCode(phone));
        container.findViewById(ViewIdRes.btn_comfirm).performClick();
        Waits.until(() -> container.findViewById(ViewIdRes.passowrd_edit_text) != null);
        type(container, ViewIdRes.passowrd_edit_text, "newpass1");
        container.findViewById(ViewIdRes.btn_comfirm).performClick();
        Waits.until(() -> activity.isFinishing());
        assertEquals("修改成功！", toast());
        login(phone, "newpass1");
    }

    @Test
    public void resendOnTheSmsStepSendsAFreshCode() throws Exception {
        String phone = newPhone();
        RestorePasswordActivity activity = openRestoreAfterRegistering(phone);
        View container = activity.findViewById(ViewIdRes.container);
        Waits.until(() -> ShareRoutes.captchaCode(ticket(activity)) != null);
        type(container, ViewIdRes.captcha_edit_text, ShareRoutes.captchaCode(ticket(activity)));
        container.findViewById(ViewIdRes.btn_comfirm).performClick();
        Waits.until(() -> container.findViewById(ViewIdRes.message_edit_text) != null);
        String first = ShareRoutes.lastSmsCode(phone);

        // the code did not come: the countdown runs out and the user taps resend
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        TextView resend = container.findViewById(ViewIdRes.resend_sms);
        assertEquals("重新发送", resend.getText().toString());
        resend.performClick();
        Waits.until(() -> !first.equals(ShareRoutes.lastSmsCode(phone)));
        type(container, ViewIdRes.message_edit_text, ShareRoutes.lastSmsCode(phone));
        container.findViewById(ViewIdRes.btn_comfirm).performClick();
        Waits.until(() -> container.findViewById(ViewIdRes.passowrd_edit_text) != null);
    }

    /** Registers the phone with the old password, then opens the password restore for it. */
    private RestorePasswordActivity openRestoreAfterRegistering(String phone) throws Exception {
        AccountActions.register(phone, "oldpass", null);
        Waits.until(() -> AccountManager.getInstance().getCurrentAccount() != null);
        Intent intent = new Intent(app, RestorePasswordActivity.class).putExtra("restore_password_account_number", phone);
        return Robolectric.buildActivity(RestorePasswordActivity.class, intent).setup().get();
    }

    private static String ticket(RestorePasswordActivity activity) {
        try {
            java.lang.reflect.Field field = RestorePasswordActivity.class.getDeclaredField("ticket");
            field.setAccessible(true);
            return (String) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void chooseALoginMethod() throws Exception {
        ActivitySelectLogin activity = Robolectric.buildActivity(ActivitySelectLogin.class).setup().get();
        activity.findViewById(ViewIdRes.btn_phone).performClick();
        Intent phone = nextStarted();
        assertEquals(ActivityLogin.class.getName(), phone.getComponent().getClassName());
        assertTrue(phone.getBooleanExtra("is_login", false));
        activity.findViewById(ViewIdRes.btn_register).performClick();
        assertEquals(ActivityRegister.class.getName(), nextStarted().getComponent().getClassName());

        // the QQ sign-in is never granted: it comes back cancelled and nobody is logged in
        activity.findViewById(ViewIdRes.btn_qq).performClick();
        Waits.until(() -> sent("cn.callalin.android.account.ACTION_CANCEL"));
        assertNull(AccountManager.getInstance().getCurrentAccount());
        assertFalse(activity.isFinishing());

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(ViewIdRes.btn_phone).performClick();
        assertEquals("请连接网络后再试..", toast());
        assertNull(nextStarted());

        activity.findViewById(ViewIdRes.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editTheProfileAndSaveIt() throws Exception {
        String phone = newPhone();
        AccountActions.register(phone, "profile1", null);
        Waits.until(() -> AccountManager.getInstance().getCurrentAccount() != null);

        ActivityAccount activity = Robolectric.buildActivity(ActivityAccount.class,
                new Intent(app, ActivityAccount.class).putExtra("edit_mode", true)).setup().get();
        assertEquals("用户" + phone.substring(7), ((TextView) activity.findViewById(ViewIdRes.tv_name)).getText().toString());

        activity.findViewById(ViewIdRes.layout_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIdRes.et_name)).setText("  ");
        dialog.findViewById(ViewIdRes.btn_right).performClick();
        assertEquals("请输入正确的昵称！", toast());
        ((EditText) dialog.findViewById(ViewIdRes.et_name)).setText("一二三四五六七八九十一二三");
        dialog.findViewById(ViewIdRes.btn_right).performClick();
        assertEquals("昵称不能大于12个字符！", toast());
        ((EditText) dialog.findViewById(ViewIdRes.et_name)).setText("练车达人");
        dialog.findViewById(ViewIdRes.btn_right).performClick();

        activity.findViewById(ViewIdRes.layout_gender).performClick();
        Dialog genderDialog = ShadowDialog.getLatestDialog();
        genderDialog.findViewById(ViewIdRes.btn_nan).performClick();
        genderDialog.findViewById(ViewIdRes.btn_right).performClick();
        assertEquals("男", ((TextView) activity.findViewById(ViewIdRes.tv_gender)).getText().toString());

        activity.findViewById(ViewIdRes.btn_title_bar_right).performClick();
        assertEquals("请选择头像!", toast());
        GridView grid = activity.findViewById(ViewIdRes.grid_view);
        grid.performItemClick(null, 2, 2);
        activity.findViewById(ViewIdRes.btn_title_bar_right).performClick();
        Waits.until(() -> activity.isFinishing());
        assertEquals("修改成功！", toast());

        AccountInfo account = AccountManager.getInstance().getCurrentAccount();
        assertEquals("练车达人", account.getNickname());
        assertEquals("Male", account.getGender());
        assertEquals("http://avatar.userhost.example/user/avatar/3.jpg", account.getAvatar());
        AccountManager.getInstance().logout();
        login(phone, "profile1");
        assertEquals("练车达人", AccountManager.getInstance().getCurrentAccount().getNickname());
    }

    @Test
    public void backWithUnsavedChangesOffersToSaveThem() throws Exception {
        String phone = newPhone();
        AccountActions.register(phone, "profile2", null);
        Waits.until(() -> AccountManager.getInstance().getCurrentAccount() != null);
        ActivityAccount activity = Robolectric.buildActivity(ActivityAccount.class).setup().get();
        activity.findViewById(ViewIdRes.layout_name).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(ViewIdRes.et_name)).setText("周末练车");
        nameDialog.findViewById(ViewIdRes.btn_right).performClick();

        activity.findViewById(ViewIdRes.btn_title_bar_back).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, confirm.findViewById(ViewIdRes.tv_tip).getVisibility());
        confirm.findViewById(ViewIdRes.btn_right).performClick();
        Waits.until(() -> activity.isFinishing());
        assertEquals("修改成功！", toast());
        assertEquals("周末练车", AccountManager.getInstance().getCurrentAccount().getNickname());
    }

    @Test
    public void backWithoutAnAccountClosesTheProfile() throws Exception {
        ActivityAccount activity = Robolectric.buildActivity(ActivityAccount.class).setup().get();
        activity.findViewById(ViewIdRes.btn_title_bar_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anExpiredSessionIsRefreshedAtStartAndLogoutEndsIt() throws Exception {
        login(SEEDED, "123456");
        AccountInfo account = AccountManager.getInstance().getCurrentAccount();
        account.setExpired(true);
        AccountManager.getInstance().saveAccount(account);
        ShareManager.getInstance().initAuth(app);
        Waits.until(() -> !AccountManager.getInstance().getCurrentAccount().isExpired());
        assertEquals("学车的小王", AccountManager.getInstance().getCurrentAccount().getNickname());
        assertEquals("http://avatar.userhost.example/user/avatar/2.jpg", AccountManager.getInstance().getCurrentAccount().getAvatar());

        AccountManager.getInstance().logout();
        assertNull(AccountManager.getInstance().getCurrentAccount());
        assertFalse(app.getSharedPreferences("_AuthManager.db", Context.MODE_PRIVATE).contains("accessToken"));
        assertTrue(sent("cn.callalin.android.account.ACTION_LOGOUT"));
    }
}
