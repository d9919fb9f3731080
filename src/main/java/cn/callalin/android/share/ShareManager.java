/*
 * Drives sharing through ShareSDK. showShareDialog builds a full-screen dialog of channel buttons,
 * and each button calls share with a fixed ShareType. share checks the network, wraps the caller's
 * listener in a ShareActionListener and hands the request to ShareRequest together with an
 * HtmlShareCallback. shareByType initializes the SDK on each call, then routes the type to one
 * per-platform method; that method fills the platform's ShareParams from ShareData and calls
 * Platform.share. Per-share state lives in the listener objects, not in this singleton.
 */
package cn.callalin.android.share;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.core.location.LocationInfo;
import cn.callalin.android.core.utils.AppInfoUtils;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.share.data.ShareData;
import cn.callalin.android.share.data.ShareType;
import cn.callalin.android.share.internal.ShareRequest;
import cn.callalin.android.share.internal.ShareTracker;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.Map;

public class ShareManager {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ShareManager instance;

    private ShareManager() {
    }

    /**
     * synchronized, so concurrent first calls cannot create two instances. Every later call
     * returns the same object.
     */
    public synchronized static ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * Attaches the event id and channel type to the caller's listener, which may be null, so
     * outcomes are tracked before anything is forwarded.
     */
    private PlatformActionListener createListener(final String event,
                                                  final ShareType shareType,
                                                  final PlatformActionListener listener) {
        return new ShareActionListener(this, shareType, event, listener);
    }

    void shareByType(ShareType shareType, final ShareData shareData, final PlatformActionListener listener) {
        // Initializing here means dispatch works even if init was never called. The switch has no
        // default, so a ShareType value without a case does nothing and never calls the listener.
        ShareSDK.initSDK(AppConfig.getApplication());
        switch (shareType) {
            case WeiXin:
                shareToWeixin(shareData, listener);
                break;
            case WeiXinMoment:
                shareToWeixinMoment(shareData, listener);
                break;
            case QQ:
                shareToQQ(shareData, listener);
                break;
            case QQWeiBo:
                shareToTencentWeibo(shareData, listener);
                break;
            case QZone:
                shareToQZone(shareData, listener);
                break;
            case Sina:
                shareToSinaWeibo(shareData, listener);
                break;
        }
    }

    private void shareToWeixin(ShareData shareData, PlatformActionListener listener) {
        // With no WeChat client, the method only shows a toast, and the listener gets no callback
        // at all.
        if (!isWeixinInstalled()) {
            StringUtils.showToast("未安装微信客户端，分享失败！");
        } else {
            Platform platform = ShareSDK.getPlatform(AppConfig.getApplication(), Wechat.NAME);
            Wechat.ShareParams shareParams = new Wechat.ShareParams();
            shareParams.shareType = 4;
            shareParams.imageUrl = shareData.getSubtitle();
            shareParams.title = shareData.getImageUrl();
            shareParams.text = shareData.getDescription();
            shareParams.url = shareData.getUrl();

            // The listener must be set before share so the platform reports this share's outcome
            // to it. It is set even when null.
            platform.setPlatformActionListener(listener);
            platform.share(shareParams);
        }
    }

    /**
     * Does nothing for null or empty tags. Otherwise it detaches the platform's listener, so
     * follow results do not reach the share listener, then follows each tag in order. For example,
     * tags {"a","b"} produce two followFriend calls.
     */
    void followFriends(Platform platform, String[] tags) {
        if (tags != null && tags.length > 0) {
            platform.setPlatformActionListener(null);
            for (String tag : tags) {
                platform.followFriend(tag);
            }
        }
    }

