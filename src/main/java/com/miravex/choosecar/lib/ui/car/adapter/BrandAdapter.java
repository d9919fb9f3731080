/*
 * Turns brand entities into list rows of logo plus name, reusing recycled rows through a holder
 * stored as the row's tag. Brand ids -20 and -10 get fixed local logos, and any other id gets a
 * placeholder background plus its own logo URL.
 */
package com.miravex.choosecar.lib.ui.car.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.base.ArrayListAdapter;
import com.miravex.choosecar.lib.entity.BrandEntity;
import com.miravex.choosecar.lib.widget.RemoteImageView;

public class BrandAdapter extends ArrayListAdapter<BrandEntity> {

    public BrandAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BrandEntity be = mList.get(position);

        BrandViewHolder holder;
        // Only a new row is inflated and has its child views looked up; a recycled row gets the
        // cached holder back from its tag.
        if (convertView == null) {
            LayoutInflater inflater = mActivity.getLayoutInflater();
            holder = new BrandViewHolder(this);
            convertView = inflater.inflate(R.layout.car_brand_item, null);
            holder.img = (RemoteImageView) convertView.findViewById(R.id.ivlogo);
            holder.name = (TextView) convertView.findViewById(R.id.tvtitle);
            convertView.setTag(holder);
        } else {
            holder = (BrandViewHolder) convertView.getTag();
        }

        // Each branch clears the bitmap first, so a recycled row never shows the previous brand's
        // logo; for example, id 57 falls to the default branch and is given its own URL.
        switch (be.getBrandId()) {
            case -20: {
                // hot brands entry
                holder.img.setImageBitmap(null);
                holder.img.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.hotlogo));
                break;
            }
            case -10: {
                // store entry
                holder.img.setImageBitmap(null);
                holder.img.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.storelogo));
                break;
            }
            default: {
                holder.img.setImageBitmap(null);
                holder.img.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.default_min));
                holder.img.setTag(be.getBrandLogo());
                holder.img.setImageUrl(be.getBrandLogo());
            }
        }

        // The name is set in every case, overwriting whatever a recycled row held.
        holder.name.setText(be.getBrandName());
        return convertView;
    }
}
