package cn.callalin.android.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Field is set to the found view; a resolved id with no view throws a NullPointerException.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewById {

    /**
     * Id of the view. When not set, resName() is used, and else the id named
     * after the field name in snake case.
     */
    int value() default 0;

    /**
     * Name of the view's id, used when value() is not set.
     */
    String resName() default "";
}
