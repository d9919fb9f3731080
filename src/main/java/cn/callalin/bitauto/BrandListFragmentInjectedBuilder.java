package cn.callalin.bitauto;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Builds a BrandListFragmentInjected with the collected arguments, returned as its
 * BrandListFragment base type.
 */
public class BrandListFragmentInjectedBuilder extends FragmentBuilder<BrandListFragmentInjectedBuilder, BrandListFragment> {
    public BrandListFragment build() {
        BrandListFragmentInjected fragment = new BrandListFragmentInjected();
        fragment.setArguments(args);
        return fragment;
    }
}
