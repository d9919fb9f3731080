/*
 * Holds one contact entry for a jiaxiao, keyed by jiaxiaoContactId and linked by jiaxiaoId, with
 * plain getters and setters that neither validate nor transform values.
 */
package cn.callalin.android.jiaxiao.entity;

import cn.callalin.android.core.db.IdEntity;

public class ContactEntity extends IdEntity {

    private long jiaxiaoContactId;
    private long jiaxiaoId;
    /**
     * type is a bare int with no value-to-meaning mapping here, and contact is free text, so
     * nothing ties the format of contact to type.
     */
    private int type;
    private String contact;
    private String contactUser;
    private String description;

    public String getContact() {
        return contact;
    }

    public String getContactUser() {
        return contactUser;
    }

    public String getDescription() {
        return description;
    }

    public long getJiaxiaoContactId() {
        return jiaxiaoContactId;
    }

    public long getJiaxiaoId() {
        return jiaxiaoId;
    }

    public int getType() {
        return type;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactUser(String contactUser) {
        this.contactUser = contactUser;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setJiaxiaoContactId(long jiaxiaoContactId) {
        this.jiaxiaoContactId = jiaxiaoContactId;
    }

    public void setJiaxiaoId(long jiaxiaoId) {
        this.jiaxiaoId = jiaxiaoId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
