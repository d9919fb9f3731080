package cn.callalin.android.wuhan.util;

import java.lang.reflect.Method;

/**
 * Copies bean properties from one object to another through their public getters and setters.
 */
public class BeanUtil {
    /**
     * Every getX/isX of the source with a matching one-argument setX on the target is copied; with
     * ignoreNull set, null values leave the target's property as it was.
     */
    public static void copyProperties(Object source, Object target, boolean ignoreNull) {
        for (Method getter : source.getClass().getMethods()) {
            String name = getter.getName();
            String property;
            if (name.startsWith("get") && name.length() > 3 && !name.equals("getClass")) {
                property = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2) {
                property = name.substring(2);
            } else {
                continue;
            }
            if (getter.getParameterTypes().length != 0) {
                continue;
            }
            try {
                Method setter = target.getClass().getMethod("set" + property, getter.getReturnType());
                Object value = getter.invoke(source);
                if (value == null && ignoreNull) {
                    continue;
                }
                setter.invoke(target, value);
            } catch (NoSuchMethodException e) {
                // no matching setter: the property is skipped
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
