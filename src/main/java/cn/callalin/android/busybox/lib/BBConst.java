package cn.callalin.android.busybox.lib;

/**
 * Module types sent by the box server, and the badge kinds of modules and items (stored by their
 * ordinal).
 */
public class BBConst {

    public enum AdType {
        AD_CIRCLE(1),
        AD_RECT(2),
        AD(3);

        private final int type;

        AdType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum BadgeType {
        NO,
        VALUE,
        POINT
    }
}
