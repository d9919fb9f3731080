/*
 * Runnable, created and posted with AppConfig.post by CommunityUtils.getErrorMessage, that shows
 * an error bar for an ApiException through CommunityUtils.showErrorView.
 */
package cn.callalin.android.community.util;

import cn.callalin.android.community.api.exception.ApiException;

final class ApiErrorTask implements Runnable {

    final ApiException exception;

    final boolean fromDraft;

    ApiErrorTask(ApiException exception1, boolean fromDraft1) {
        this.exception = exception1;
        this.fromDraft = fromDraft1;
    }

    @Override
    public void run() {
        int code = exception.getErrorCode();
        String message = exception.getMessage();
        // Codes other than -20001 and -30001 match no case, so no bar appears for them.
        switch (code) {
            case -20001:
                CommunityUtils.showErrorView(message, null);
                break;
            case -30001: {
                // Only with fromDraft set does the bar get extra text and a listener that opens
                // MessageActivity; otherwise it just shows the message.
                if (fromDraft) {
                    CommunityUtils.showErrorView(message + ".\n请进入草稿箱修改后再发送！", new OpenMessageClickListener(this));
                } else {
                    CommunityUtils.showErrorView(message, null);
                }
                break;
            }
        }
    }
}
