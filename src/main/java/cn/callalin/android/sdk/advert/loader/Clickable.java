/*
 * Lets BannerView.clickCurrentItem trigger a page's click; AdItemView implements it.
 */
package cn.callalin.android.sdk.advert.loader;

public interface Clickable {

    void click();
}
