/*
 * Shows one price-cut offer passed in the "cutPriceResult" extra: car image and title, sale, cut
 * and reference prices, remaining days and date range, dealer details, an optional call button and
 * a static map. initViews fills every view from that entity, then starts loadMap. Taps on the
 * loaded map go through gestureDetector to open a map screen. The call button opens the dial
 * screen, and onInquireClick opens the inquiry screen with the same entity.
 */
package cn.callalin.bitauto;

import android.content.Intent;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.bitauto.base.BaseTitleBarActivity;
import cn.callalin.bitauto.data.CutPriceResultEntity;
import cn.callalin.bitauto.util.PriceFormatter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "bitauto_activity_cut_price_detail")
public class CutPriceDetailActivity extends BaseTitleBarActivity {
    /**
     * Formats both ends of the date range as year, month and day with Chinese unit labels.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    /**
     * Created in initViews and fed only by MapImageTouchListener once the map bitmap has loaded.
     */
    GestureDetector gestureDetector;

    @ViewById
    View phoneDivider;
    @ViewById
    ImageView carImageView;
    @ViewById
    TextView carTitleView;
    @ViewById
    TextView salePriceView;
    @ViewById
    TextView depreciateView;
    @ViewById
    TextView referPriceView;
    @ViewById
    TextView remainDaysView;
    @ViewById
    TextView dateRangeView;
    @ViewById
    TextView dealerTypeView;
    @ViewById
    TextView dealerNameView;
    @ViewById
    TextView dealerFullNameView;
    @ViewById
    TextView dealerAddressView;
    @ViewById
    ImageView mapImageView;
    @ViewById
    Button phoneButton;

    /**
     * Set from the extra in initViews and read at click time by the dial, gesture and inquiry
     * handlers; a missing extra makes initViews throw.
     */
    CutPriceResultEntity result;

    @AfterViews
    public void initViews() {
    	super.initViews();
        setTitle(R.string.jiang_jia_xin_xi);
        result = (CutPriceResultEntity) getIntent().getSerializableExtra("cutPriceResult");
        CutPriceGestureListener gestureListener = new CutPriceGestureListener(this, this);
        gestureDetector = new GestureDetector(this, gestureListener);

        ImageLoader.getInstance().displayImage(result.getCarImage(), carImageView, ImageLoaderHelper.displayOptions);
        carTitleView.setText(result.getCsShowName() + " " + result.getCarYear() + "款 " + result.getCarName());
        salePriceView.setText(PriceFormatter.formatPrice(result.getSalePrice(), 0f));
        String depr = PriceFormatter.formatPrice(result.getDepreciatePrice(), 0f);
        // When the formatted cut is the "暂无数据" text, both the cut and the reference price are
        // hidden. Otherwise both are shown, with the reference price struck through.
        if ("暂无数据".equals(depr)) {
            depreciateView.setVisibility(View.GONE);
            referPriceView.setVisibility(View.GONE);
        } else {
            depreciateView.setVisibility(View.VISIBLE);
            referPriceView.setVisibility(View.VISIBLE);
            depreciateView.setText("降" + depr);
            referPriceView.setText(PriceFormatter.formatPrice(result.getReferPrice(), 0f));
            referPriceView.getPaint().setStrikeThruText(true);
        }

        remainDaysView.setText("剩余" + result.getRemainDay() + "天");
        dealerNameView.setText(result.getDealerName());
        dealerFullNameView.setText(result.getDealerFullName());
        dealerAddressView.setText(result.getDealerAddress());

        if (TextUtils.isEmpty(result.getDealerType())) {
            dealerTypeView.setVisibility(View.GONE);
        } else {
            // The dealer type is shown upper-cased; an empty or null type hides the view.
            dealerTypeView.setText(result.getDealerType().toUpperCase());
        }

        // The end date is today plus the remaining days, so remainDay 5 gives the date five days
        // from now. The start date is the offer's update time.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, result.getRemainDay());

        dateRangeView.setText(dateFormat.format(result.getUpdateTime()) + " - " + dateFormat.format(calendar.getTime()));

        Object config = AppConfig.getConfigValue("show_yiche_400phone");
        // Null config counts as false, and Boolean.parseBoolean is true only for "true" in any
        // letter case.
        boolean showPhone = config == null ? false : Boolean.parseBoolean(config.toString());
        // The call button and its divider show only when that flag is true and the dealer has a
        // phone number.
        if (!showPhone || TextUtils.isEmpty(result.getDealerTel())) {
            phoneButton.setVisibility(View.GONE);
            phoneDivider.setVisibility(View.GONE);
        } else {
            phoneButton.setVisibility(View.VISIBLE);
            phoneDivider.setVisibility(View.VISIBLE);
            phoneButton.setOnClickListener(new CutPriceDialClickListener(this));
        }

        loadMap();
    }

    @Override
    public String getStatName() {
        return "降价信息";
    }

    void loadMap() {
        // Baidu static-map image with a marker at the dealer's latitude,longitude and zoom 10. The
        // image is loaded without a target view, so CutPriceMapImageListener decides whether
        // mapImageView shows it.
        String url = "http://api.map.baidu.com/staticimage?markers=" + result.getBaiduMapLat() + "," + result.getBaiduMapLng() + "&zoom=10";
        ImageLoader.getInstance().loadImage(url, ImageLoaderHelper.displayOptions, new CutPriceMapImageListener(this));
    }

    @Click
    void onInquireClick() {
        StatHelper.trackEvent(this, "bitautoClick", "降价详情点击询价");

        Intent intent = new Intent(this, GetRealPriceSingleActivity_.class);
        intent.putExtra("cutPriceResult", result);
        startActivity(intent);
    }
}