    /**
     * Same install check and listener handling as shareToWeixin, but aimed at the WechatMoments
     * platform.
     */
    private void shareToWeixinMoment(ShareData shareData, PlatformActionListener listener) {
        if (!isWeixinInstalled()) {
            StringUtils.showToast("未安装微信客户端，分享失败！");
        } else {
            Platform platform = ShareSDK.getPlatform(AppConfig.getApplication(), WechatMoments.NAME);
            WechatMoments.ShareParams wechatMomensts = new WechatMoments.ShareParams();
            wechatMomensts.shareType = 4;
            wechatMomensts.text = shareData.getDescription();
            wechatMomensts.title = shareData.getImageUrl();
            wechatMomensts.imageUrl = shareData.getSubtitle();
            wechatMomensts.url = shareData.getUrl();

            platform.setPlatformActionListener(listener);
            platform.share(wechatMomensts);
        }
    }

    /**
     * Counts WeChat as installed when the package manager returns a launch intent for its package.
     * Any exception during the lookup counts as not installed.
     */
    private boolean isWeixinInstalled() {
        boolean installed;
        try {
            Intent launchIntent = AppConfig.getApplication().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (launchIntent != null) {
                installed = true;
            } else {
                installed = false;
            }
        } catch (Exception e) {
            installed = false;
            e.printStackTrace();
        }
        return installed;
    }

    /**
     * Unlike the WeChat paths, QQ and QZone do no client check and go straight to the platform.
     */
    private void shareToQQ(ShareData shareData, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(AppConfig.getApplication(), QQ.NAME);
        QQ.ShareParams qq = new QQ.ShareParams();
        qq.text = shareData.getDescription();
        qq.title = shareData.getImageUrl();
        qq.titleUrl = shareData.getUrl();
        qq.imageUrl = shareData.getSubtitle();

        platform.setPlatformActionListener(listener);
        platform.share(qq);
    }

    private void shareToQZone(ShareData shareData, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(AppConfig.getApplication(), QZone.NAME);
        QZone.ShareParams qzone = new QZone.ShareParams();
        qzone.title = shareData.getImageUrl();
        qzone.titleUrl = shareData.getUrl(); // 标题的超链接
        // site is the app's display name from AppInfoUtils, and siteUrl reuses the shared URL.
        qzone.site = AppInfoUtils.getAppName();
        qzone.siteUrl = shareData.getUrl();
        qzone.text = shareData.getDescription();
        qzone.imageUrl = shareData.getSubtitle();

        platform.setPlatformActionListener(listener);
        platform.share(qzone);
    }

    private void shareToTencentWeibo(ShareData shareData, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(AppConfig.getApplication(), TencentWeibo.NAME);
        TencentWeibo.ShareParams tencent = new TencentWeibo.ShareParams();
        tencent.text = shareData.getDescription();
        tencent.imageUrl = shareData.getTitle();
        // Uses only the cached location, never a fresh fix. With nothing cached, the post goes out
        // without coordinates.
        LocationInfo info = LocationHelper.getCachedLocation();
        if (info != null) {
            // Converts through the value's string form, so a latitude of 39.9042 becomes 39.9042f.
            // parseFloat throws NumberFormatException if that string is not numeric.
            tencent.latitude = Float.parseFloat(String.valueOf(info.getLat()));
            tencent.longitude = Float.parseFloat(String.valueOf(info.getLng()));
        }

        // The platform's listener is set only for a non-null listener. With null, whatever
        // listener the platform already holds stays in place.
        if (listener != null) {
            platform.setPlatformActionListener(new ShareListenerWrapper(this, listener, shareData));
        }
        platform.share(tencent);
    }

    private void shareToSinaWeibo(ShareData shareData, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(AppConfig.getApplication(), SinaWeibo.NAME);
        SinaWeibo.ShareParams sina = new SinaWeibo.ShareParams();
        sina.text = shareData.getDescription();
        sina.imageUrl = shareData.getTitle();
        // Location handling matches the Tencent Weibo path: cached coordinates are attached only
        // when present.
        LocationInfo info = LocationHelper.getCachedLocation();
        if (info != null) {
            sina.latitude = Float.parseFloat(String.valueOf(info.getLat()));
            sina.longitude = Float.parseFloat(String.valueOf(info.getLng()));
        }

        if (listener != null) {
            // The ShareCallbackWrapper forwards to the caller and, after success, follows the
            // accounts in shareData's tags.
            platform.setPlatformActionListener(new ShareCallbackWrapper(this, listener, shareData));
        }
        platform.share(sina);
    }

