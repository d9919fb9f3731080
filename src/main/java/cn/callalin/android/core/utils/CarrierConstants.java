package cn.callalin.android.core.utils;

import android.net.Uri;

/**
 * A small container class to hold ContentProvider details for APN information.
 */
public class CarrierConstants {
    public static final Uri CARRIERS_URI = Uri.parse("content://telephony/carriers");
}
