package com.miravex.choosecar.lib;

/**
 * Holds only one array ID. Its type byte differs from the other classes, so the packing applies
 * per resource type.
 */
public final class R$array {
    /**
     * 2131099649 is 0x7F060001: type 0x06, entry 1. Code that loads it must use the array accessor
     * that matches the array's declared kind.
     */
    public static final int fast_reply = 2131099649;
}
