/*
 * Enum of two constants, MyReply and ReplyMe, with no fields or methods.
 */
package cn.callalin.android.community.api.data;

public enum ReplyMessageType {

    MyReply, ReplyMe,;

}
