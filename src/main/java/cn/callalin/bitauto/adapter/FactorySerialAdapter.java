/*
 * Builds a sectioned list of car serials grouped by factory. Each FactoryEntity is a section whose
 * header shows its name. Each child row shows the serial's picture, its display name, a price
 * range or a stop-sale label, and a marker circle when the serial's id is among the selected ids.
 * setSelectedIds must be called before rows are drawn, because getChildView reads selectedIds
 * without a null check.
 */
package cn.callalin.bitauto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.wuhan.widget.SectionBaseAdapter;
import cn.callalin.bitauto.LayoutResources;
import cn.callalin.bitauto.ViewIdRes;
import cn.callalin.bitauto.data.FactoryEntity;
import cn.callalin.bitauto.data.SerialEntity;
import cn.callalin.bitauto.util.ImageLoaderHelper;
import cn.callalin.bitauto.util.PriceFormatter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FactorySerialAdapter extends SectionBaseAdapter {
	private List<FactoryEntity> factories = null;
	private List<String> selectedIds;
	private SerialItemViewHolder holder;
	/**
	 * Fixed at construction; when true, every row shows "停售" instead of a price range.
	 */
	private boolean stopSale = false;
	private Context context;

	public FactorySerialAdapter(Context context, List<FactoryEntity> factories,
			boolean stopSale) {
		this.context = context;
		this.factories = factories;
		this.stopSale = stopSale;
	}

	@Override
	public int getSectionCountInternal() {
		return factories.size();
	}

	@Override
	public int getChildrenCount(int section) {
		return factories.get(section).getList().size();
	}

	@Override
	public long getChildId(int sectionPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getSectionView(int section, View convertView, ViewGroup parent) {
		FactoryEntity item = factories.get(section);
		LinearLayout rootView = null;
		if (convertView == null) {
			rootView = (LinearLayout) ((LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(
							LayoutResources.bitauto_cxk_right_brand_list_header,
							null);
		} else {
			rootView = (LinearLayout) convertView;
		}
		TextView factoryView = (TextView) rootView.findViewById(ViewIdRes.tvFactory);
		factoryView.setText(item.getCbName());
		return rootView;
	}

	@Override
	public View getChildView(int section, int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			holder = new SerialItemViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					LayoutResources.bitauto_cxk_right_brand_list_item, null);
			holder.carImage = (ImageView) convertView
					.findViewById(ViewIdRes.ivCar);
			holder.titleView = (TextView) convertView.findViewById(ViewIdRes.tvTitle);
			holder.priceView = (TextView) convertView.findViewById(ViewIdRes.tvPrice);
			holder.circleView = convertView.findViewById(ViewIdRes.vCircle);
			convertView.setTag(holder);
		} else {
			holder = (SerialItemViewHolder) convertView.getTag();
		}

		SerialEntity serial = getSerial(section, position);
		// The image address is the serial's picture with index 3 passed to replaceImageIndex, and
		// Universal Image Loader loads it into the row.
		String url = ImageLoaderHelper.replaceImageIndex(serial.getCsPic(), 3);
		ImageLoader.getInstance().displayImage(url, holder.carImage,
				cn.callalin.bitauto.ImageLoaderHelper.displayOptions);

		// The literal text "null", in any letter case, becomes an empty title.
		if ("null".equalsIgnoreCase(serial.getCsShowName())) {
			holder.titleView.setText("");
		} else {
			holder.titleView.setText(serial.getCsShowName());
		}
		if (stopSale) {
			holder.priceView.setText("停售");
		} else {
			holder.priceView.setText(PriceFormatter.formatPrice(
					serial.getMinPrice(), serial.getMaxPrice()));
		}

		// Ids are compared as strings, so the numeric csID is turned into text first; csID 34
		// matches "34".
		if (selectedIds.contains(serial.getCsID() + "")) {
			holder.circleView.setVisibility(View.VISIBLE);
		} else {
			holder.circleView.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Splits on commas without trimming: "12,34" gives "12" and "34", but "12, 34" gives " 34",
	 * which never matches. Null or empty input gives an empty list, so no circle shows.
	 */
	public void setSelectedIds(String selectedIdsStr) {
		if (!TextUtils.isEmpty(selectedIdsStr)) {
			selectedIds = Arrays.asList(selectedIdsStr.split(","));
		} else {
			selectedIds = Collections.emptyList();
		}
	}

	/**
	 * The cast requires every child of the factory's list to be a SerialEntity.
	 */
	public SerialEntity getSerial(int section, int row) {
		return (SerialEntity) factories.get(section).getList().get(row);
	}

	@Override
	public Object getChild(int section, int position) {
		return getSerial(section, position);
	}

}
