/*
 * Builds checkable dealer rows for a price request list. Each row mirrors the dealer's checked
 * flag in a checkbox and shows business type, short name, current price, an optional struck vendor
 * price, sale range and address. The price rules match DealerDetailAdapter's. No listener is
 * attached to the checkbox here.
 */
package cn.callalin.bitauto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.callalin.android.wuhan.adapter.ListDataAdapter;
import cn.callalin.bitauto.LayoutResources;
import cn.callalin.bitauto.ViewIdRes;
import cn.callalin.bitauto.data.DealerEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DealerPriceAdapter extends ListDataAdapter<DealerEntity> {
	private DealerPriceViewHolder holder;


	public DealerPriceAdapter(Context context) {
		super(context);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(getContext()).inflate(LayoutResources.bitauto_get_real_price_list_item, null);
			holder = new DealerPriceViewHolder();
			holder.checkBox = (CheckBox) convertView.findViewById(ViewIdRes.checkbox);
			holder.typeView = (TextView) convertView.findViewById(ViewIdRes.dealerTypeTv);
			holder.nameView = (TextView) convertView.findViewById(ViewIdRes.dealerNameTv);
			holder.newPriceView = (TextView) convertView.findViewById(ViewIdRes.newCarPriceTv);
			holder.guidePriceView = (TextView) convertView.findViewById(ViewIdRes.tvGuidePrice);
			holder.saleRangeView = (TextView) convertView.findViewById(ViewIdRes.tvSaleRange);
			holder.addressView = (TextView) convertView.findViewById(ViewIdRes.dealerAddressTv);
			convertView.setTag(holder);
			holder.checkBox.setTag(position);
		}else{
			holder = (DealerPriceViewHolder) convertView.getTag();
		}
		
		DealerEntity item = getItem(position);
		// The checked state is read from the entity on every bind, so a recycled row never keeps
		// the previous dealer's tick.
		holder.checkBox.setChecked(item.isChecked());
		holder.typeView.setText(item.getBizMode().replace("店", "").replace("经销商", "").toUpperCase());
		holder.nameView.setText(item.getDealerShortName());
		// The promote price wins over the vendor price; either is rounded half-up to two places,
		// so "9.995" shows "10.00".
		if(TextUtils.isEmpty(item.getPromotePrice())){
			BigDecimal numPrice = new BigDecimal(item.getVendorPrice()).setScale(2, RoundingMode.HALF_UP);
			holder.newPriceView.setText("" + numPrice);
		} else {
			BigDecimal numPrice = new BigDecimal(item.getPromotePrice()).setScale(2, RoundingMode.HALF_UP);
			holder.newPriceView.setText("" + numPrice);
		}
		
		// The struck vendor price appears only when a promote price exists and differs from it.
		if (item.getVendorPrice().equalsIgnoreCase(item.getPromotePrice()) || TextUtils.isEmpty(item.getPromotePrice())) {
			holder.guidePriceView.setVisibility(View.GONE);
		} else {
			holder.guidePriceView.setVisibility(View.VISIBLE);
			BigDecimal numPrice = new BigDecimal(item.getVendorPrice()).setScale(2, RoundingMode.HALF_UP);
			holder.guidePriceView.setText("" + numPrice);
			holder.guidePriceView.getPaint().setStrikeThruText(true);
		}
		holder.saleRangeView.setText("售" + item.getSaleRange());
		// Unlike DealerDetailAdapter, the address is passed through unchanged.
		holder.addressView.setText(item.getAddress());
		return convertView;
	}

}
