/*
 * Opens the dial screen for one price-cut result. CutPriceAdapter attaches it only when the dial
 * area is shown.
 */
package cn.callalin.bitauto.adapter;

import android.content.Intent;
import android.view.View;

import cn.callalin.bitauto.GetRealPriceDialActivity_;
import cn.callalin.bitauto.data.CutPriceResultEntity;

class CutPriceDialClickListener implements View.OnClickListener {

    final CutPriceAdapter owner;
    final CutPriceResultEntity cutPriceResult;

    CutPriceDialClickListener(CutPriceAdapter owner, CutPriceResultEntity cutPriceResult) {
        this.owner = owner;
        this.cutPriceResult = cutPriceResult;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getContext(), GetRealPriceDialActivity_.class);
        // Uses the same extra key as CutPriceDetailClickListener, so both target screens get the
        // result under one name.
        intent.putExtra("cutPriceResult", cutPriceResult);
        owner.getContext().startActivity(intent);
    }

}
