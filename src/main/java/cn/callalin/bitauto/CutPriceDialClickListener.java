/*
 * Set on the phone button only when a number may be shown. A click opens GetRealPriceDialActivity_
 * with the activity's current result as "cutPriceResult".
 */
package cn.callalin.bitauto;

import android.content.Intent;
import android.view.View;

class CutPriceDialClickListener implements View.OnClickListener {
    final CutPriceDetailActivity activity;

    CutPriceDialClickListener(CutPriceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, GetRealPriceDialActivity_.class);
        intent.putExtra("cutPriceResult", ((CutPriceDetailActivity) activity).result);
        activity.startActivity(intent);
    }
}
