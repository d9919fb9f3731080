/*
 * Binds CityEntity names to list rows and reuses row views through a CityViewHolder kept in each
 * view's tag. It shows an arrow on entries that have sub-cities unless arrows are switched off.
 */
package cn.callalin.bitauto.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.wuhan.adapter.ListDataAdapter;
import cn.callalin.bitauto.LayoutResources;
import cn.callalin.bitauto.ViewIdRes;
import cn.callalin.bitauto.data.CityEntity;

public class CityListAdapter extends ListDataAdapter<CityEntity>  {

    /**
     * Holder of the row bound last; each getView call sets it before use.
     */
    private CityViewHolder viewHolder;
    /**
     * The province list keeps the default; CityListFragment turns it off for its city rows.
     */
    private boolean showArrow = true;

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public CityListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already carries its holder in the tag, so only new rows inflate and look
        // up their children.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    LayoutResources.bitauto_comm_area_list_item, null);
            viewHolder = new CityViewHolder(this);
            viewHolder.nameText = (TextView) convertView.findViewById(ViewIdRes.tvArea);
            viewHolder.arrowImage = (ImageView) convertView.findViewById(ViewIdRes.ivArrow);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CityViewHolder) convertView.getTag();
        }
        CityEntity entity = getItem(position);

        viewHolder.nameText.setText(entity.getName());
        // Example: with showArrow true, an entry with three sub-cities gets VISIBLE and one with
        // none gets GONE; with it false every row is GONE.
        if (showArrow) {
            if (((CityEntity) getItems().get(position)).getList().size() > 0) {
                viewHolder.arrowImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.arrowImage.setVisibility(View.GONE);
            }
        } else {
            viewHolder.arrowImage.setVisibility(View.GONE);
        }

        return convertView;
    }
}
