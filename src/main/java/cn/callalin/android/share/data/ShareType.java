package cn.callalin.android.share.data;

/**
 * The platforms a share can go to; getType is the channel name sent to the share server and put in
 * the share broadcasts.
 */
public enum ShareType {
    WeiXin("weixin"),
    WeiXinMoment("weixin_moment"),
    QQ("qq"),
    QQWeiBo("qq_weibo"),
    QZone("qzone"),
    Sina("sina");

    private final String type;

    ShareType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
