/*
 * Form for name, phone and price range, prefilled from preferences. Submitting validates both text
 * fields, saves all three values and closes the form; skipping closes it without saving. When the
 * screen is destroyed, a changed price range starts a background recommendation fetch and a
 * non-empty phone number starts a profile upload. Both of these read their values from this
 * activity's views.
 */
package cn.callalin.bitauto;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.bitauto.prefs.BitAutoPrefs;
import cn.callalin.bitauto.view.CheckButtonList;
import cn.callalin.bitauto.base.BaseTitleBarActivity;

import com.andreabaccega.widget.FormEditText;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(resName = "bitauto_activity_write_info")
public class WriteInfoActivity extends BaseTitleBarActivity {

    @ViewById
    FormEditText usernameInput;
    @ViewById
    FormEditText telephoneInput;
    @ViewById
    Button submitButton;
    @ViewById
    RelativeLayout headerLayout;
    @ViewById
    LinearLayout bodyLayout;
    @Pref
    BitAutoPrefs prefs;
    @ViewById
    CheckButtonList priceRangeList;

    private ImageButton finishButton;
    /**
     * The price range as stored when the form opened; onDestroy compares against it to spot a
     * change.
     */
    private String savedPriceRange;

    @AfterViews
    void onViewsReady() {
        initViews();

        finishButton = (ImageButton) findViewById(R.id.ibtnFinish);
        // The title-bar finish button submits the form, the same as the submit button.
        finishButton.setOnClickListener(new WriteInfoSubmitClickListener(this));

        setTitle(getResources().getString(R.string.tian_xie_xin_xi));
        usernameInput.addValidator(new NameFormValidator(this));
        usernameInput.setText(prefs.userName().get());
        telephoneInput.setText(prefs.mobile().get());
        if (!TextUtils.isEmpty(prefs.priceRange().get())) {
            priceRangeList.setCheck(prefs.priceRange().get());
        }

        // Read after the list is restored, so an unchanged selection is not seen as a change.
        savedPriceRange = prefs.priceRange().get();
    }

    @Override
    public String getStatName() {
        return "填写信息";
    }

    @Click
    void onSubmitClick() {
        submitInfo();
    }

    @Click
    void onSkipClick() {
        StatHelper.trackEvent(WriteInfoActivity.this, "bitautoClick", "跳过信息");
        finish();
    }

    final void submitInfo() {
        FormEditText[] allFields = {usernameInput, telephoneInput};
        boolean allValid = true;
        for (FormEditText eachField : allFields) {
            // testValidity runs before the &&, so every field is checked and shows its own error
            // even after an earlier field fails.
            allValid = eachField.testValidity() && allValid;
        }
        if (allValid) {
            if (!TextUtils.isEmpty(""))
                StringUtils.showToast("");
            else {
                StatHelper.trackEvent(WriteInfoActivity.this, "bitautoClick", "提交信息");
                prefs.edit().userName().put(usernameInput.getText().toString()).apply();
                prefs.edit().mobile().put(telephoneInput.getText().toString()).apply();
                prefs.edit().priceRange().put(priceRangeList.getValue()).apply();
                WriteInfoActivity.this.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // For example, opened with "10-15" and left at "15-20": the new value is saved and
        // recommendations are fetched. Left at "10-15", or with nothing checked, nothing is
        // fetched.
        if (priceRangeList.getValue() != null && !priceRangeList.getValue().equals(savedPriceRange)) {
            // 预算变更，自动请求推荐
            prefs.edit().priceRange().put(priceRangeList.getValue()).apply();
            AppConfig.execute(new RecommendFetchRunnable(this));
        }

        // The upload runs whenever the phone field is not empty, whether or not the form was
        // submitted.
        if (!TextUtils.isEmpty(telephoneInput.getText())) {
            // 手机号不为空时上传用户信息
            AppConfig.execute(new SaveProfileRunnable(this));
        }
        super.onDestroy();
    }
}
