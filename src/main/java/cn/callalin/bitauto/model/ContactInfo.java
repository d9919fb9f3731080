/*
 * Holds one contact keyed by a code fixed at construction, with name, phone and email set
 * afterwards.
 */
package cn.callalin.bitauto.model;

public class ContactInfo {

    private String code;
    private String name;
    private String phone;
    private String email;
    /**
     * No setter or constructor argument assigns enabled, so isEnabled returns false for every
     * instance built through this class.
     */
    private boolean enabled;

    public ContactInfo(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }


    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getPhone() {
        return phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }
}
