/*
 * Holds one MediaStore bucket as listAlbums builds it: bucket id and display name, the id and path
 * of its cover image, and how many images with existing files it holds.
 */
package cn.callalin.android.album.library.model;

public class Album {

    private int coverImageId;
    private String name;
    /**
     * As filled by listAlbums, this counts only rows whose file existed.
     */
    private int count;
    private long bucketId;
    private String coverPath;

    public Album() {
    }

    /**
     * Leaves count at 0; set it with setCount once the images are counted.
     */
    public Album(int coverImageId, String name, long bucketId, String coverPath) {
        super();
        this.coverImageId = coverImageId;
        this.name = name;
        this.bucketId = bucketId;
        this.coverPath = coverPath;
    }

    public int getCoverImageId() {
        return coverImageId;
    }

    public void setCoverImageId(int coverImageId) {
        this.coverImageId = coverImageId;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public long getBucketId() {
        return bucketId;
    }
}
