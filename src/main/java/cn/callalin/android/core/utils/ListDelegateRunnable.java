/*
 * Deferred call that passes two strings and two lists to JsBridge.showCallDialog when run, so the
 * dialog call can be posted for later execution.
 */
package cn.callalin.android.core.utils;

import java.util.List;

final class ListDelegateRunnable implements Runnable {
    final String first;
    final String second;
    final List firstList;
    final List secondList;

    ListDelegateRunnable(String first, String second, List firstList, List secondList) {
        this.first = first;
        this.second = second;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public void run() {
        JsBridge.showCallDialog(first, second, firstList, secondList);
    }
}
