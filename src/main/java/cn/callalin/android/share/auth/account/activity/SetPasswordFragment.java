/*
 * The second registration screen. If the trimmed password is at least 6 characters long, it hides
 * the keyboard, shows the host's progress dialog and calls AccountActions.register for the number
 * received as the phone_number argument. RegisterCallback keeps both the phone and the password so
 * that a successful registration can log in straight away.
 */
package cn.callalin.android.share.auth.account.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.callalin.android.share.LayoutRes;
import cn.callalin.android.share.ViewIdRes;
import cn.callalin.android.share.auth.account.api.AccountActions;

/**
 * 注册--密码
 */
public class SetPasswordFragment extends Fragment implements View.OnClickListener {

    private Button submitButton;

    /**
     * Package-private; PasswordVisibilityListener switches its transformation and moves its
     * cursor.
     */
    EditText passwordEditText;
    ActivityRegister activity;

    @Override
    public void onClick(View view) {
        String password = passwordEditText.getText().toString();
        // Shorter input returns with no message; for example "  12345 " trims to 5 characters and
        // is ignored.
        if (password.trim().length() < 6) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isActive = imm.isActive();
        if (isActive) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }

        // ShowPasswordFragmentTask sets this argument before the fragment is shown.
        final String userName = getArguments().getString("phone_number");
        activity.progressDialog.setMessage("注册中...");
        activity.progressDialog.show();

        AccountActions.register(userName, password, new RegisterCallback(this, userName, password));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = (ActivityRegister) this.getActivity();
        // The title is set once, at creation; RegisterPhoneFragment sets its own title again on
        // resume.
        activity.titleText.setText("设置密码");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_password, container, false);
        passwordEditText = (EditText) view.findViewById(ViewIdRes.et_pass_word);
        submitButton = (Button) view.findViewById(ViewIdRes.btn_click);

        submitButton.setOnClickListener(this);

        CheckBox passwordVisibilityBtn = (CheckBox) view.findViewById(ViewIdRes.btn_visibility);
        passwordVisibilityBtn.setOnCheckedChangeListener(new PasswordVisibilityListener(this));

        return view;
    }
}
