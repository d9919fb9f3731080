// Stand-in for ShareSDK's TencentWeibo platform (cn.sharesdk.tencent.weibo), which no registry serves; see cn.sharesdk.framework.Platform.
package cn.sharesdk.tencent.weibo;

import cn.sharesdk.framework.Platform;

public class TencentWeibo extends Platform {
    public static final String NAME = "TencentWeibo";

    public static class ShareParams extends Platform.ShareParams {
    }

    @Override
    public String getName() {
        return NAME;
    }
}
