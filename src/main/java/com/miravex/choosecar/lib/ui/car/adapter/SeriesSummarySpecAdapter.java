/*
 * Lists the specs of one car series and styles each row by the spec's sell type. setSeriesInfo
 * supplies the series id and name, which the order launch reads when a button is clicked. On-sale
 * specs (type 1) show prices and an enabled order button that opens the order-submission screen.
 * Stopped specs (type 3) show a grey price and a stopped label, and their button is disabled.
 */
package com.miravex.choosecar.lib.ui.car.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StatHelper;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.base.ArrayListAdapter;
import com.miravex.choosecar.lib.ui.car.entity.SeriesSummarySpecEntity;
import com.miravex.choosecar.lib.ui.order.activity.SubmitSeriesOrderActivity;
import com.miravex.choosecar.lib.widget.TaxNoticeDialog;

public class SeriesSummarySpecAdapter extends ArrayListAdapter<SeriesSummarySpecEntity> {

    /**
     * Series id and name shared by every row; they are read only inside the order click, so the
     * values present at click time are the ones sent.
     */
    int mSeriesId;

    String mSeriesName;

    public SeriesSummarySpecAdapter(Activity activity) {
        super(activity);
    }

    public void setSeriesInfo(int seriesId, String seriesName) {
        mSeriesId = seriesId;
        mSeriesName = seriesName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final so the click listener below can capture it and send this row's spec id and name.
        final SeriesSummarySpecEntity entity = mList.get(position);
        SeriesSummarySpecViewHolder holder;
        if (convertView == null) {
            convertView = mActivity.getLayoutInflater().inflate(R.layout.car_seriessummary_spec_item, null);
            holder = new SeriesSummarySpecViewHolder();
            holder.tvspecname = (TextView) convertView.findViewById(R.id.tvspecname);
            holder.tvdealerprice = (TextView) convertView.findViewById(R.id.tvdealerprice);
            holder.tvqi = (TextView) convertView.findViewById(R.id.tvqi);
            holder.tvcalculator = (TextView) convertView.findViewById(R.id.tvcalculator);
            holder.tvfacprice = (TextView) convertView.findViewById(R.id.tvfacprice);
            holder.tvfacprice.getPaint().setAntiAlias(true);
            holder.dealerpricelayout = convertView.findViewById(R.id.dealerpricelayout);
            holder.tvstop = (TextView) convertView.findViewById(R.id.tvstop);
            holder.tvtax = (TextView) convertView.findViewById(R.id.tvtax);
            holder.tvstructure = (TextView) convertView.findViewById(R.id.tvstructure);
            holder.tvattention = (TextView) convertView.findViewById(R.id.tvattention);
            holder.orderlayout = (LinearLayout) convertView.findViewById(R.id.orderlayout);
            holder.ivorder = (ImageView) convertView.findViewById(R.id.ivorder);
            holder.ivsplitline = (ImageView) convertView.findViewById(R.id.ivsplitline);
            holder.sublayout = (LinearLayout) convertView.findViewById(R.id.sublayout);
            holder.ivsub = (ImageView) convertView.findViewById(R.id.ivsub);
            holder.tvsub = (TextView) convertView.findViewById(R.id.tvsub);
            convertView.setTag(holder);
        } else {
            holder = (SeriesSummarySpecViewHolder) convertView.getTag();
        }

        // The tax tag shows only for preferential specs; its listener is set on every bind and
        // opens a tax notice dialog in the hosting activity.
        holder.tvtax.setVisibility(entity.isPreferential() ? View.VISIBLE : View.GONE);
        holder.tvtax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaxNoticeDialog dialog = new TaxNoticeDialog(mActivity, R.style.confirmDialogStyle);
                dialog.show();
            }
        });
        holder.tvspecname.setText(entity.getSpecName());
        switch (entity.getSellType()) {
            case 1: {
                // on sale
                holder.orderlayout.setVisibility(View.VISIBLE);
                holder.ivsplitline.setVisibility(View.VISIBLE);
                holder.tvdealerprice.setTextColor(mActivity.getResources().getColor(R.color.orange));
                holder.tvstop.setVisibility(View.GONE);

                // A positive dealer id means a dealer quote exists, so the dealer price leads and
                // the factory price is shown struck through; for example, dealer 12.8 and factory
                // 13.5 give ￥12.8万 over a struck ￥13.5万. Without a dealer, the factory price takes
                // the lead slot and the extra labels are hidden.
                if (entity.getDealerId() > 0) {
                    holder.tvdealerprice.setText("￥" + entity.getDealerPrice() + "万");
                    holder.tvqi.setVisibility(View.VISIBLE);
                    holder.tvfacprice.setVisibility(View.VISIBLE);
                    holder.tvfacprice.setText("￥" + entity.getFacPrice() + "万");
                    // setFlags replaces the whole paint flag set, so antialiasing is turned on
                    // again on the next line.
                    holder.tvfacprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.tvfacprice.getPaint().setAntiAlias(true);
                } else {
                    holder.tvdealerprice.setText("￥" + entity.getFacPrice() + "万");
                    holder.tvfacprice.setVisibility(View.GONE);
                    holder.tvcalculator.setVisibility(View.GONE);
                    holder.tvqi.setVisibility(View.GONE);
                }

                holder.tvattention.setVisibility(View.VISIBLE);
                // Shows the pv value as a percentage; for example, pv 35 becomes 关注度:35%.
                holder.tvattention.setText("关注度:" + entity.getPv() + "%");

                // Re-enabled here because a type 3 bind on this recycled row disables it.
                holder.orderlayout.setEnabled(true);
                holder.orderlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logs a stat event, then launches the order screen with the series id and
                        // name from setSeriesInfo plus this row's spec id and name, marked as
                        // coming from the series summary.
                        StatHelper.trackEvent(AppConfig.getApplication(), "baojia", "车型库-车系点击询底价");
                        Intent intent = new Intent(mActivity, SubmitSeriesOrderActivity.class);
                        intent.putExtra("seriesid", mSeriesId);
                        intent.putExtra("specid", entity.getSpecId());
                        intent.putExtra("seriesname", mSeriesName);
                        intent.putExtra("specname", entity.getSpecName());
                        intent.putExtra("from", SubmitSeriesOrderActivity.From.seriesSummary);
                        mActivity.startActivity(intent);
                    }
                });
                break;
            }
            case 3: {
                // sale stopped
                holder.orderlayout.setVisibility(View.GONE);
                holder.ivsplitline.setVisibility(View.GONE);
                holder.tvdealerprice.setTextColor(mActivity.getResources().getColor(R.color.grey_txt));
                // A factory price equal to the stop marker text is shown as-is, and any other
                // value keeps the yen and 万 formatting; the factory price must be non-null for
                // equals to be called.
                if (entity.getFacPrice().equals("停售"))
                    holder.tvdealerprice.setText(entity.getFacPrice());
                else
                    holder.tvdealerprice.setText("￥" + entity.getFacPrice() + "万");

                holder.tvqi.setVisibility(View.GONE);
                holder.tvcalculator.setVisibility(View.GONE);
                holder.tvfacprice.setVisibility(View.GONE);
                holder.tvstop.setVisibility(View.VISIBLE);
                holder.tvattention.setVisibility(View.GONE);

                // Disabled as well as hidden, so a listener left from an earlier type 1 bind on
                // this recycled row cannot fire.
                holder.orderlayout.setEnabled(false);
                break;
            }
        }

        // An empty structure string hides the label; the structure must be non-null for equals to
        // be called.
        if (entity.getStructure().equals("")) {
            holder.tvstructure.setVisibility(View.GONE);
        } else {
            holder.tvstructure.setVisibility(View.VISIBLE);
            holder.tvstructure.setText(entity.getStructure());
        }

        return convertView;
    }

}
