package cn.callalin.android.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 注意：
 * 一个事件监听器方法对应多个事件，使用value()方法。
 * 方法如果有参数，必须是一个view，要么就不要有参数。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Click {
    /**
     * Defaults to the id named after the method without its "Clicked" suffix, in snake case.
     * <p>
     * eg: bucketClicked(View) -> id/bucket
     */
    int[] value() default {0};

    /**
     * <ol>
     * <li>One or Many</li>
     * <li>如果已经有id了，就不能在写名称了 </li>
     * </ol>
     */
    String[] resName() default {""};
}
