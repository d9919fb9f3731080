/*
 * Holder for a name and an integer size. The fields are package-private, so only code in this
 * package sets them.
 */
package cn.callalin.android.core.utils;

public class NamedValue {
    String name;
    int size;

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }
}
