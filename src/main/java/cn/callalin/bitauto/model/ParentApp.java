/*
 * Two plain constants, JKBD and WZCX, with no fields or behaviour attached.
 */
package cn.callalin.bitauto.model;

public enum ParentApp {
    JKBD,
    WZCX
}
