/*
 * Uploads the trimmed username and telephone to the profile save endpoint, plus min and max when a
 * price range is checked. No callback is given, so the outcome is not reported back.
 */
package cn.callalin.bitauto;

import java.util.ArrayList;
import java.util.List;

import cn.callalin.android.wuhan.api.ApiPostTask;
import cn.callalin.android.wuhan.api.ApiSimpleCallback;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class SaveProfileRunnable implements Runnable {
    final WriteInfoActivity activity;

    SaveProfileRunnable(WriteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApiPostTask apiTask = new ApiPostTask("api/open/bitauto/user-profile/save.htm", AppSettings.token);
        apiTask.setDebug(true);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("username", activity.usernameInput.getText().toString().trim()));
        params.add(new BasicNameValuePair("telephone", activity.telephoneInput.getText().toString().trim()));
        // The same dash rule applies as in the recommendation request: "10-15" sends min 10 and
        // max 15. With no price range checked, only the name and phone are sent.
        if (activity.priceRangeList.getValue() != null) {
            String[] priceRange = activity.priceRangeList.getValue().split("-");
            params.add(new BasicNameValuePair("min", priceRange[0]));
            params.add(new BasicNameValuePair("max", priceRange[1]));
        }
        apiTask.executeAsync((ApiSimpleCallback) null, params);
    }
}
