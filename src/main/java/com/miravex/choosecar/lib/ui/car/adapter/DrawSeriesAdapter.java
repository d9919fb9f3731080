/*
 * Renders car series rows showing rank, logo, name and price, reusing rows through a tag-held
 * holder. A hot flag set with setIsHotCar decides whether the rank badge appears. The flag is read
 * only while a row binds, so it applies to rows bound after it is set.
 */
package com.miravex.choosecar.lib.ui.car.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.base.ArrayListAdapter;
import com.miravex.choosecar.lib.entity.SeriesEntity;
import com.miravex.choosecar.lib.widget.RemoteImageView;

public class DrawSeriesAdapter extends ArrayListAdapter<SeriesEntity> {

    /**
     * False by default, so ranks stay hidden until setIsHotCar(true) is called.
     */
    private boolean mIsHot = false;

    public DrawSeriesAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DrawSeriesViewHolder holder;
        SeriesEntity entity = mList.get(position);

        if (convertView == null) {
            convertView = mActivity.getLayoutInflater().inflate(R.layout.car_drawserieslist_item, null);
            holder = new DrawSeriesViewHolder();
            holder.tvrank = (TextView) convertView.findViewById(R.id.tvrank);
            holder.ivlogo = (RemoteImageView) convertView.findViewById(R.id.ivlogo);
            holder.tvtitle = (TextView) convertView.findViewById(R.id.tvtitle);
            holder.tvprice = (TextView) convertView.findViewById(R.id.tvprice);
            convertView.setTag(holder);
        } else {
            holder = (DrawSeriesViewHolder) convertView.getTag();
        }

        // Appending an empty string turns the int rank into text, so the CharSequence overload of
        // setText is used rather than the one taking a resource id.
        holder.tvrank.setText(entity.getHotCarGroupRank() + "");
        holder.ivlogo.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.default_middle));
        holder.ivlogo.setTag(entity.getSeriesLogo());
        holder.ivlogo.setImageUrl(entity.getSeriesLogo());
        holder.tvtitle.setText(entity.getSeriesName());
        if (mIsHot) {
            // Ranks 1 to 3 get an orange badge and higher ranks a black one; for example, rank 3
            // is orange and rank 4 is black.
            if (entity.getHotCarGroupRank() > 3)
                holder.tvrank.setBackgroundColor(mActivity.getResources().getColor(R.color.fastcar_lab_black));
            else
                holder.tvrank.setBackgroundColor(mActivity.getResources().getColor(R.color.orange));
            holder.tvrank.setVisibility(View.VISIBLE);
        } else
            holder.tvrank.setVisibility(View.GONE);
        // Sell type 3 shows the price text unchanged, while other types prefix a yen sign; for
        // example, 12.5 becomes ￥12.5.
        if (entity.getSellType() == 3)
            holder.tvprice.setText(entity.getFctPrice());
        else
            holder.tvprice.setText("￥" + entity.getFctPrice());

        return convertView;
    }

    /**
     * 设置是否是热销车系
     */
    public void setIsHotCar(boolean isHotCar) {
        mIsHot = isHotCar;
    }
}
