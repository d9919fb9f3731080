package cn.callalin.bitauto;

import android.view.View;

import cn.callalin.bitauto.util.PriceFormatter;

class RetryClickListener2 implements View.OnClickListener {
    final CutPriceFragment _fragment;

    @Override
    public void onClick(View view) {
        PriceFormatter.showFirstOnly(_fragment.loadingLayout, _fragment.networkErrorLayout, _fragment.noDataLayout);
        _fragment.loadFirstPage();
    }

    RetryClickListener2(CutPriceFragment root) {
        _fragment = root;
    }
}
