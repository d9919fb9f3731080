/*
 * Two directions, Newer and Older, held by FetchCursor.
 */
package cn.callalin.android.community.api.fetch;

public enum FetchMoreDirection {
    Newer, Older,;
}
