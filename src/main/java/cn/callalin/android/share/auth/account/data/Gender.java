package cn.callalin.android.share.auth.account.data;

/**
 * The gender values the account server stores.
 */
public enum Gender {
    Male("Male"),
    Female("Female");

    private final String genderValue;

    Gender(String genderValue) {
        this.genderValue = genderValue;
    }

    public String getGenderValue() {
        return genderValue;
    }
}
