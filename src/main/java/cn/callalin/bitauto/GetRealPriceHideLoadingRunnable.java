/*
 * When run, passes its owner to GetRealPriceActivity_.callSuperHideLoading; it holds no other
 * state.
 */
package cn.callalin.bitauto;

class GetRealPriceHideLoadingRunnable implements Runnable {
    final GetRealPriceActivity_ owner;
    GetRealPriceHideLoadingRunnable(GetRealPriceActivity_ owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        GetRealPriceActivity_.callSuperHideLoading(owner);
    }
}
