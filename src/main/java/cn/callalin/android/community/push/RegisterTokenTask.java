/*
 * Sends one push token to the server and sets the CommunityPrefs flag for the access-token key
 * only when registerToken returns true.
 */
package cn.callalin.android.community.push;

import cn.callalin.android.community.util.CommunityPrefs;

final class RegisterTokenTask implements Runnable {

    final String token;
    final String userId;

    RegisterTokenTask(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    @Override
    public void run() {
        try {
            if (CallalinPushReceiver.pushApi.registerToken(token)) {
                CommunityPrefs.setFlag(userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
