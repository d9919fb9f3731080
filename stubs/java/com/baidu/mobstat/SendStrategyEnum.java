// Stand-in for the Baidu statistics SDK (not served by any registry): when the statistics are sent.
package com.baidu.mobstat;

public enum SendStrategyEnum {
    APP_START
}
