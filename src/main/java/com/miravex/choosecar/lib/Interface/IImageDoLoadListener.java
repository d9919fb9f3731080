/*
 * Callback with one method, onBegin, which receives a single boolean flag.
 */
package com.miravex.choosecar.lib.Interface;

public interface IImageDoLoadListener
{
    public abstract void onBegin(boolean isBegin);
}
