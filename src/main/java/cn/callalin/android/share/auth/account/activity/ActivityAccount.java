/*
 * Shows and edits the signed-in user's profile: nickname, gender and an avatar chosen from a grid
 * of six preset images. onCreate copies the current account's nickname, gender and avatar into the
 * fields nickname, gender and avatarUrl, and the dialogs and listeners change those fields as the
 * user edits. The back button and the hardware back key both compare the fields against the
 * account to decide whether to prompt before leaving. Save sends the fields to
 * AccountManager.syncAccount behind a progress dialog.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.LayoutRes;
import cn.callalin.android.share.StyleRes;
import cn.callalin.android.share.ViewIdRes;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.share.auth.account.data.AccountUpdateInfo;
import cn.callalin.android.share.auth.account.data.Gender;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class ActivityAccount extends AbstractTitleBarActivity {

    ImageView headImage;
    TextView nameView;
    TextView genderView;

    String avatarUrl;
    String nickname;
    String gender;

    /**
     * Filled by loadAvatarUrls, which appends, so it holds six entries only because onCreate calls
     * it once per instance; the adapter and item listener read from it.
     */
    List<String> avatarUrls = new ArrayList<String>(6);
    private GridView avatarGrid;
    private BaseAdapter avatarAdapter = new AccountAvatarAdapter(this);
    ProgressDialog progressDialog;

    /**
     * Sets gender as soon as the dialog opens, before the user confirms. For example, an account
     * with no gender gets gender set to "Female" here, so a later back press sees isSame(null,
     * "Female") fail and shows the unsaved-changes prompt.
     */
    private void showGenderDialog() {
        Dialog dialog = new Dialog(this, StyleRes.AccountDialogNotTitle);
        View content = null;
        // A single package name gets its own layout with separate male and female buttons, and
        // that dialog is sized to the full screen width.
        if ("com.zenranix.jiakao.android".equals(AppConfig.getPackageName())) {
            content = View.inflate(this, LayoutRes.account_view_gender_for_jiakao, null);
            content.findViewById(ViewIdRes.gender_male).setOnClickListener(new MaleSelectClickListener(this, dialog));
            content.findViewById(ViewIdRes.gender_female).setOnClickListener(new FemaleSelectClickListener(this, dialog));
            dialog.setContentView(content, new ViewGroup.LayoutParams(FileUtils.getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.FILL_PARENT));
        } else {
            content = View.inflate(this, LayoutRes.account_view_gender, null);
            content.findViewById(ViewIdRes.et_name).setVisibility(View.GONE);
            RadioGroup radioGroup = (RadioGroup) content.findViewById(ViewIdRes.group_gender);
            // The match is case-sensitive, so a stored "male" is treated as not "Male" and becomes
            // "Female", unlike the case-insensitive comparison in onCreate.
            if (gender == null || !gender.equals("Male")) {
                gender = "Female";
                radioGroup.check(ViewIdRes.btn_nv);
            } else {
                gender = "Male";
                radioGroup.check(ViewIdRes.btn_nan);
            }
            radioGroup.setOnCheckedChangeListener(new GenderRadioListener(this));
            content.findViewById(ViewIdRes.btn_left).setOnClickListener(new CancelDialogClickListener(this, dialog));
            content.findViewById(ViewIdRes.btn_right).setOnClickListener(new GenderSelectClickListener(this, dialog));
            dialog.setContentView(content);
        }
        dialog.show();
    }

    private void loadAvatarUrls() {
        avatarUrls.add("http://avatar.userhost.example/user/avatar/1.jpg");
        avatarUrls.add("http://avatar.userhost.example/user/avatar/2.jpg");
        avatarUrls.add("http://avatar.userhost.example/user/avatar/3.jpg");
        avatarUrls.add("http://avatar.userhost.example/user/avatar/4.jpg");
        avatarUrls.add("http://avatar.userhost.example/user/avatar/5.jpg");
        avatarUrls.add("http://avatar.userhost.example/user/avatar/6.jpg");
    }

    /**
     * Null-safe equality: two nulls match, and a null never matches a non-null value.
     */
    private static boolean isSame(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIdRes.btn_title_bar_back) {
            // Each field is compared to the stored account with isSame, so a field that is still
            // null matches an account value that is also null.
            AccountInfo currentAccount = AccountManager.getInstance().getCurrentAccount();
            // ask for confirmation when the profile has unsaved edits
            boolean isAccountChanged = false;
            // These comparisons treat null fields as equal only to null. With no current account
            // there is nothing to compare against, as onCreate also tolerates.
            if (currentAccount == null) {
                isAccountChanged = false;
            } else if (!isSame(currentAccount.getNickname(), nickname)) {
                isAccountChanged = true;
            } else if (!isSame(currentAccount.getAvatar(), avatarUrl)) {
                isAccountChanged = true;
            } else if (!isSame(currentAccount.getGender(), gender)) {
                isAccountChanged = true;
            }
            if (isAccountChanged) {
                Dialog dialog = new Dialog(this, StyleRes.AccountDialogNotTitle);
                // Reuses the gender dialog layout, hiding the radio group and name box and showing
                // the tip text, so the dialog becomes a two-button confirmation.
                View content = View.inflate(this, LayoutRes.account_view_gender, null);
                content.findViewById(ViewIdRes.group_gender).setVisibility(View.GONE);
                content.findViewById(ViewIdRes.et_name).setVisibility(View.GONE);
                content.findViewById(ViewIdRes.tv_tip).setVisibility(View.VISIBLE);
                content.findViewById(ViewIdRes.btn_left).setOnClickListener(new LogoutDialogClickListener(this, dialog));
                content.findViewById(ViewIdRes.btn_right).setOnClickListener(new AccountSaveClickListener(this, currentAccount, dialog));
                dialog.setContentView(content);
                dialog.show();
            } else {
                finish();
            }
        } else if (id == ViewIdRes.btn_title_bar_right) {
            // The avatar must be non-empty and must not be the literal text "null"; an avatar URL
            // that prints as "null" is treated as having no avatar.
            if (!StringUtils.isEmpty(avatarUrl)
                    && !"null".equals(avatarUrl)) {
                // A gender is required before saving, but the nickname may still be null and is
                // sent as is.
                if (StringUtils.isEmpty(gender)) {
                    StringUtils.showToast("请选择性别!");
                } else {
                    AccountInfo currentAccount = AccountManager.getInstance().getCurrentAccount();
                    AccountUpdateInfo newAccountInfo = new AccountUpdateInfo();
                    newAccountInfo.setAvatarUrl(avatarUrl);
                    newAccountInfo.setGender(gender);
                    newAccountInfo.setNickname(nickname);
                    progressDialog.setMessage("修改中...");
                    progressDialog.show();
                    // The progress dialog is left showing; AccountActivityUpdateListener receives
                    // the sync result, using the access token of the account read just above.
                    AccountManager.getInstance().syncAccount(currentAccount.getAccessToken(), newAccountInfo, new AccountActivityUpdateListener(ActivityAccount.this));
                }
            } else {
                StringUtils.showToast("请选择头像!");
            }
        } else if (id == ViewIdRes.layout_name) {
            Dialog dialog = new Dialog(this, StyleRes.AccountDialogNotTitle);
            View content = View.inflate(this, LayoutRes.account_view_gender, null);
            ((TextView) content.findViewById(ViewIdRes.dialog_title)).setText("昵称");
            content.findViewById(ViewIdRes.group_gender).setVisibility(View.GONE);
            EditText editText = (EditText) content.findViewById(ViewIdRes.et_name);
            // The edit box starts from the displayed name, and the cursor goes to the end so
            // typing appends to it.
            editText.setText(nameView.getText().toString());
            editText.setSelection(editText.getText().length());
            content.findViewById(ViewIdRes.btn_left).setOnClickListener(new DismissDialogClickListener(this, dialog));
            content.findViewById(ViewIdRes.btn_right).setOnClickListener(new NicknameSaveClickListener(this, editText, dialog));
            dialog.setContentView(content);
            dialog.show();
        } else if (id == ViewIdRes.layout_gender) {
            showGenderDialog();
        } else if (id == ViewIdRes.iv_head || id == ViewIdRes.head_panel) {
            // Tapping either the head image or its panel shows or hides the avatar grid.
            if (avatarGrid.getVisibility() == View.VISIBLE) {
                avatarGrid.setVisibility(View.GONE);
            } else {
                avatarGrid.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_account_info);

        // The edit_mode extra only changes the title, telling editing an existing profile apart
        // from completing a new one.
        boolean isEditMode = getIntent().getBooleanExtra("edit_mode", false);
        if (isEditMode) {
            titleText.setText("编辑个人资料");
        } else {
            titleText.setText("完善个人资料");
        }
        rightButton.setText("保存");

        progressDialog = new ProgressDialog(this);
        nameView = (TextView) findViewById(ViewIdRes.tv_name);
        genderView = (TextView) findViewById(ViewIdRes.tv_gender);
        findViewById(ViewIdRes.layout_name).setOnClickListener(this);
        findViewById(ViewIdRes.layout_gender).setOnClickListener(this);
        findViewById(ViewIdRes.head_panel).setOnClickListener(this);

        headImage = (ImageView) findViewById(ViewIdRes.iv_head);
        headImage.setOnClickListener(this);

        avatarGrid = (GridView) findViewById(ViewIdRes.grid_view);
        loadAvatarUrls();

        // With no current account the fields stay null, which the back-press check handles by
        // skipping the prompt.
        AccountInfo currentAccount = AccountManager.getInstance().getCurrentAccount();
        if (currentAccount != null) {
            String name = currentAccount.getNickname();
            if (StringUtils.isNotEmpty(name)) {
                nameView.setText(name);
                nickname = name;
            }

            String currGender = currentAccount.getGender();
            if (StringUtils.isNotEmpty(currGender)) {
                gender = currGender;
                // The display label comes from a case-insensitive match against Gender.Female's
                // value, so "FEMALE" shows 女 and any other non-empty value shows 男; the field
                // keeps the original casing.
                currGender = currGender.toLowerCase();
                String g = Gender.Female.getGenderValue().toLowerCase();
                genderView.setText(currGender.equals(g) ? "女" : "男");
            }

            String avatar = currentAccount.getAvatar();
            // RoundedBitmapDisplayer(100) rounds the corners with a 100-pixel radius. avatarUrl is
            // set afterwards even when the avatar is null, so the back-press comparison starts
            // equal.
            ImageLoader.getInstance().displayImage(avatar, headImage, new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer(100)).build());
            avatarUrl = avatar;
        }
        // The adapter is attached after loadAvatarUrls has filled the list, so the grid shows all
        // six preset images.
        avatarGrid.setAdapter(avatarAdapter);
        avatarGrid.setOnItemClickListener(new AccountAvatarItemClickListener(this));
    }

    @Override
    public String getStatName() {
        return "账户中心";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key triggers the title-bar back button, so the same unsaved-changes check runs
        // for both.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            View back = findViewById(ViewIdRes.btn_title_bar_back);
            back.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
