/*
 * Moderation actions: toggling the jinghua and zhiding flags on a topic, muting and unmuting a
 * member, and reading a member's mute state. The boolean methods return true whenever the POST
 * returns without throwing and false when it throws; they never read the response's success flag.
 * setTopTopic and getMuteInfo let exceptions propagate.
 */
package cn.callalin.android.community.api;

import cn.callalin.android.community.api.data.ApiResponse;
import cn.callalin.android.community.api.data.JinyanData;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TopicAdminApi extends BaseApi {
    public boolean setEssence(long topicId, boolean isEssence) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("topicId", String.valueOf(topicId)));
        // The same endpoint both sets and clears the flag, chosen by actionType add or del.
        params.add(new BasicNameValuePair("actionType", isEssence ? "add" : "del"));
        try {
            executePost("/api/open/topic/jinghua.htm", params);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void setTopTopic(long topicId, boolean isTop) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("topicId", String.valueOf(topicId)));
        params.add(new BasicNameValuePair("actionType", isTop ? "add" : "del"));

        executePost("/api/open/topic/zhiding.htm", params);
    }

    /**
     * days and isForever are sent as text, so a three-day mute that is not forever posts day=3 and
     * isForever=false.
     */
    public boolean muteMember(String memberId, int days, boolean isForever) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("memberId", memberId));
        params.add(new BasicNameValuePair("day", String.valueOf(days)));
        params.add(new BasicNameValuePair("isForever", String.valueOf(isForever)));
        try {
            executePost("/api/open/member-info/shutup.htm", params);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean unmuteMember(String memberId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("memberId", memberId));

        try {
            executePost("/api/open/member-info/remove-shutup.htm", params);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public JinyanData getMuteInfo(String memberId) {
        // The data object is bound directly to JinyanData with fastjson's getObject.
        ApiResponse apiResponse = executeGet("/api/open/member-info/read-shutup.htm?memberId=" + memberId);
        JinyanData data = apiResponse.getJsonObject().getObject("data", JinyanData.class);
        return data;
    }
}
