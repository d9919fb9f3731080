/*
 * Opens a brand's side panel when a brand row in the index list is tapped. Under JKBD, the first
 * row of section 0, which is the banner group prepended by mergeBrands, opens the buy-car guide
 * screen instead. Taps on section headers do nothing.
 */
package cn.callalin.bitauto;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import cn.callalin.android.wuhan.widget.HeaderAwareItemClickListener;
import cn.callalin.bitauto.adapter.CarTypeIndexAdapter;
import cn.callalin.bitauto.adapter.CarTypeIndexAdapter.ListDataType;
import cn.callalin.bitauto.data.BrandEntity;
import cn.callalin.bitauto.data.BrandLetterGroupEntity;
import cn.callalin.bitauto.model.ParentApp;
import cn.callalin.bitauto.util.ClickLogger;

class BrandItemClickListener extends HeaderAwareItemClickListener {

	final BrandIndexFragment ownerBrandIndexFragment;

	@Override
	public void onSectionItemClick(AdapterView<?> parentView, View view, int section, long l) {
	}

	BrandItemClickListener(BrandIndexFragment brandIndexFragment) {
		ownerBrandIndexFragment = brandIndexFragment;
	}

	@Override
	public void onChildItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
		if (AppSettings.parentApp.equals(ParentApp.JKBD) && section == 0 && position == 0) {
			Intent intent = new Intent(this.ownerBrandIndexFragment.getActivity(), BuyCarGuideActvity_.class);
			ownerBrandIndexFragment.getActivity().startActivity(intent);
		} else {
			CarTypeIndexAdapter adapter = null;
			// The list may wrap the adapter in a HeaderViewListAdapter; either way the
			// CarTypeIndexAdapter is reached.
			if (this.ownerBrandIndexFragment.listView.getAdapter() instanceof HeaderViewListAdapter) {
				adapter = ((CarTypeIndexAdapter) ((HeaderViewListAdapter) this.ownerBrandIndexFragment.listView.getAdapter()).getWrappedAdapter());
			} else {
				adapter = ((CarTypeIndexAdapter) this.ownerBrandIndexFragment.listView.getAdapter());
			}

			BrandLetterGroupEntity group = adapter.getGroup(section);
			// Only groups typed BRANDS open a panel, so rows of the hot brand group and of the
			// banner are ignored here, and a null group is skipped.
			if (group != null && group.getListDataType() == ListDataType.BRANDS.getId()) {
				BrandEntity brand = adapter.getBrand(section, position);
				// The click is logged with the brand's bsID before the panel opens.
				ClickLogger.logMasterClick(brand.getBsID());
				//点击品牌
				this.ownerBrandIndexFragment.onBrandSelected(brand);
			}
		}
	}
}
