package cn.callalin.android.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>Configure the XML layout used when rendering this class within an activity or fragment.</p>
 * <p/>
 * <p>Either the id of the layout or the name of the layout is given; when neither is given,
 * the class's simple name in snake case is used as the layout name.</p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
	/**
	 * Layout id, as an integer
	 */
	int value() default 0;

	/**
	 * Layout resource name, used only when value() is not positive.
	 */
	String resName() default "";
}
