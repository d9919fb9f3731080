/*
 * ClickableSpan that keeps one URL and, on click, either opens TopicActivity for a topic page URL
 * or falls back to StringUtils.openUrl.
 */
package cn.callalin.android.community.util;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.callalin.android.community.activity.TopicActivity;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

final class TopicLinkSpan extends ClickableSpan {

    final String url;

    TopicLinkSpan(String url1) {
        this.url = url1;
    }

    @Override
    public void onClick(View view) {
        // Only URLs starting with the exact topic page prefix are parsed; a missing or empty id
        // query parameter, or one that Long.parseLong rejects, falls through to opening the URL as
        // a plain link.
        if (url.startsWith("http://forum.example/web/topic.htm")) {
            Uri uri = Uri.parse(url);
            String value = uri.getQueryParameter("id");
            if (StringUtils.isNotEmpty(value)) {
                try {
                    Long topicId = Long.parseLong(value);
                    Intent intent = new Intent(AppConfig.currentActivity, TopicActivity.class);
                    intent.putExtra("topicId", topicId);
                    // Returning here skips the openUrl fallback; 112521 is the request code handed
                    // to startActivityForResult.
                    AppConfig.currentActivity.startActivityForResult(intent, 112521);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        StringUtils.openUrl(AppConfig.currentActivity, url);
    }
}
