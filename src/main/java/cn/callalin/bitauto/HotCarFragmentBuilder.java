package cn.callalin.bitauto;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Builds a HotCarFragment with the collected arguments, returned as its BrandListFragment base
 * type.
 */
public class HotCarFragmentBuilder extends FragmentBuilder<HotCarFragmentBuilder, BrandListFragment> {
    public BrandListFragment build() {
        HotCarFragment fragment = new HotCarFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