    /**
     * Initializes ShareSDK with the given Application. shareByType repeats this with AppConfig's
     * application on every dispatch.
     */
    public void init(Application app) {
        ShareSDK.initSDK(app);
    }

    public void share(String id, ShareType type, Map<String, String> params, PlatformActionListener listener) {
        // The channel choice is broadcast and logged before the network check, so it is recorded
        // even when the share goes no further.
        ShareTracker.broadcastResult("intent_html_share_channel", type.getType(), "");
        ShareTracker.logEvent(id, "channel_" + ShareTracker.getChannelName(type));
        if (!StringUtils.isNetworkAvailable()) {
            // With no network, the method returns after the toast, and the caller's listener is
            // never called.
            StringUtils.showToast("当前无网络连接，无法分享哟！");
        } else {
            // Replaces the caller's listener with the tracking wrapper, so HtmlShareCallback gets
            // the wrapped one along with the manager, type and id.
            listener = createListener(id, type, listener);
            StringUtils.showToast("客官不要着急哦，马上就来咯...");
            ShareRequest.requestShare(id, type, params,  new HtmlShareCallback(this, type, listener, id));
        }
    }

    /**
     * Logs a "click" event for id, then builds and shows the channel picker. Each button's
     * listener keeps the same id, params, listener and dialog, so a click shares on that channel
     * and closes the picker.
     */
    public void showShareDialog(String id, Map<String, String> params, PlatformActionListener listener) {

        ShareTracker.logEvent(id, "click");

        // Uses AppConfig.currentActivity as the window context with the StyleRes.dialog theme, so
        // an activity must be current when this runs.
        final Dialog dialog = new Dialog(AppConfig.currentActivity, StyleRes.dialog);
        View content = View.inflate(AppConfig.getApplication(), LayoutRes.weibo_share_dialog, null);
        content.findViewById(ViewIdRes.share_weixin_moment).setOnClickListener(new WeiXinMomentClickListener(this, id, params, listener, dialog));

        // 微信好友
        content.findViewById(ViewIdRes.share_weixin).setOnClickListener(new WeiXinClickListener(this, id, params, listener, dialog));
        // qq好友
        content.findViewById(ViewIdRes.share_qq_friend).setOnClickListener(new QQClickListener(this, id, params, listener, dialog));
        // qq空间
        content.findViewById(ViewIdRes.share_qzone).setOnClickListener(new QZoneClickListener(this, id, params, listener, dialog));
        // 腾讯微薄
        content.findViewById(ViewIdRes.share_qq_weibo).setOnClickListener(new QQWeiboClickListener(this, id, params, listener, dialog));
        // 新浪微薄
        content.findViewById(ViewIdRes.share_sina_weibo).setOnClickListener(new SinaShareClickListener(this, id, params, listener, dialog));
        // 取消
        content.findViewById(ViewIdRes.share_cancel).setOnClickListener(new CancelClickListener(this, id, dialog));

        // The back button can close the dialog, but a tap outside it cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // Full screen width, and height minus the status bar. For example, a 1080x1920 display
        // with a 75 px bar gives 1080x1845.
        ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(
                FileUtils.getDisplayMetrics().widthPixels,
                FileUtils.getDisplayMetrics().heightPixels - StringUtils.getStatusBarHeight());
        dialog.setContentView(content, params1);
        dialog.show();
    }

    /**
     * Refreshes the account through AccountManager's singleton.
     */
    public void initAuth(Application app) {
        AccountManager.getInstance().refreshAccount();
    }
}
