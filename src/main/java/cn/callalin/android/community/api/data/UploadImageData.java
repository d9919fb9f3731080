/*
 * Declares a class with no fields or methods.
 */
package cn.callalin.android.community.api.data;

public class UploadImageData {
}
