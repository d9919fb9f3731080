/*
 * Runtime retention lets Injector find this marker through getAnnotations; invokeAfterViews calls
 * each marked method reflectively with no arguments.
 */
package cn.callalin.android.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterViews {
}
