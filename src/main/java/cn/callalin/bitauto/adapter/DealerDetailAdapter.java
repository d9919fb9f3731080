/*
 * Builds dealer rows for one car. Each row shows the dealer's business type, short name, current
 * price, an optional struck-through vendor price, sale range and address, plus call, get-price and
 * test-drive areas. Rendering never uses the car and serial set through setCar and setSerial. The
 * three click listeners read them from this adapter when tapped, so the opened screens get
 * whatever values the fields hold at tap time.
 */
package cn.callalin.bitauto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.wuhan.adapter.ListDataAdapter;
import cn.callalin.android.wuhan.util.ConfigUtil;
import cn.callalin.bitauto.LayoutResources;
import cn.callalin.bitauto.ViewIdRes;
import cn.callalin.bitauto.data.CarEntity;
import cn.callalin.bitauto.data.DealerEntity;
import cn.callalin.bitauto.data.SerialEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DealerDetailAdapter extends ListDataAdapter<DealerEntity>{
	private DealerDetailViewHolder holder;
	SerialEntity serial;
	CarEntity car;
	
    public DealerDetailAdapter(Context context) {
		super(context);
	}
    public void setCar(CarEntity car) {
		this.car = car;
	}
    public void setSerial(SerialEntity serial){
    	this.serial = serial;
    }
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(getContext()).inflate(LayoutResources.bitauto_get_real_price_list_item_2, null);
			holder = new DealerDetailViewHolder();
			holder.typeView = (TextView) convertView.findViewById(ViewIdRes.dealerTypeTv);
			holder.nameView = (TextView) convertView.findViewById(ViewIdRes.dealerNameTv);
			holder.newPriceView = (TextView) convertView.findViewById(ViewIdRes.newCarPriceTv);
			holder.guidePriceView = (TextView) convertView.findViewById(ViewIdRes.tvGuidePrice);
			holder.saleRangeView = (TextView) convertView.findViewById(ViewIdRes.tvSaleRange);
			holder.addressView = (TextView) convertView.findViewById(ViewIdRes.dealerAddressTv);
			holder.dialLayout = (LinearLayout) convertView.findViewById(ViewIdRes.llDial);
			holder.xunDiJiaLayout = (LinearLayout) convertView.findViewById(ViewIdRes.llXunDiJia);
			holder.yueShiJiaLayout = (LinearLayout) convertView.findViewById(ViewIdRes.llYueShiJia);
			convertView.setTag(holder);
		}else{
			holder = (DealerDetailViewHolder) convertView.getTag();
		}
		
		DealerEntity dealer = getItem(position);
		/*
		 * bizMode -> typeView
		 * dealerShortName -> nameView
		 * vendorPrice -> guidePriceView
		 * promotePrice -> newPriceView
		 */
		holder.typeView.setText(dealer.getBizMode().replace("店", "").replace("经销商", "").toUpperCase());
		holder.nameView.setText(dealer.getDealerShortName());
		// Shows the promote price when present, else the vendor price, rounded half-up to two
		// places: "18.456" shows as "18.46". A non-numeric string makes BigDecimal throw
		// NumberFormatException.
		if(TextUtils.isEmpty(dealer.getPromotePrice())){
			BigDecimal numPrice = new BigDecimal(dealer.getVendorPrice()).setScale(2, RoundingMode.HALF_UP);
			holder.newPriceView.setText("" + numPrice);
		} else {
			BigDecimal numPrice = new BigDecimal(dealer.getPromotePrice()).setScale(2, RoundingMode.HALF_UP);
			holder.newPriceView.setText("" + numPrice);
		}
		
		// The vendor price is hidden when it equals the promote price ignoring case, or when there
		// is no promote price; a null promote price makes equalsIgnoreCase false and isEmpty true.
		// Vendor "20.3" with promote "18.5" shows "18.50" and a struck "20.30".
		if (dealer.getVendorPrice().equalsIgnoreCase(dealer.getPromotePrice()) || TextUtils.isEmpty(dealer.getPromotePrice())) {
			holder.guidePriceView.setVisibility(View.GONE);
		} else {
			holder.guidePriceView.setVisibility(View.VISIBLE);
			BigDecimal numPrice = new BigDecimal(dealer.getVendorPrice()).setScale(2, RoundingMode.HALF_UP);
			holder.guidePriceView.setText("" + numPrice);
			holder.guidePriceView.getPaint().setStrikeThruText(true);
		}
		
		holder.saleRangeView.setText("售" + dealer.getSaleRange());
		// Setting "" for an empty address stops a recycled row from showing the previous dealer's
		// address.
		if(!TextUtils.isEmpty(dealer.getAddress())){
			holder.addressView.setText(dealer.getAddress());
		}else{
			holder.addressView.setText("");
		}

		// The call area needs the config flag, read with false as its default, and a non-empty 400
		// number; otherwise it is hidden with no listener set.
		if(ConfigUtil.getBoolean("show_yiche_400phone", false) && !TextUtils.isEmpty(dealer.getTel400())){
			holder.dialLayout.setVisibility(View.VISIBLE);
			holder.dialLayout.setOnClickListener(new DialClickListener(this, dealer));
		}else{
			holder.dialLayout.setVisibility(View.GONE);
		}
		// Listeners are rebuilt on every bind, so each holds the dealer at this position.
		holder.xunDiJiaLayout.setOnClickListener(new GetPriceClickListener(this, dealer));
		holder.yueShiJiaLayout.setOnClickListener(new DealerTestDriveClickListener(this, dealer));
		return convertView;
	}
}
