/*
 * Binds a list of dealers for one car spec. Each row shows the dealer name, a badge, the price,
 * address, business area, an optional distance, a 24-hour marker and a call label, and each row
 * gets a click handler for its call row and its order row. The host passes the series and spec
 * through setInfo and the sort mode through setSort. The sort mode is read on every bind, and the
 * series and spec values only when the order row is tapped. A confirmed call logs a stat event and
 * dials the dealer, and an order tap logs an event and opens SubmitNormalOrderActivity.
 */
package com.miravex.choosecar.lib.ui.car.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StatHelper;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.base.ArrayListAdapter;
import com.miravex.choosecar.lib.ui.car.entity.SpecSummaryDealerEntity;
import com.miravex.choosecar.lib.ui.order.activity.SubmitNormalOrderActivity;
import com.miravex.choosecar.lib.utils.CommonHelper;
import com.miravex.choosecar.lib.widget.ConfirmDialog;

public class SpecSummaryDealerAdapter extends ArrayListAdapter<SpecSummaryDealerEntity>{
	
	/**
	 * Series and spec context stored by setInfo and read only inside the order click, so a tap
	 * before setInfo sends 0 ids and null names.
	 */
	int mSeriesId;
	int mSpecId;
	String mSeriesName;
	String mSpecName;
	/**
	 * Sort mode from setSort. Only the value 3 shows the distance, and the default 0 hides it.
	 * Rows already on screen keep their old distance visibility until they are bound again.
	 */
	private int mSort = 0;
	
	public SpecSummaryDealerAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// position indexes mList (inherited from ArrayListAdapter) directly, so it must lie within
		// that list's bounds.
		SpecSummaryDealerEntity dealerEntity= mList.get(position);
		ViewHolder holder = null;
		// Inflate and look up child views only when no recycled row is passed in. The holder goes
		// into the view's tag so that reused rows skip findViewById.
		if (convertView == null) {
			convertView = mActivity.getLayoutInflater().inflate(R.layout.car_specsummary_dealer_item, null);
			
			holder = new ViewHolder();
			holder.tvdealername = (TextView)convertView.findViewById(R.id.tvdealername);
			holder.tvpromotion = (TextView)convertView.findViewById(R.id.tvpromotion);
			holder.tvyouhui= (TextView)convertView.findViewById(R.id.tvyouhui);
			holder.tvdealerprice = (TextView)convertView.findViewById(R.id.tvdealerprice);
			holder.tvaddress = (TextView)convertView.findViewById(R.id.tvaddress);
			holder.tvorderrange = (TextView)convertView.findViewById(R.id.tvorderrange);
			holder.tvcalculator = (TextView)convertView.findViewById(R.id.tvcalculator);
			holder.tvdistance= (TextView)convertView.findViewById(R.id.tvdistance);
			
			holder.dealerpricelayout = (LinearLayout)convertView.findViewById(R.id.dealerpricelayout);
			holder.phonelayout = (LinearLayout)convertView.findViewById(R.id.phonelayout);
			
			holder.tvphone = (TextView)convertView.findViewById(R.id.tvphone);
			holder.tv24h = (TextView)convertView.findViewById(R.id.tv24h);
			holder.orderlayout = (LinearLayout)convertView.findViewById(R.id.orderlayout);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		holder.tvcalculator.setBackgroundResource(R.drawable.calculator);
		
		holder.tvdealername.setText(dealerEntity.getDealerEntity().getShortName());
	
		// When isHJK is true, only tvyouhui shows. Otherwise tvyouhui hides and tvpromotion shows
		// only when getIsPromotion() equals 1. Each branch sets both views, which matters because
		// a recycled row still carries the previous dealer's visibility.
		if(dealerEntity.getDealerEntity().isHJK()){
			holder.tvpromotion.setVisibility(View.GONE);
			holder.tvyouhui.setVisibility(View.VISIBLE);
		}else{
			
			holder.tvyouhui.setVisibility(View.GONE);
			if(dealerEntity.getDealerEntity().getIsPromotion()==1){
				holder.tvpromotion.setVisibility(View.VISIBLE);
			}else{
				holder.tvpromotion.setVisibility(View.GONE);
			}
		}
		
		// The price is concatenated after the yuan sign, so a null value prints as the text
		// "null".
		holder.tvdealerprice.setText("￥"+dealerEntity.getDealerEntity().getDealerPrice());
		
		holder.tvaddress.setText(dealerEntity.getDealerEntity().getAddress());
		
		holder.tvorderrange.setText(dealerEntity.getDealerEntity().getBussinessArea());
		
		//按钮点击事件
		ButtonClick click = new ButtonClick( dealerEntity,holder,position);
		
		// With mSort 3, a distance of 2.5 renders as "2.5km". In any other mode the view is
		// hidden, so a recycled row cannot keep a stale distance.
		if(mSort == 3){
			holder.tvdistance.setVisibility(View.VISIBLE);
			holder.tvdistance.setText(dealerEntity.getDealerEntity().getDistance()+"km");
		}else{
			holder.tvdistance.setVisibility(View.GONE);
		}
				
		holder.phonelayout.setOnClickListener(click);
		
		// CommonHelper turns the dealer's raw 24-hour flag into the visibility choice. Both
		// branches set the visibility, so reuse cannot leak it.
		if(CommonHelper.getIs24Phone(dealerEntity.getDealerEntity().getIs24Hour())){
			holder.tv24h.setVisibility(View.VISIBLE);
		}else{
			holder.tv24h.setVisibility(View.GONE);
		}
		
		// The phone-auth flag chooses between two fixed labels. Only the text changes, and the
		// call always goes to getPhone().
		if(CommonHelper.getIsAuthPhone(dealerEntity.getDealerEntity().getIsPhoneAuth())){
			holder.tvphone.setText("400电话");
		}else{
			holder.tvphone.setText("拨打电话");
		}
		
		holder.orderlayout.setOnClickListener(click);
		
		return convertView;
	}

