/*
 * Empty holder type with no fields and no behaviour.
 */
package cn.callalin.android.community.adapter;

class EmptySystemMessageHolder {}
