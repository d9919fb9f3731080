/*
 * Integer error-type constants; only NETWORK_ERROR is positive, the other two negative.
 */
package com.miravex.choosecar.lib.base;

public class ErrorCode {
    public final static int NETWORK_ERROR = 1000;
    public final static int JSON_ERROR = -2000;
    public final static int UI_ERROR = -3000;
}
