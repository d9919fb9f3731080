/*
 * Feeds a sectioned list from factories: each FactoryEntity is one section whose header shows its
 * getCbName text, and each SerialEntity in its list is a child row showing getCsShowName. Headers
 * and rows are inflated from two layouts and reused through a FactoryViewHolder kept as the view
 * tag. The holder field only refers to the holder that was bound most recently.
 */
package cn.callalin.bitauto.rightselectcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.callalin.android.wuhan.widget.SectionBaseAdapter;
import cn.callalin.bitauto.LayoutResources;
import cn.callalin.bitauto.ViewIdRes;
import cn.callalin.bitauto.data.FactoryEntity;
import cn.callalin.bitauto.data.SerialEntity;

import java.util.List;

public class FactoryListAdapter extends SectionBaseAdapter {
    private Context context;
    private List<FactoryEntity> factories;
    private FactoryViewHolder holder;

    public FactoryListAdapter(Context context, List<FactoryEntity> factories) {
        this.context = context;
        this.factories = factories;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        View view = convertView;
        // New views get a holder that keeps a reference to this adapter; a recycled view reuses
        // the holder from its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(LayoutResources.bitauto_right_select_group_list_item, null);
            holder = new FactoryViewHolder(this);
            holder.leftText = (TextView) view.findViewById(ViewIdRes.tvLeftText);
            holder.rightText = (TextView) view.findViewById(ViewIdRes.tvRightText);
            view.setTag(holder);
        } else {
            holder = (FactoryViewHolder) view.getTag();
        }
        SerialEntity entity = getSerial(groupPosition, childPosition);
        holder.leftText.setText(entity.getCsShowName());
        // Only the left text is used for a series row; the right text is hidden on every bind.
        holder.rightText.setVisibility(View.GONE);
        return view;
    }

    @Override
    public View getSectionView(int sectionIndex, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(LayoutResources.bitauto_right_select_group_list_item_pinned, null);
            holder = new FactoryViewHolder(this);
            holder.leftText = (TextView) view.findViewById(ViewIdRes.tvLeftText);
            holder.rightText = (TextView) view.findViewById(ViewIdRes.tvRightText);
            view.setTag(holder);
        } else {
            holder = (FactoryViewHolder) view.getTag();
        }
        FactoryEntity entity = factories.get(sectionIndex);
        // The factory name goes into tvGroupName, which is looked up on each bind rather than
        // through the holder.
        TextView tv = (TextView) view.findViewById(ViewIdRes.tvGroupName);
        tv.setText(entity.getCbName());
        return view;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getSerial(groupPosition, childPosition);
    }

    /**
     * Every child reports id 0.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getSectionCountInternal() {
        return factories.size();
    }

    /**
     * Both indices go straight into the lists, so they must lie within the factory count and that
     * factory's series count.
     */
    public SerialEntity getSerial(int groupPosition, int childPosition) {
        return factories.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return factories.get(groupPosition).getList().size();
    }

}
