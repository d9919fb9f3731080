/*
 * Enumerates where the last progress was made, each mapped to a lowercase string returned by
 * getType.
 */
package cn.callalin.android.synchronization.type;

/**
 * 上次做过的进度
 */
public enum LastIndexType {
    CHAPTER("chapter"), SEQUENCE("sequence"), QIANG_HUA("qianghua");

    private String type;

    LastIndexType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
