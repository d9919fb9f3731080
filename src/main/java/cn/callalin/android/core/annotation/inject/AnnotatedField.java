package cn.callalin.android.core.annotation.inject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * A field together with the injection annotation found on it.
 */
class AnnotatedField<T extends Annotation> {
    private final Field field;
    private final T annotation;

    AnnotatedField(Field field, T annotation) {
        this.field = field;
        this.annotation = annotation;
    }

    Field field() {
        return field;
    }

    T annotation() {
        return annotation;
    }
}
