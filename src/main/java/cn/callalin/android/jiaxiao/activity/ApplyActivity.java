/*
 * Collects a name, a phone number and an optional message for an enrollment form, and submits them
 * when the title bar's right button is tapped. The name is checked first and then the phone. Only
 * when both pass are the three strings handed to ApplySubmitRunnable through AppConfig.execute.
 * initViews reads the school and coach ids from the launching Intent, and initData looks up the
 * three fields by id in the layout set in onCreate.
 */
package cn.callalin.android.jiaxiao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.LayoutResIds;

/**
 * 报名页面
 */
public class ApplyActivity extends BaseTitleActivity {


    private EditText nameEditText;
    private EditText phoneEditText;
    private EditText messageEditText;

    /**
     * Both ids are filled from Intent extras in initViews and stay 0 when the extra is missing.
     */
    long jiaxiaoId;
    long coachId;

    /**
     * 验证姓名
     */
    private boolean validateName(String name) {
        // The checks run in order and return at the first failure, so at most one toast shows. For
        // example, "张" fails the minimum length, five characters fail the maximum, and "Tom"
        // passes both lengths but fails the character check.
        if (StringUtils.isEmpty(name)) {
            showToast("");
            return false;
        }
        if (name.length() < 2) {
            showToast("");
            return false;
        }
        if (name.length() > 4) {
            showToast("姓名不能超过四个汉字");
            return false;
        }
        if (!isNameValid(name)) {
            showToast("姓名只能输入汉字");
            return false;
        }
        return true;
    }

    private boolean isNameValid(String name) {
        if(StringUtils.isEmpty(name)){return true;}
        // String.matches tests the whole string, so every character must fall in U+4E00 to U+9FA5.
        // Letters, digits and spaces all fail.
        return name.matches("[\\u4e00-\\u9fa5]+");
    }

    /**
     * 验证电话
     */
    private boolean validatePhone(String phone) {
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return false;
        }
        // Only the length is checked: an 11-character entry passes and a 10-digit one fails.
        if (phone.length() != 11) {
            showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 校验并提交报名信息
     */
    private void loadNextPage() {
        String name = nameEditText.getText().toString();
        String phone = phoneEditText.getText().toString();
        String message = messageEditText.getText().toString();

        // Because && short-circuits, the phone is not checked and gets no toast when the name
        // fails. The message is never validated and may be empty.
        if (validateName(name) && validatePhone(phone)) {
            showToast("正在提交信息，请稍后...");
            AppConfig.execute(new ApplySubmitRunnable(this, name, phone, message));
        }
    }

    @Override
    public void initData() {
        nameEditText = (EditText) findViewById(ViewIds.apply_name);
        phoneEditText = (EditText) findViewById(ViewIds.apply_phone);
        messageEditText = (EditText) findViewById(ViewIds.apply_message);

        // Focus starts on the name field with the soft keyboard shown, since the name is the first
        // field validated.
        nameEditText.requestFocus();
        showSoftInput(nameEditText);
    }

    @Override
    public String getStatName() {
        return "";
    }

    @Override
    public void initViews() {

        jiaxiaoId = getIntent().getLongExtra("__extra_school_id__", 0);
        coachId = getIntent().getLongExtra("__extra_course_id__", 0);

        setRightText("");
        centerTitleContainer();
        setTitleText("");
    }

    @Override
    public void onClick(View view) {

        // Only the right button submits; every other view, such as the left button, falls through
        // to the base class handler.
        if (view == rightButton) {
            loadNextPage();
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.jiaxiao__activity_applay);
    }
}
