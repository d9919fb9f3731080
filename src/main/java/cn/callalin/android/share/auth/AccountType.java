package cn.callalin.android.share.auth;

/**
 * Where an account comes from: the app's own phone account (Callalin) or a third-party platform.
 * value is the thirdParty name the account server knows it by.
 */
public enum AccountType {
    Callalin("callalin"),
    Sina("sina"),
    QZone("qq"),
    QQWeibo("tencent_weibo"),
    QQFriend("qq_friend"),
    WeiXin("weixin"),
    WeiXinFriend("weixin_moments");

    public final String value;

    AccountType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Reads back what saveAccount stored (the constant's name); null when nothing matches.
     */
    public static AccountType from(String name) {
        for (AccountType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
