/*
 * Shows the brand index on its own screen. onCreate sets the layout, initializes the image loader,
 * then places a BrandIndexFragmentImpl in the layout_main container.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.callalin.bitauto.base.BaseTitleBarActivity;

public class BrandListActivity extends BaseTitleBarActivity
{

    public BrandListActivity()
    {
    }

    @Override
    public String getStatName()
    {
        return "\u8F66\u578B\u5E93\u9996\u9875";
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(LayoutResources.bitauto_activity_brand);
        ImageLoaderHelper.init(this);
        FragmentTransaction fragmenttransaction = getSupportFragmentManager().beginTransaction();
        BrandIndexFragmentImpl brandindexfragmentimpl = new BrandIndexFragmentImpl();
        // replace removes any fragment already in the container, and commit schedules the change
        // instead of running it immediately.
        fragmenttransaction.replace(ViewIdRes.layout_main, brandindexfragmentimpl).commit();
    }
}
