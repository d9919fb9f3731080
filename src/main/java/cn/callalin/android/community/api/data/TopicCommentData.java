/*
 * Bundles a topic id, text content and images held as one string. All three are plain fields with
 * no checks, defaulting to 0 and null.
 */
package cn.callalin.android.community.api.data;

public class TopicCommentData {

    private long topicId;

    private String content;

    private String imageList;

    public String getContent() {
        return content;
    }

    public String getImageList() {
        return imageList;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }
}
