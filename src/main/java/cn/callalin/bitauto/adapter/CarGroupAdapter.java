/*
 * Feeds a sectioned list in which each section is a car group: the header shows the group name and
 * each row shows one car of that group. A row shows model year and name, horsepower with gear
 * count and transmission, a lowest price or a no-data label, and the guide price. The serial and
 * year given through the setters never appear in rows; each row's button carries them, with the
 * row's car, into the price-inquiry screen. The group list is read again on every call, so a list
 * passed to setCarGroups is used from the next bind on.
 */
package cn.callalin.bitauto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.wuhan.widget.SectionBaseAdapter;
import cn.callalin.bitauto.LayoutResources;
import cn.callalin.bitauto.ViewIdRes;
import cn.callalin.bitauto.data.BitAutoCarEntity;
import cn.callalin.bitauto.data.BitAutoCarGroupeEntity;
import cn.callalin.bitauto.data.BitAutoSeriaEntity;
import cn.callalin.bitauto.util.PriceFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class CarGroupAdapter extends SectionBaseAdapter {

    /**
     * Every count and lookup indexes into this list, so it must be non-null before the list asks
     * for sections.
     */
    private List<BitAutoCarGroupeEntity> carGroups = null;

    Context context;
    /**
     * Serial and year are read only by CarPriceClickListener at click time, which puts them in the
     * inquiry intent.
     */
    BitAutoSeriaEntity serial;
    String year;

    /**
     * One field reused for every bind; it holds only the holder of the row being bound at that
     * moment.
     */
    private CarViewHolder holder;

    public CarGroupAdapter(Context context, List<BitAutoCarGroupeEntity> carGroups) {
        this.context = context;
        this.carGroups = carGroups;
    }

    @Override
    public View getChildView(int section, int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutResources.bitauto_cxk_cx_yearcar_list_item_2, null);

            holder = new CarViewHolder();
            holder.carNameView = (TextView) convertView.findViewById(ViewIdRes.tvCarName);
            holder.carInfoView = (TextView) convertView.findViewById(ViewIdRes.tvCarInfo);
            holder.minPriceView = (TextView) convertView.findViewById(ViewIdRes.tvMinPrice);
            holder.qiView = (TextView) convertView.findViewById(ViewIdRes.tvQi);
            // Keeps the layout's original label text, so a recycled row that last showed the
            // no-data text can get it back.
            holder.qiView.setTag(holder.qiView.getText());
            holder.guidePriceView = (TextView) convertView.findViewById(ViewIdRes.tvGuidePrice);
            holder.saleStatusView = (TextView) convertView.findViewById(ViewIdRes.tvSaleStatus);
            holder.xunDiJiaButton = (Button) convertView.findViewById(ViewIdRes.btnXundijia);
            holder.xunDiJiaButton.setTag(position);
            convertView.setTag(holder);
        } else {
            holder = (CarViewHolder) convertView.getTag();
        }

        BitAutoCarEntity item = getCarEntity(section, position);
        holder.carNameView.setText(item.getCar_YearType() + "款 " + item.getCar_Name());

        StringBuilder carInfo = new StringBuilder();
        // Power is multiplied by 1.36 and rounded half-up to whole horsepower: 100 gives 136, and
        // 110 gives 149.6, which rounds to 150. A non-numeric string makes the BigDecimal
        // constructor throw NumberFormatException.
        if (!TextUtils.isEmpty(item.getEngine_MaxPower())) {
            BigDecimal power = new BigDecimal(item.getEngine_MaxPower());
            carInfo.append(power.multiply(new BigDecimal(1.36)).setScale(0, RoundingMode.HALF_UP) + "马力");
        }
        // Gear count and transmission are appended whether or not a power value was present.
        carInfo.append(item.getUnderPan_ForwardGearNum() + "档").append(item.getUnderPan_TransmissionType());
        holder.carInfoView.setText(carInfo.toString());

        // A missing or zero lowest price counts as no data. The other branch restores the saved
        // label and the price view's visibility, which a recycled row needs.
        if (item.getMinPrice() != null && item.getMinPrice().floatValue() != 0) {
            String price = PriceFormatter.formatPrice(item.getMinPrice());
            holder.qiView.setText((CharSequence) holder.qiView.getTag());
            holder.qiView.setVisibility(View.VISIBLE);
            holder.minPriceView.setVisibility(View.VISIBLE);
            holder.minPriceView.setText(price);
        } else {
            holder.qiView.setText("暂无数据");
            holder.minPriceView.setVisibility(View.GONE);
        }

        holder.guidePriceView.setText("指导价：" + item.getCarReferPrice());
        holder.guidePriceView.setVisibility(View.VISIBLE);
        holder.guidePriceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        holder.guidePriceView.setTextColor(Color.parseColor("#ADADAD"));

        // A new listener is made on each bind and captures this row's car, so a recycled button
        // opens the car now shown.
        holder.xunDiJiaButton.setOnClickListener(new CarPriceClickListener(this, item));

        return convertView;
    }

    @Override
    public View getSectionView(int index, View convertView, ViewGroup parent) {
        // Headers index carGroups directly, so index must be below getSectionCountInternal().
        BitAutoCarGroupeEntity header = carGroups.get(index);

        LinearLayout sectionView;
        if (convertView == null) {
            // Headers inflate with the parent's context, while rows use the adapter's context.
            LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            sectionView = (LinearLayout) inflator.inflate(LayoutResources.bitauto_cxk_cx_zongshu_yearcar_list_pinned, null);
        } else {
            sectionView = (LinearLayout) convertView;
        }

        TextView categoryName = (TextView) sectionView.findViewById(ViewIdRes.tvCategoryName);
        categoryName.setText(header.getGroupName());

        return sectionView;
    }

    public void setSerial(BitAutoSeriaEntity serial) {
        this.serial = serial;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Only swaps the reference; this method does not notify the list to redraw.
     */
    public void setCarGroups(List<BitAutoCarGroupeEntity> carGroups) {
        this.carGroups = carGroups;
    }

    @Override
    public Object getChild(int section, int position) {
        BitAutoCarEntity entity = getCarEntity(section, position);
        return entity;
    }

    @Override
    public int getSectionCountInternal() {
        return this.carGroups.size();
    }

    @Override
    public long getChildId(int sectionIndex, int dataIndex) {
        // Every row reports id 0.
        return 0;
    }

    public BitAutoCarEntity getCarEntity(int sectionIndex, int dataIndex) {
        // Each group's list elements are cast to BitAutoCarEntity, so any other element type
        // throws ClassCastException here.
        return (BitAutoCarEntity) carGroups.get(sectionIndex).getList().get(dataIndex);
    }

    /**
     * 返回每组的子元素个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Together with getSectionCountInternal, this sizes the whole sectioned list.
        return this.carGroups.get(groupPosition).getList().size();
    }

}
