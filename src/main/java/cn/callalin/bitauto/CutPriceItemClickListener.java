/*
 * Opens the detail screen for a tapped price-cut row: the item at the clicked position is read
 * from the fragment's current adapter and passed to CutPriceDetailActivity_ under the extra key
 * cutPriceResult.
 */
package cn.callalin.bitauto;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.callalin.bitauto.data.CutPriceResultEntity;

class CutPriceItemClickListener implements AdapterView.OnItemClickListener {
    final CutPriceFragment _fragment;

    CutPriceItemClickListener(CutPriceFragment root) {
        _fragment = root;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        CutPriceResultEntity cutPriceResultEntity = (CutPriceResultEntity) _fragment.resultAdapter.getItem(i);
        Intent intent = new Intent(_fragment.getActivity(), CutPriceDetailActivity_.class);
        intent.putExtra("cutPriceResult", cutPriceResultEntity);
        _fragment.startActivity(intent);
        return;
    }
}
