package cn.callalin.android.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
* Bind this field to an extra. A primitive field is left unchanged
* when the extra is missing.
*/
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Extra {
	/**
	 * Name of the extra to bind. Defaults to the field's name.
	 * <p/>
	 * <strong>Note:</strong> Default naming will not work in some
	 * obfuscators such as Proguard.
	 */
	String value() default "";
}
