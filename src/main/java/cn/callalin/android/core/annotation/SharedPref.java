/*
 * Marks a SharedPreferences field; Injector.injectExtras opens the file named after the target
 * class plus value() or the field name, using mode.
 */
package cn.callalin.android.core.annotation;

import android.content.Context;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SharedPref {
    String value() default "";

    int mode() default Context.MODE_PRIVATE;
}
