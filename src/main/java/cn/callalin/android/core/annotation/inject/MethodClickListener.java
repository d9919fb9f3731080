/*
 * OnClickListener that Injector.bindClicks attaches to each view of a Click method. On a click it
 * invokes that method on the injector's target, passing the clicked view only when takesView is
 * set, and wraps any failure in RuntimeException.
 */
package cn.callalin.android.core.annotation.inject;

import android.view.View;

import java.lang.reflect.Method;

class MethodClickListener implements View.OnClickListener {
    final Injector injector;
    final boolean takesView;
    final Method method;

    MethodClickListener(Injector injector, boolean takesView, Method method) {
        this.injector = injector;
        this.takesView = takesView;
        this.method = method;
    }


    @Override
    public void onClick(View v) {
        try {
            if (takesView) {
                method.invoke(injector.target, v);
            } else {
                method.invoke(injector.target);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