	/**
	 * Child views of one row, found once at inflation and fetched back from the tag on reuse.
	 */
	static class ViewHolder {
		TextView tvdealername;
		TextView tvpromotion;
		TextView tvyouhui;
		TextView tvdealerprice;
		TextView tvaddress;
		TextView tvorderrange;
		TextView tvcalculator;
		TextView tvdistance;
		
		LinearLayout dealerpricelayout;
		LinearLayout phonelayout;
		
		TextView tvphone;
		TextView tv24h;
		
		LinearLayout orderlayout;
	}
	
	
	
	/**
	 * One listener serves both rows and tells them apart by the clicked view's id. Any other id
	 * does nothing.
	 */
	class ButtonClick implements View.OnClickListener{
		SpecSummaryDealerEntity entity;
		private ViewHolder holder;
		private int mPosition;
		
		public ButtonClick(SpecSummaryDealerEntity entity,ViewHolder holder,int position) {
			super();
			this.entity = entity;
			this.holder = holder;
			this.mPosition = position + 1;
		}
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.phonelayout){
				// The call is placed only from onOkClick. The cancel callback is empty, so
				// cancelling just leaves the dialog.
				ConfirmDialog confirmDialog = new ConfirmDialog(mActivity,R.style.confirmDialogStyle);
				confirmDialog.setInfo("温馨提示", "您确定要呼出电话?");
				confirmDialog.show();
				confirmDialog.setonConfirmClickListener(new ConfirmDialog.onConfirmClickListener() {
					
					@Override
					public void onOkClick() {
						// The stat event is logged before dialing, so it is recorded even if the
						// call cannot start.
						StatHelper.trackEvent(AppConfig.getApplication(), "baojia", "车型库-车型点击拔打电话");
						CommonHelper.makeCall(mActivity, entity.getDealerEntity().getPhone());
					}
					
					@Override
					public void onCancelClick() {
						
					}
				});
			}else if(v.getId() == R.id.orderlayout){
				
				StatHelper.trackEvent(AppConfig.getApplication(), "baojia", "车型库-车型点击询底价");
				// The series and spec extras come from the adapter fields as they are at tap time.
				// A setInfo call made after binding therefore changes what an already shown row
				// sends.
				Intent intent = new Intent(mActivity,SubmitNormalOrderActivity.class);
				intent.putExtra("dealerid", entity.getDealerEntity().getDealerId());
				intent.putExtra("seriesid", mSeriesId);
				intent.putExtra("specid", mSpecId);
				intent.putExtra("seriesname", mSeriesName);
				intent.putExtra("specname", mSpecName);
				// The from extra tells the order screen that the request came from the spec
				// summary.
				intent.putExtra("from", SubmitNormalOrderActivity.From.specSummary);
				mActivity.startActivity(intent);
				
				
			}
		}
		
	}
	
	/**
	 * The parameter order is series id, series name, spec id, spec name, which differs from the
	 * field declaration order.
	 */
	public void setInfo(int seriesId,String seriesName,int specId,String specName ){
		this.mSeriesId = seriesId;
		this.mSeriesName = seriesName;
		this.mSpecId = specId;
		this.mSpecName = specName;
		
	}
	
	public void setSort(int mSort){
		this.mSort = mSort;
	}

}
