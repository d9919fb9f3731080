/*
 * Feeds a sectioned list from a list of letter groups: each BrandLetterGroupEntity becomes one
 * section whose header shows its first letter, and each BrandEntity in that group's list becomes a
 * child row showing its name. Headers and rows are inflated from two layouts and reused through a
 * BrandViewHolder stored as the view tag. getCachedChildrenCount turns a letter into a group
 * index, and getFlatPosition turns a group index into a row position in the flattened list, where
 * every header counts as one row.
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
import cn.callalin.bitauto.data.BrandEntity;
import cn.callalin.bitauto.data.BrandLetterGroupEntity;

import java.util.List;

public class BrandListAdapter extends SectionBaseAdapter {
    private Context context;
    private List<BrandLetterGroupEntity> groups;
    /**
     * Holds whichever view was bound last; each getChildView or getSectionView call overwrites it
     * before using it.
     */
    private BrandViewHolder holder;

    public BrandListAdapter(Context context, List<BrandLetterGroupEntity> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, View view, ViewGroup viewGroup) {
        // A recycled view already carries its holder as the tag, so inflation and the findViewById
        // lookups happen only for new views.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(LayoutResources.bitauto_right_select_group_list_item, null);
            holder = new BrandViewHolder();
            holder.leftText = (TextView) view.findViewById(ViewIdRes.tvLeftText);
            holder.rightText = (TextView) view.findViewById(ViewIdRes.tvRightText);
            view.setTag(holder);
        } else {
            holder = (BrandViewHolder) view.getTag();
        }
        BrandEntity entity = getBrand(groupPosition, childPosition);
        holder.leftText.setText(entity.getBsName());
        // Child rows use only the left text; the right text is hidden on every bind, recycled
        // views included.
        holder.rightText.setVisibility(View.GONE);
        return view;
    }

    @Override
    public View getSectionView(int sectionIndex, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(LayoutResources.bitauto_right_select_group_list_item_pinned, null);
            holder = new BrandViewHolder();
            holder.leftText = (TextView) view.findViewById(ViewIdRes.tvLeftText);
            holder.rightText = (TextView) view.findViewById(ViewIdRes.tvRightText);
            view.setTag(holder);
        } else {
            holder = (BrandViewHolder) view.getTag();
        }
        BrandLetterGroupEntity entity = groups.get(sectionIndex);
        // The header letter goes into tvGroupName, which is looked up on each bind; the holder's
        // two text views are not used for headers.
        TextView tv = (TextView) view.findViewById(ViewIdRes.tvGroupName);
        tv.setText(entity.getFirstLetter());
        return view;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getBrand(groupPosition, childPosition);
    }

    /**
     * Every child reports the same id, 0, so ids cannot tell rows apart.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getSectionCountInternal() {
        return groups.size();
    }

    public BrandEntity getBrand(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getLists().get(childPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getLists().size();
    }

    /**
     * 返回首字母与letter相同的分组下标，没有则返回-1
     */
    public int getCachedChildrenCount(int letter) {
        // Compares the character code of the upper-cased first character of each group's letter
        // with letter and stops at the first match, so passing 'B' finds a group whose letter is
        // "b" or "B"; with no groups the loop never runs.
        for (int i = 0; i < this.getSectionCountInternal(); i++) {
            if (groups.get(i).getFirstLetter().toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据组位置获取到拉平后相应的位置
     */
    public int getFlatPosition(int groupPosition) {
        int flatPosition = 0;
        // Each earlier group takes its header row plus its children, so with groups of 3 and 5
        // children group 2 starts at (3+1)+(5+1) = 10, and group 0 always starts at 0.
        for (int i = 0; i < groupPosition; i++) {
            flatPosition += getChildrenCount(i) + 1;
        }
        return flatPosition;
    }

}
