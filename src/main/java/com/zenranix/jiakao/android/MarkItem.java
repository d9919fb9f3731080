/*
 * Mark entry: title for list rows, and imagePath loaded as an asset thumbnail.
 */
package com.zenranix.jiakao.android;

public class MarkItem {

    public String title;
    public String imagePath;
    public String path;

}
