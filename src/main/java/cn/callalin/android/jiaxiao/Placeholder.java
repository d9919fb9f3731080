package cn.callalin.android.jiaxiao;

/**
 * 资源占位类。
 */
public final class Placeholder {
}
