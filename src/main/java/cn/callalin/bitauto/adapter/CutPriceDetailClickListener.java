/*
 * Opens the single-car real-price screen for one price-cut result, passing that result as an
 * intent extra.
 */
package cn.callalin.bitauto.adapter;

import android.content.Intent;
import android.view.View;

import cn.callalin.bitauto.GetRealPriceSingleActivity_;
import cn.callalin.bitauto.data.CutPriceResultEntity;

class CutPriceDetailClickListener implements View.OnClickListener {

    final CutPriceAdapter owner;
    final CutPriceResultEntity cutPriceResult;

    CutPriceDetailClickListener(CutPriceAdapter owner, CutPriceResultEntity cutPriceResult) {
        this.owner = owner;
        this.cutPriceResult = cutPriceResult;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getContext(), GetRealPriceSingleActivity_.class);
        // This putExtra overload compiles only while CutPriceResultEntity is Serializable or
        // Parcelable, so changing that breaks this call.
        intent.putExtra("cutPriceResult", cutPriceResult);
        owner.getContext().startActivity(intent);
    }

}
