/*
 * Shows each search result as a one-line text row holding the result's name. A row is inflated
 * only when no recycled one is passed in, and its text view is cached in a holder kept as the
 * row's tag.
 */
package com.miravex.choosecar.lib.ui.car.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.base.ArrayListAdapter;
import com.miravex.choosecar.lib.ui.car.entity.CarSearchResultEntity;

public class CarSearchAdapter extends ArrayListAdapter<CarSearchResultEntity> {

    public CarSearchAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarSearchViewHolder holder;
        // A recycled row already carries its holder in its tag, so only fresh rows pay for
        // inflation and lookup.
        if (convertView == null) {
            LayoutInflater inflater = mActivity.getLayoutInflater();
            holder = new CarSearchViewHolder(this);
            convertView = inflater.inflate(R.layout.car_searchlist_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.tvname);
            convertView.setTag(holder);
        } else {
            holder = (CarSearchViewHolder) convertView.getTag();
        }

        CarSearchResultEntity seriesEntity = mList.get(position);

        holder.name.setText(seriesEntity.getName());

        return convertView;
    }

}
