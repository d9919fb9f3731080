/*
 * Gathers the fields for publishing a topic: board id, topic id, title, content, a topic type id
 * and an int topic type, an add flag, and images held in one string. Accessors read and write the
 * fields directly, with no validation and no defaults beyond Java's zero, false and null.
 */
package cn.callalin.android.community.api.data;

public class PublishTopicData {

    private long boardId;

    private long topicId;

    private String title;

    private String content;

    private long topicTypeId;

    private boolean add;

    private int topicType;

    /**
     * Held as one String rather than a collection, so any splitting or joining of images is left
     * to callers.
     */
    private String imageList;

    public long getBoardId() {
        return boardId;
    }

    public String getContent() {
        return content;
    }

    public String getImageList() {
        return imageList;
    }

    public String getTitle() {
        return title;
    }

    public long getTopicId() {
        return topicId;
    }

    public int getTopicType() {
        return topicType;
    }

    public long getTopicTypeId() {
        return topicTypeId;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public void setBoardId(long boardId) {
        this.boardId = boardId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public void setTopicTypeId(long topicTypeId) {
        this.topicTypeId = topicTypeId;
    }
}
