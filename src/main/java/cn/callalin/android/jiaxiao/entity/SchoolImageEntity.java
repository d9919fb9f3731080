/*
 * Adds an int jiaxiaoId to ImageEntity and pins the serialization version identifier for this
 * class.
 */
package cn.callalin.android.jiaxiao.entity;

public class SchoolImageEntity extends ImageEntity {

    private static final long serialVersionUID = 493141968455575792L;

    private int jiaxiaoId;

    public int getJiaxiaoId() {
        return jiaxiaoId;
    }

    public void setJiaxiaoId(int jiaxiaoId) {
        this.jiaxiaoId = jiaxiaoId;
    }
}
