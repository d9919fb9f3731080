/*
 * Declares fourteen public int constants with consecutive values, each named after a validation
 * error such as an invalid email or an empty field. As static final primitives they are
 * compile-time constants, so code that uses them compiles in copies of the values.
 */
package com.andreabaccega.a;

public final class b
{
    public static final int error_creditcard_number_not_valid = 2131492991;
    public static final int error_date_not_valid = 2131492992;
    public static final int error_domain_not_valid = 2131492993;
    public static final int error_email_address_not_valid = 2131492994;
    public static final int error_field_must_not_be_empty = 2131492995;
    public static final int error_ip_not_valid = 2131492996;
    public static final int error_notvalid_personfullname = 2131492997;
    public static final int error_notvalid_personname = 2131492998;
    public static final int error_only_numeric_digits_allowed = 2131492999;
    public static final int error_only_numeric_digits_range_allowed = 2131493000;
    public static final int error_only_standard_letters_are_allowed = 2131493001;
    public static final int error_phone_not_valid = 2131493002;
    public static final int error_this_field_cannot_contain_special_character = 2131493003;
    public static final int error_url_not_valid = 2131493004;
}
