/*
 * Deferred task that, once the given view exists and the fragment's child fragment manager can
 * begin a transaction, passes the serialized "brand" argument to setBrand when the "fragmentType"
 * argument equals 1.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.view.View;

import cn.callalin.bitauto.data.BrandEntity;

class BrandArgRunnable implements Runnable {
    final RightFragment fragment;
    final View view;
    BrandArgRunnable(RightFragment rightFragment, View decorView) {
        fragment = rightFragment;
        view = decorView;
    }

    @Override
    public void run() {
        if (view != null && fragment.getChildFragmentManager() != null && fragment.getChildFragmentManager().beginTransaction() != null) {
            Bundle bundleExtra = fragment.getArguments();
            // A missing "fragmentType" reads as 0, so the brand is applied only for an explicit 1.
            if (bundleExtra.getInt("fragmentType", 0) == 1) {
                fragment.setBrand((BrandEntity)bundleExtra.getSerializable("brand"));
            }
        }
    }
}
