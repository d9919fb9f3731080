/*
 * Registers a chat token with the server for the signed-in account, posting it as the token
 * parameter.
 */
package cn.callalin.android.community.api;

import cn.callalin.android.community.api.data.ApiResponse;
import cn.callalin.android.share.auth.AccountManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MessageRegisterApi extends BaseApi {
    public boolean registerToken(String chatToken) {
        try {
            // With no current account the request is skipped and false is returned. Any exception,
            // including one from the account lookup, also ends in false.
            if (AccountManager.getInstance().getCurrentAccount() == null) {
                return false;
            }

            List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
            nameValuePairList.add(new BasicNameValuePair("token", chatToken));

            ApiResponse apiResponse = executePost("/api/open/message-user-mapping/reg.htm", nameValuePairList);
            return apiResponse.isSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
