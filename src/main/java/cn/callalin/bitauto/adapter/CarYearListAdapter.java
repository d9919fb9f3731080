/*
 * Builds a sectioned car list. Each CarTypeYearListEntity is a section whose header shows its
 * name, and whose children are the CarEntity rows of its list. Each child row shows the car's year
 * and name, its gearbox, its lowest price or a no-data note, and a struck-through reference price.
 * Each row also gets two click listeners that hold this adapter and the car. The adapter never
 * reads serial itself; CarYearPriceClickListener dereferences it on a tap, so setSerial must run
 * before the first price tap.
 */
package cn.callalin.bitauto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.wuhan.widget.SectionBaseAdapter;
import cn.callalin.bitauto.LayoutResources;
import cn.callalin.bitauto.ViewIdRes;
import cn.callalin.bitauto.data.CarEntity;
import cn.callalin.bitauto.data.CarTypeYearListEntity;
import cn.callalin.bitauto.data.SerialEntity;
import cn.callalin.bitauto.util.PriceFormatter;

import java.util.List;

public class CarYearListAdapter extends SectionBaseAdapter {
	/**
	 * Stored as passed; section index i is years.get(i), and its children are that entry's list.
	 */
	private List<CarTypeYearListEntity> years = null;
	/**
	 * Used by the click listeners to log events and start activities.
	 */
	Context context;
	private CarSeriesViewHolder holder;
	SerialEntity serial;
	/**
	 * Read by CarYearPriceClickListener when clicked. The adapter itself never assigns it.
	 */
	String year;
	
	public CarYearListAdapter(Context context, List<CarTypeYearListEntity> years) {
		this.context = context;
		this.years = years;
	}

	@Override
	public int getSectionCountInternal() {
		return years.size();
	}

	@Override
	public int getChildrenCount(int section) {
		return years.get(section).getList().size();
	}

	@Override
	public long getChildId(int sectionPosition, int childPosition) {
		// Every child reports id 0.
		return 0;
	}

	@Override
	public View getSectionView(int section, View convertView, ViewGroup parent) {
		CarTypeYearListEntity item = years.get(section);
		LinearLayout rootView = null;
		if (convertView == null) {
			// Inflates only when there is no view to recycle; the title is set on both paths, so a
			// reused header never keeps an old name.
			rootView = (LinearLayout) ((LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(LayoutResources.bitauto_cxk_cx_zongshu_yearcar_list_pinned, null);
		} else {
			rootView = (LinearLayout) convertView;
		}
		TextView titleView = (TextView) rootView.findViewById(ViewIdRes.tvCategoryName);
		titleView.setText(item.getName());
		return rootView;
	}

	@Override
	public View getChildView(int section, int position,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(LayoutResources.bitauto_cxk_cx_yearcar_list_item, null);
			holder = new CarSeriesViewHolder();
			holder.carNameView = (TextView) convertView.findViewById(ViewIdRes.tvCarName);
			holder.carInfoView = (TextView) convertView.findViewById(ViewIdRes.tvCarInfo);
			holder.minPriceView = (TextView) convertView.findViewById(ViewIdRes.tvMinPrice);
			holder.qiView = (TextView) convertView.findViewById(ViewIdRes.tvQi);
			holder.guidePriceView = (TextView) convertView.findViewById(ViewIdRes.tvGuidePrice);
			holder.saleStatusView = (TextView) convertView.findViewById(ViewIdRes.tvSaleStatus);
			holder.firstLayout = (LinearLayout) convertView.findViewById(ViewIdRes.llXunDiJia);
			holder.secondLayout = (LinearLayout) convertView.findViewById(ViewIdRes.llYueShiJia);
			holder.firstDivider = convertView.findViewById(ViewIdRes.vCircle);
			holder.extraText = (TextView) convertView.findViewById(ViewIdRes.tvXunDiJia);
			holder.secondDivider = convertView.findViewById(ViewIdRes.vBottomBlank);//空白区域
			convertView.setTag(holder);
		}else{
			holder = (CarSeriesViewHolder) convertView.getTag();
		}
		
		CarEntity car = getCar(section, position);
		// A year value Y and a name N show as "Y款 N".
		holder.carNameView.setText(car.getCarYear() + "款 " + car.getCarName());
		
		String gearbox = car.getGearbox();
		holder.carInfoView.setText(""+gearbox);
		
			// 没有最低价时为暂无数据
			if(car.getMinPrice() == null || car.getMinPrice() == 0){
				holder.qiView.setVisibility(View.VISIBLE);
				holder.qiView.setText("暂无数据");
				holder.minPriceView.setVisibility(View.GONE);
			}else{
				String price = PriceFormatter.formatPrice(car.getMinPrice());
				holder.qiView.setVisibility(View.VISIBLE);
				holder.qiView.setText("起");
				holder.minPriceView.setVisibility(View.VISIBLE);
				holder.minPriceView.setText(price);
			}
			
			// The reference price shows in grey 16dp with a strike-through when it is non-empty,
			// and is hidden otherwise.
			if(!TextUtils.isEmpty(car.getCarReferPrice())){
				holder.guidePriceView.setText(car.getCarReferPrice());
				holder.guidePriceView.setVisibility(View.VISIBLE);
				holder.guidePriceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16); 
				holder.guidePriceView.setTextColor(Color.parseColor("#ADADAD"));
				holder.guidePriceView.getPaint().setStrikeThruText(true);
			}else{
				holder.guidePriceView.setVisibility(View.GONE);
			}
		// New listeners are made on every bind, so a recycled row always acts on the car at its
		// current position.
		holder.firstLayout.setOnClickListener(new CarYearPriceClickListener(this, car));
		holder.secondLayout.setOnClickListener(new TestDriveClickListener(this, car));
		
		
		// In a section with 3 children, only position 2 hides the bottom blank, so the last row of
		// each section ends without the spacer.
		if(position == getChildrenCount(section) -1 ){
			holder.secondDivider.setVisibility(View.GONE);
		}else{
			holder.secondDivider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * Must be called before a price tap, because the listener calls getBsID and getCsID on this
	 * value.
	 */
	public void setSerial(SerialEntity serial) {
		this.serial = serial;
	}

	/**
	 * The cast requires every element of the section's list to be a CarEntity; any other element
	 * throws ClassCastException.
	 */
	public CarEntity getCar(int section, int row) {
		return (CarEntity) years.get(section).getList().get(row);
	}

	@Override
	public Object getChild(int section, int position) {
		return getCar(section, position);
	}

}
