/*
 * The first registration screen inside ActivityRegister. It checks the phone number, hides the
 * keyboard, shows the host's progress dialog and calls AccountActions.checkUsername.
 * SendCodeCallback carries the number forward either to the password fragment or to error
 * handling.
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
import android.widget.EditText;
import android.widget.Toast;

import cn.callalin.android.share.LayoutRes;
import cn.callalin.android.share.ViewIdRes;
import cn.callalin.android.share.auth.account.api.AccountActions;

/**
 * 注册--手机号
 */
public class RegisterPhoneFragment extends Fragment implements View.OnClickListener {

    private EditText phoneEditText;
    private Button submitButton;

    /**
     * Set in onCreate by casting the host, so hosting this fragment in any other activity fails
     * with a ClassCastException.
     */
    ActivityRegister activity;

    @Override
    public void onClick(View view) {
        String phone = phoneEditText.getText().toString();
        // The first character must be 1 and the trimmed text exactly 11 characters long:
        // 13812345678 passes, while 23812345678 and 1381234567 fail.
        if (!phone.startsWith("1") || phone.trim().length() != 11) {
            Toast.makeText(activity, "请输入正确的手机号码！", Toast.LENGTH_SHORT).show();
            return;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isActive = imm.isActive();
        // Hides the soft keyboard only when the input method is active, before the dialog covers
        // the screen.
        if (isActive) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }

        activity.progressDialog.setMessage("验证中...");
        activity.progressDialog.show();

        AccountActions.checkUsername(phone, new SendCodeCallback(this, phone));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = (ActivityRegister) this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_register, container, false);
        phoneEditText = (EditText) view.findViewById(ViewIdRes.et_text);
        submitButton = (Button) view.findViewById(ViewIdRes.btn_click);

        submitButton.setOnClickListener(this);
        return view;
    }

    /**
     * Resetting the title on each resume restores it when this fragment comes back from the back
     * stack after SetPasswordFragment changed it.
     */
    @Override
    public void onResume() {
        super.onResume();
        activity.titleText.setText("注册");
    }
}
