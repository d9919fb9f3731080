/*
 * Collects an error report about a question: an error type, a region, a description, contact
 * details and the question label. onViewLoad fills the region from settings and the label and id
 * from the intent. Taps either open SelectCity for a result, open the type spinner, or submit.
 * submit validates the description and contact, then hands them and a progress dialog to
 * ErrorReportThread. buildSignedUrl rebuilds a URL with a fresh MD5 sign parameter. The error-type
 * TypedArray obtained at load time is recycled in onDestroy.
 */
package com.zenranix.jiakao.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.zenranix.jiakao.android.utils.Md5Utils;
import com.xue.xi.jkbt.R;

import java.net.URI;

public class ReportCorrigendum extends BaseHeaderActivity implements View.OnClickListener {
    private Spinner errorTypeSpinner;
    private TextView cityText;
    private EditText errorDescEdit;
    private EditText linkEdit;
    LinearLayout line3Layout;

    private EditText labelEdit;

    String province;
    String city;
    private TypedArray errorTypes;
    int questionId;
    String questionLabel;

    @Override
    protected int getLayoutId() {
        return R.layout.corrigendum_report;
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View v) {
        super.onViewLoad(savedInstanceState, v);

        setTopTitle("我要报错");
        v.findViewById(R.id.corrigendum_report_btn).setOnClickListener(this);
        errorTypeSpinner = (Spinner) v.findViewById(R.id.corrigendum_report_error_type);
        errorTypeSpinner.setOnItemSelectedListener(new CorrigendumItemSelectedListener(this));
        cityText = (TextView) v.findViewById(R.id.corrigendum_report_city);
        errorDescEdit = (EditText) v.findViewById(R.id.corrigendum_report_error_desc);
        linkEdit = (EditText) v.findViewById(R.id.corrigendum_report_link);
        line3Layout = (LinearLayout) v.findViewById(R.id.corrigendum_report_line3);
        labelEdit = (EditText) v.findViewById(R.id.corrigendum_report_error_label);

        // The TypedArray stays held for the activity's lifetime and is recycled in onDestroy, so
        // it must not be used after that point.
        errorTypes = getResources().obtainTypedArray(R.array.corrigendum_error_types);
        UserSettings userSettings = MyApplication.getInstance().getSettings();
        province = userSettings.getProvince();
        city = userSettings.getCity();
        // When province and city are equal, the name is shown once. For example, "A" and "A" show
        // "A", while "P" and "C" show "P C".
        if (JiaKaoMiscUtils.isEqual(province, city)) {
            cityText.setText(city);
        } else {
            cityText.setText(province + " " + city);
        }

        questionId = getIntent().getIntExtra("error_question_id", 0);
        questionLabel = getIntent().getStringExtra("error_question_lable");
        // A given label is prefilled. Without one, the field is made focusable, including in touch
        // mode, so the user can type a label.
        if (JiaKaoMiscUtils.isNotBlank(questionLabel)) {
            labelEdit.setText(questionLabel);
        } else {
            labelEdit.setFocusable(true);
            labelEdit.setFocusableInTouchMode(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.corrigendum_report_line1:
                Intent intent = new Intent(this, SelectCity.class);
                // The same request code is checked in onActivityResult to pick up the chosen city.
                startActivityForResult(intent, 19992000);
                break;
            case R.id.corrigendum_report_line2:
                errorTypeSpinner.performClick();
                break;
            case R.id.corrigendum_report_btn:
                submit();
                break;
        }
    }

    private void submit() {
        String errorDesc = errorDescEdit.getText().toString();
        if (JiaKaoMiscUtils.isBlank(errorDesc)) {
            showMessage("错误描述不能为空！");
        } else {
            String link = linkEdit.getText().toString();
            // The contact must be 5 to 11 characters long, inclusive. "12345" passes, while a
            // 4-character or 12-character entry is rejected.
            if (JiaKaoMiscUtils.isBlank(link) || (link.length() < 5 || link.length() > 11)) {
                showMessage("请输入合法的联系方式！");
            } else {
                // 执行网络操作提交
                ProgressDialog dialog = new ProgressDialog(this);
                dialog.setMessage("正在提交，请稍侯...");
                dialog.show();
                // The report runs on ErrorReportThread, which receives the description, the
                // contact and the open dialog.
                new ErrorReportThread(this, errorDesc, link, dialog).start();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A city result is applied only when it is RESULT_OK with the matching request code.
        // Unlike onViewLoad, a blank province shows the city alone, with no equality check.
        if (resultCode == RESULT_OK && requestCode == 19992000) {
            city = data.getStringExtra("__select_city_result__");
            province = data.getStringExtra("__select_province_result__");
            if (JiaKaoMiscUtils.isNotBlank(province)) {
                cityText.setText(province + " " + city);
            } else {
                cityText.setText(city);
            }
        }
    }

    final String buildSignedUrl(String url, String sign) {
        String ret = null;
        try {
            URI uri = new URI(url);
            String path = uri.getRawPath();
            if (uri.getRawQuery() != null) {
                path = path + "?" + uri.getRawQuery();
            }
            StringBuilder sb = new StringBuilder(path);
            int signStart = path.indexOf("&sign=");
            int signEnd = -1;
            if (signStart != -1) {
                // The scan starts at the "=" of "&sign=" and finds the next "&". If there is none,
                // the pair runs to the end and is deleted from there.
                for (int i = signStart + 5; i < path.length(); ++i) {
                    if (path.charAt(i) == '&') {
                        signEnd = i;
                        break;
                    }
                }
            }
            if (signStart != -1) {
                if (signEnd != -1) {
                    sb.delete(signStart, signEnd);
                } else {
                    sb.delete(signStart, path.length());
                }
            }
            path = sb.toString();
            sb.append("&sign=").append(Md5Utils.stringMd5(path + sign));
            if (uri.getPort() > 0) {
                sb.insert(0, ":" + uri.getPort());
            }
            if (uri.getHost() != null) {
                sb.insert(0, uri.getHost());
            }
            if (uri.getScheme() != null) {
                sb.insert(0, uri.getScheme() + "://");
            }
            ret = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        errorTypes.recycle();
    }
}
