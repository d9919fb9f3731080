package cn.callalin.android.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
* Saves the field into the instance state Bundle under the field's name and
* restores it from there.
* <p/>
* {@link java.lang.String String}, {@link java.lang.Boolean Boolean},
* {@link android.os.Parcelable Parcelable} and {@link java.io.Serializable Serializable}
* values are saved.
*/
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InstanceState {
}
