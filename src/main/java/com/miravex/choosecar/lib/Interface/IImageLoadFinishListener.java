/*
 * Callback with one method, OnLoadFinish, which receives an image URL string.
 */
package com.miravex.choosecar.lib.Interface;

public interface IImageLoadFinishListener
{
    public abstract void OnLoadFinish(String imgUrl);
}
