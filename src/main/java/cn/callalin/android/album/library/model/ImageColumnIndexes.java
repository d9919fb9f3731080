/*
 * Cursor column positions that queryImages resolves once per query and reuses for each row.
 */
package cn.callalin.android.album.library.model;

public class ImageColumnIndexes {
    public int idIndex;
    public int dataIndex;
    public int widthIndex;
    public int heightIndex;
    public int orientationIndex;
    public int sizeIndex;
}
