/*
 * Static helpers for the community screens, most acting on AppConfig.currentActivity.
 * getErrorMessage turns an exception into display text and, for ApiException, posts an
 * ApiErrorTask that may call showErrorView to place an error bar under the action bar. linkifyText
 * marks URLs with TopicLinkSpan and LinkIconSpan, and the keyboard helpers post ShowKeyboardTask
 * or HideKeyboardTask 10 ms later, so they act on whatever view has focus at that time.
 */
package cn.callalin.android.community.util;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.callalin.android.community.CommunityDimens;
import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.api.exception.ApiException;
import cn.callalin.android.community.api.exception.HttpException;
import cn.callalin.android.community.api.exception.InternalException;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.share.auth.account.activity.ActivitySelectLogin;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 社区公用工具类
 */
public class CommunityUtils {

    /**
     * Checks ApiException, then InternalException, then HttpException; any other exception, a
     * plain FallbackException included, gives an empty string. The runInDraftBox flag only changes
     * what the posted task shows for code -30001.
     */
    public static String getErrorMessage(Exception e, boolean runInDraftBox) {
        String message = "";
        if (e instanceof ApiException) {
            ApiException apie = (ApiException) e;
            AppConfig.post(new ApiErrorTask(apie, runInDraftBox));
            message = apie.getMessage();
        } else if (e instanceof InternalException) {
            message = "内部出现错误";
        } else if (e instanceof HttpException) {
            message = "网络出现故障";
        }
        return message;
    }

    public static String identity(String string) {
        return string;
    }

    /**
     * A null date becomes now, so the text is what StringUtils.formatRelativeTime gives for a gap
     * of about zero.
     */
    public static String formatRelativeTime(Date date) {
        if (date == null)
            date = new Date();

        return StringUtils.formatRelativeTime(date.getTime(), System.currentTimeMillis());
    }

    public static void showErrorView(String message, View.OnClickListener onClickListener) {
        Activity activity = AppConfig.currentActivity;

        View view = View.inflate(AppConfig.getApplication(), LayoutRes.error_info_view, null);
        // The bar hides itself on any click before the given listener runs; with no listener the
        // arrow is hidden, since a click would only dismiss the bar.
        view.setOnClickListener(new HideOnClickListener(onClickListener));
        if (onClickListener == null) {
            view.findViewById(ViewIds.error_arrow).setVisibility(View.GONE);
        }

        TextView textView = (TextView) view.findViewById(ViewIds.text_error);
        textView.setText(message);

        // Skipped when there is no live activity, though the view was already inflated. Otherwise
        // it is added 35 dp tall with a top margin equal to the action bar height, so it sits just
        // below that bar on top of existing content.
        if (activity != null && !activity.isFinishing()) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, StringUtils.dipToPx(35));
            int actionBarHeight = activity.getResources().getDimensionPixelSize(CommunityDimens.action_bar_height);
            params.topMargin = actionBarHeight;
            activity.addContentView(view, params);
        }

    }

    /**
     * 检查登陆, 未登陆时打开登陆页面
     * @return -true用户登陆，false用户没登陆
     */
    public static boolean checkLoggedIn() {
        // When no account is present this starts ActivitySelectLogin from
        // AppConfig.currentActivity before returning false, so callers need not open the login
        // screen themselves.
        if(AccountManager.getInstance().getCurrentAccount() != null) {

            return true;
        } else {
            Intent intent = new Intent(AppConfig.currentActivity, ActivitySelectLogin.class);
            AppConfig.currentActivity.startActivity(intent);

            return false;
        }
    }

    /**
     * 为文本中的网址加上点击事件和链接图标
     */
    public static SpannableString linkifyText(String content) {
        SpannableString spannableString;
        // Null or empty content gives an empty SpannableString rather than null.
        if (!StringUtils.isEmpty(content)) {
            // Only http and https URLs match. "&amp;" inside the brackets adds the literal
            // characters & a m p ; to the class. The pattern is compiled on every call.
            Pattern pattern = Pattern.compile("(http|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?");
            Matcher matcher = pattern.matcher(content);
            spannableString = new SpannableString(content);
            // LinkIconSpan, a DynamicDrawableSpan, draws its icon in place of the matched
            // characters, so each URL shows as the icon while TopicLinkSpan makes the same range
            // clickable. The final character class holds no period or comma, so a URL that ends a
            // sentence does not take the trailing period.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                String linkUrl = matcher.group();
                spannableString.setSpan(new TopicLinkSpan(linkUrl), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new LinkIconSpan(1), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            spannableString = new SpannableString("");
        }
        return spannableString;
    }

    /**
     * 10ms后显示键盘
     */
    public static void showKeyboardDelayed() {
        AppConfig.postDelayed(new ShowKeyboardTask(), 10L);
    }

    /**
     * 10ms后隐藏键盘
     */
    public static void hideKeyboardDelayed() {
        AppConfig.postDelayed(new HideKeyboardTask(), 10L);
    }


    /**
     * Takes the item now at index out of the list on the UI thread, where the adapter reads it.
     */
    public static void removeOnUiThread(final List<?> items, int index) {
        // The item is read now but removed later with remove(Object), which drops the first
        // element equal to it, so shifts in the list before the post runs do not remove the wrong
        // entry.
        final Object item = items.get(index);
        AppConfig.post(new Runnable() {
            @Override
            public void run() {
                items.remove(item);
            }
        });
    }
}
