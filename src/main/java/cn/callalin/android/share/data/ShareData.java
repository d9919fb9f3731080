/*
 * Mutable bean for shareable content: title, subtitle, description, URL, image URL, id and tags.
 * Fields are protected, so subclasses and classes in this package can set them directly.
 */
package cn.callalin.android.share.data;

public class ShareData {
    protected String description;
    /**
     * id has a setter but no getter here, so it can be read only by subclasses or classes in this
     * package.
     */
    protected String id;
    protected String imageUrl;
    protected String subtitle;
    protected String[] tags;
    protected String title;
    protected String url;

    public String getTitle() {
        return this.title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getUrl() {
        return this.url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return this.description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * tags has no setter, so it stays null unless a subclass or a class in this package assigns
     * it. The array itself is returned, so a caller's changes are seen by this object.
     */
    public String[] getTags() {
        return this.tags;
    }
}
