/*
 * Background thread that posts a question error report as a form. It adds app parameters to the
 * endpoint URL and signs it through the report activity. It sends the question id, chapter label,
 * error type, the user's text and contact, province and city. Every path shows a toast for the
 * outcome and dismisses the progress dialog.
 */
package com.zenranix.jiakao.android;

import android.app.ProgressDialog;
import android.util.Log;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class ErrorReportThread
		extends Thread {
	final ReportCorrigendum reportCorrigendum;
	final String content;
	final String contact;
	final ProgressDialog progressDialog;

	ErrorReportThread(ReportCorrigendum reportCorrigendum, String content, String contact, ProgressDialog progressDialog) {
		this.reportCorrigendum = reportCorrigendum;
		this.content = content;
		this.contact = contact;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		StringBuilder urlBuilder = new StringBuilder("http://api.service.example/api/question/error/post");
		AppInfoParams.appendParams(urlBuilder, "4.3", null, true, null);
		String signedUrl = this.reportCorrigendum.buildSignedUrl(urlBuilder.toString(), "sign.service.example");
		ArrayList params = new ArrayList();
		params.add(new BasicNameValuePair("questionId", String.valueOf(this.reportCorrigendum.questionId)));
		params.add(new BasicNameValuePair("chapter", this.reportCorrigendum.questionLabel));
		params.add(new BasicNameValuePair("errorType", "错题"));
		params.add(new BasicNameValuePair("content", this.content));
		params.add(new BasicNameValuePair("contact", this.contact));
		params.add(new BasicNameValuePair("province", this.reportCorrigendum.province));
		params.add(new BasicNameValuePair("city", this.reportCorrigendum.city));
		try {
			String response = HttpUtils.postForm(signedUrl, params);
			// Success needs a JSON body whose result field is true; a false or absent field gives
			// the failure toast.
			if (new JSONObject(response).optBoolean("result")) {
				StringUtils.showToast("提交成功！");
				this.progressDialog.dismiss();
			} else {
				StringUtils.showToast("提交失败，请稍候再试！");
				this.progressDialog.dismiss();
			}
			Log.i("info", response);
			return;
		} catch (Exception exception) {
			StringUtils.showToast("提交失败，请稍候再试！");
			this.progressDialog.dismiss();
			Log.i("info", "error:" + exception.getMessage());
			exception.printStackTrace();
		}
	}
}
