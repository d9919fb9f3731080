package cn.callalin.android.core.annotation.inject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * A method together with the injection annotation found on it.
 */
class AnnotatedMethod<T extends Annotation> {
    private final Method method;
    private final T annotation;

    AnnotatedMethod(Method method, T annotation) {
        this.method = method;
        this.annotation = annotation;
    }

    Method method() {
        return method;
    }

    T annotation() {
        return annotation;
    }
}
