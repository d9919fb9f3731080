/*
 * Background task that runs the fragment's base loadGroupedSerials and passes any Throwable it
 * throws to the default uncaught exception handler on the current thread.
 */
package cn.callalin.bitauto;

import org.androidannotations.api.BackgroundExecutor;

class FragmentLoadTask extends BackgroundExecutor.Task {
    final BrandListFragmentInjected fragment;
    FragmentLoadTask(BrandListFragmentInjected fragment, String s, int i, String s1) {
        super(s, i, s1);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        try {
            fragment.callSuperLoadGroupedSerials();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
