// Stand-in for ShareSDK's entry class (cn.sharesdk.framework.ShareSDK), which no registry serves:
// it hands out one Platform object per platform name.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<String, Platform>();
    private static boolean initialized;

    public static synchronized void initSDK(Context context) {
        if (!initialized) {
            for (Platform platform : new Platform[]{new Wechat(), new WechatMoments(), new QQ(), new QZone(),
                    new TencentWeibo(), new SinaWeibo()}) {
                platforms.put(platform.getName(), platform);
            }
            initialized = true;
        }
    }

    public static synchronized Platform getPlatform(Context context, String name) {
        initSDK(context);
        return platforms.get(name);
    }
}
