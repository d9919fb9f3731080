/*
 * Shows a list of price-cut offers, one row per result: thumbnail, a title made of series name,
 * year and car name, sale price, the cut amount with the struck-through guide price, and the
 * dealer name. Rows are recycled through a CutPriceViewHolder kept in the view tag, so each
 * visibility that one branch hides is set back by the other. Each bind attaches new listeners that
 * carry the current item. The inquiry area opens the single-car price screen, and the dial area
 * opens the dial screen only when a config flag is on and the dealer has a phone.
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

import cn.callalin.android.wuhan.adapter.ListDataAdapter;
import cn.callalin.android.wuhan.util.ConfigUtil;
import cn.callalin.bitauto.LayoutResources;
import cn.callalin.bitauto.ViewIdRes;
import cn.callalin.bitauto.data.CutPriceResultEntity;
import cn.callalin.bitauto.util.ImageLoaderHelper;
import cn.callalin.bitauto.util.PriceFormatter;

import com.nostra13.universalimageloader.core.ImageLoader;

public class CutPriceAdapter extends ListDataAdapter<CutPriceResultEntity> {

    public CutPriceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CutPriceViewHolder holder;
        if (convertView == null) {
            holder = new CutPriceViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(LayoutResources.bitauto_cut_price_list_item, null);
            holder.imageView = (ImageView) convertView.findViewById(ViewIdRes.ivLogo);
            holder.titleView = (TextView) convertView.findViewById(ViewIdRes.tvTitle);
            holder.priceView = (TextView) convertView.findViewById(ViewIdRes.tvPrice);
            holder.cutPriceView = (TextView) convertView.findViewById(ViewIdRes.tvCutPrice);
            holder.guidePriceView = (TextView) convertView.findViewById(ViewIdRes.tvGuidePrice);
            holder.dealerNameView = (TextView) convertView.findViewById(ViewIdRes.tvDealerName);
            holder.xunDiJiaLayout = (LinearLayout) convertView.findViewById(ViewIdRes.llXunDiJia);
            holder.topDivider = convertView.findViewById(ViewIdRes.vTop);
            holder.dialLayout = (LinearLayout) convertView.findViewById(ViewIdRes.llDial);
            holder.bottomDivider = convertView.findViewById(ViewIdRes.vBottomDivider);
            convertView.setTag(holder);
        } else {
            holder = (CutPriceViewHolder) convertView.getTag();
        }

        // The top divider is hidden on every row, whatever the data.
        holder.topDivider.setVisibility(View.GONE);

        CutPriceResultEntity item = getItem(position);
        String imageUrl = ImageLoaderHelper.replaceImageIndex(item.getCarImage(), 4);
        // The display options come from cn.callalin.bitauto.ImageLoaderHelper, a different class
        // from the util helper that rewrites the URL.
        ImageLoader.getInstance().displayImage(imageUrl, holder.imageView, cn.callalin.bitauto.ImageLoaderHelper.displayOptions);

        holder.titleView.setText(item.getCsShowName() + " " + item.getCarYear() + "款 " + item.getCarName());
        holder.priceView.setText(PriceFormatter.formatPrice(item.getSalePrice(), 0.0f));

        String depreciatePrice = PriceFormatter.formatPrice(item.getDepreciatePrice(), 0.0f);
        // The formatted cut amount is compared with the formatter's no-data text. When they match,
        // both the cut and the guide price are hidden, so a guide price never shows without a cut.
        if ("暂无数据".equals(depreciatePrice)) {
            holder.cutPriceView.setVisibility(View.GONE);
            holder.guidePriceView.setVisibility(View.GONE);
        } else {
            holder.cutPriceView.setVisibility(View.VISIBLE);
            holder.guidePriceView.setVisibility(View.VISIBLE);
            holder.cutPriceView.setText("降" + depreciatePrice);
            holder.guidePriceView.setText(PriceFormatter.formatPrice(item.getReferPrice(), 0.0f));
            // The strike-through marks the guide price as the price before the cut.
            holder.guidePriceView.getPaint().setStrikeThruText(true);
        }

        holder.dealerNameView.setText(item.getDealerName());

        // A fresh listener on each bind keeps a recycled row pointing at the item it now shows.
        holder.xunDiJiaLayout.setOnClickListener(new CutPriceDetailClickListener(this, item));

        // The dial area appears only if the show_yiche_400phone setting is true (default false)
        // and the dealer phone is non-empty. Otherwise the area and its divider are both hidden.
        if (ConfigUtil.getBoolean("show_yiche_400phone", false)) {
            if (TextUtils.isEmpty(item.getDealerTel())) {
                holder.dialLayout.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.GONE);
            } else {
                holder.dialLayout.setVisibility(View.VISIBLE);
                holder.bottomDivider.setVisibility(View.VISIBLE);
                holder.dialLayout.setOnClickListener(new CutPriceDialClickListener(this, item));
            }
        } else {
            holder.dialLayout.setVisibility(View.GONE);
            holder.bottomDivider.setVisibility(View.GONE);
        }

        return convertView;
    }

}
