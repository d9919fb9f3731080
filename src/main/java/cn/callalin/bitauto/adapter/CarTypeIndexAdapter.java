package cn.callalin.bitauto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.wuhan.widget.SectionBaseAdapter;
import cn.callalin.bitauto.BrandIndexFragment;
import cn.callalin.bitauto.DrawableResourceIds;
import cn.callalin.bitauto.LayoutResources;
import cn.callalin.bitauto.ViewIdRes;
import cn.callalin.bitauto.data.BrandEntity;
import cn.callalin.bitauto.data.BrandLetterGroupEntity;
import cn.callalin.bitauto.util.ImageLoaderHelper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Brand index of the car-price home: an optional banner row, a grid of hot brands, then the brands
 * grouped by first letter. Brands recommended for the user's budget are highlighted.
 */
public class CarTypeIndexAdapter extends SectionBaseAdapter {

    /**
     * What a group holds; BRANDS is 0, the value groups parsed from the server have.
     */
    public enum ListDataType {
        BRANDS(0), HOT_BARND(1), BANNER(2);

        private final int id;

        ListDataType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    final Context context;
    final BrandIndexFragment brandSelectListener;
    private List<BrandLetterGroupEntity> groups;
    private Set<String> recommendBrands = new HashSet<String>();

    public CarTypeIndexAdapter(Context context, BrandIndexFragment brandSelectListener, List<BrandLetterGroupEntity> groups) {
        this.context = context;
        this.brandSelectListener = brandSelectListener;
        this.groups = groups;
    }

    public void setData(List<BrandLetterGroupEntity> groups) {
        this.groups = groups;
    }

    /**
     * Takes the comma-separated brand ids stored in the preferences.
     */
    public void setRecommendBrands(String ids) {
        recommendBrands = new HashSet<String>();
        if (!TextUtils.isEmpty(ids)) {
            recommendBrands.addAll(Arrays.asList(ids.split(",")));
        }
    }

    public BrandLetterGroupEntity getGroup(int section) {
        return section >= 0 && section < groups.size() ? groups.get(section) : null;
    }

    public BrandEntity getBrand(int section, int position) {
        return groups.get(section).getLists().get(position);
    }

    /**
     * Section whose letter is the given one, or -1.
     */
    public int getSectionForLetter(char letter) {
        for (int i = 0; i < groups.size(); i++) {
            String first = groups.get(i).getFirstLetter();
            if (!TextUtils.isEmpty(first) && Character.toUpperCase(first.charAt(0)) == Character.toUpperCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Flat list position of a section's header.
     */
    public int getPositionForSection(int section) {
        int position = 0;
        for (int i = 0; i < section; i++) {
            position += getChildrenCount(i) + 1;
        }
        return position;
    }

    @Override
    public int getSectionCountInternal() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int section) {
        BrandLetterGroupEntity group = groups.get(section);
        // The banner and the hot brands each take one row.
        if (group.getListDataType() != ListDataType.BRANDS.getId()) {
            return 1;
        }
        return group.getLists() == null ? 0 : group.getLists().size();
    }

    @Override
    public Object getChild(int section, int position) {
        BrandLetterGroupEntity group = groups.get(section);
        return group.getListDataType() == ListDataType.BRANDS.getId() ? getBrand(section, position) : group;
    }

    @Override
    public long getChildId(int section, int position) {
        return position;
    }

    @Override
    public int getChildViewTypeCount() {
        return 3;
    }

    @Override
    public int getChildViewType(int section, int position) {
        int type = groups.get(section).getListDataType();
        return type == ListDataType.BANNER.getId() ? 2 : (type == ListDataType.HOT_BARND.getId() ? 1 : 0);
    }

    @Override
    public View getSectionView(int section, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutResources.bitauto_cxk_index_list_header, null);
        }
        BrandLetterGroupEntity group = groups.get(section);
        TextView title = (TextView) convertView.findViewById(ViewIdRes.tvGroupName);
        if (group.getListDataType() == ListDataType.HOT_BARND.getId()) {
            title.setText("热门品牌");
        } else if (group.getListDataType() == ListDataType.BANNER.getId()) {
            title.setText("买车指导");
        } else {
            title.setText(group.getFirstLetter());
        }
        return convertView;
    }

    @Override
    public View getChildView(int section, int position, View convertView, ViewGroup parent) {
        BrandLetterGroupEntity group = groups.get(section);
        if (group.getListDataType() == ListDataType.BANNER.getId()) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(LayoutResources.bitauto_cxk_index_list_item_banner, null);
            }
            return convertView;
        }
        if (group.getListDataType() == ListDataType.HOT_BARND.getId()) {
            BrandGridViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(LayoutResources.bitauto_cxk_index_list_item_hot_brand, null);
                holder = new BrandGridViewHolder();
                holder.brandGrid = (GridView) convertView.findViewById(ViewIdRes.gvHotBrand);
                convertView.setTag(holder);
            } else {
                holder = (BrandGridViewHolder) convertView.getTag();
            }
            BrandGridAdapter gridAdapter = new BrandGridAdapter(context);
            gridAdapter.setItems(group.getLists());
            holder.brandGrid.setAdapter(gridAdapter);
            holder.brandGrid.setOnItemClickListener(new BrandItemClickListener(this, gridAdapter));
            return convertView;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutResources.bitauto_cxk_index_list_item, null);
        }
        BrandEntity brand = getBrand(section, position);
        ImageView logo = (ImageView) convertView.findViewById(ViewIdRes.ivLogo);
        TextView name = (TextView) convertView.findViewById(ViewIdRes.tvName);
        logo.setImageResource(DrawableResourceIds.bitauto_img_03);
        ImageLoaderHelper.getInstance(context).display(brand.getLogo(), logo);
        name.setText(brand.getBsName());
        boolean recommended = recommendBrands.contains("" + brand.getBsID());
        name.setTextColor(recommended ? Color.parseColor("#FF8756") : Color.parseColor("#333333"));
        View marker = convertView.findViewById(ViewIdRes.ivSelected);
        marker.setVisibility(recommended ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
