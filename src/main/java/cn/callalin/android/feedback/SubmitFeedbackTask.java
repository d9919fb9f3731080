/*
 * Run through AppConfig.execute from the submit button, it sends the text from an
 * EditFeedbackActivity as a new feedback entry. It reads the form fields, writes them into the
 * activity's shared params map and posts that map. It then reports through the activity's handler:
 * message 10 to dismiss the progress dialog, followed by 0 on success or 1 on any failure.
 */
package cn.callalin.android.feedback;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.StringUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitFeedbackTask implements Runnable {
    final EditFeedbackActivity activity;

    SubmitFeedbackTask(EditFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String feedback = activity.feedbackContent.getText().toString();
        final String contact = activity.userInfo.getText().toString();
        try {
            StringBuilder url = new StringBuilder("https://feedback.app.example/api/open/feedback/save.htm");

            // category is added only when the config is enabled, which matches whether the
            // category row is shown on screen.
            if (FeedbackConfig.getInstance().isEnabled()) {
                activity.params.put("category", activity.category);         // 问题分类
            }
            activity.params.put("dataId", "0");                             // 问题所属ID
            activity.params.put("content", feedback);                       // 反馈详情
            activity.params.put("contact", contact);                        // 联系方式或备注
            activity.params.put("otherInfo", StringUtils.isNotEmpty(activity.otherInfo) ? activity.otherInfo : "");

            AppInfoParams.appendParams(url, "4.3", null, true, null);

            String content = HttpClient.post(url.toString(), activity.params);

            // Sent before parsing, so the dialog closes even if the body turns out to be invalid.
            activity.handler.obtainMessage(10).sendToTarget();
            JSONObject response = new JSONObject(content);
            if (response.getBoolean("success")) {
                activity.handler.obtainMessage(0).sendToTarget();
                return;
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.handler.obtainMessage(10).sendToTarget();
        activity.handler.obtainMessage(1).sendToTarget();
    }
}
