/*
 * Shows one car model: a header with the series name, cover image, price and action buttons, above
 * a list of recommended dealers for the selected city. initViews reads the "serial" and "car"
 * extras, builds the header, shows the loading state and calls loadDealers. loadDealers runs in
 * the background and fetches and parses the dealer list. It then hands the list to showDealers on
 * the UI thread, or calls showLoadError when an ApiException occurs. Picking a new city in
 * onActivityResult, or pressing retry, repeats the same loading steps. The listener classes in
 * this package read the package-private fields car, serial and dealerAdapter.
 */
package cn.callalin.bitauto;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.bitauto.api.exception.ApiException;
import cn.callalin.android.wuhan.util.ConfigUtil;
import cn.callalin.bitauto.adapter.DealerDetailAdapter;
import cn.callalin.bitauto.api.ApiUrlBuilder;
import cn.callalin.bitauto.api.DealerListParser;
import cn.callalin.bitauto.area.CityManager;
import cn.callalin.bitauto.base.BaseTitleBarActivity;
import cn.callalin.bitauto.data.CarEntity;
import cn.callalin.bitauto.data.CityEntity;
import cn.callalin.bitauto.data.DealerEntity;
import cn.callalin.bitauto.data.SerialEntity;
import cn.callalin.bitauto.util.ClickLogger;
import cn.callalin.bitauto.util.ImageLoaderHelper;
import cn.callalin.bitauto.util.PriceFormatter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "bitauto_activity_car_type")
public class CarTypeActivity extends BaseTitleBarActivity {

    private Button usedCarButton;
    private Button groupBuyButton;
    private Button getPriceButton;
    private TextView messageView;

    /**
     * Set from the "car" extra in initViews; read by the click listeners and by loadDealers for
     * the carid parameter.
     */
    CarEntity car;

    SerialEntity serial;

    /**
     * Stays null until the first non-empty dealer result arrives, and is set back to null when a
     * result is empty; DealerItemClickListener ignores taps while it is null.
     */
    DealerDetailAdapter dealerAdapter;

    private CityEntity city;
    private TextView locationView;

    @ViewById
    ListView dealerList;
    @ViewById
    LinearLayout loadingLayout;
    @ViewById
    LinearLayout errorLayout;
    @ViewById
    LinearLayout emptyLayout;

    private View headerView;
    private FrameLayout coverLayout;
    private RelativeLayout imageInfoLayout;
    private TextView serialNameView;
    private ImageView serialImage;
    private TextView carNameView;
    private TextView priceNameView;
    /**
     * Label text from the header layout, saved before initViews may overwrite the label with
     * "暂无数据", so showMinPrice can put it back.
     */
    private CharSequence priceNameText;
    private TextView priceView;
    private TextView imageCountView;

    View.OnClickListener clickListener = new CarTypeButtonClickListener(this);

    /**
     * Picks the lowest dealer price and shows it in the header. Each dealer uses its promote price
     * when that is present, otherwise its vendor price; dealers with neither are skipped. Example:
     * promote "12.5", a dealer with only vendor "11.8", and one with neither gives 11.8.
     */
    private void showMinPrice(List<DealerEntity> dealers) {
        float minPrice = 0;
        for (DealerEntity dealer : dealers) {
            float promotePrice;
            if (TextUtils.isEmpty(dealer.getPromotePrice())) {
                if (TextUtils.isEmpty(dealer.getVendorPrice())) {
                    continue;
                }
                // Float.parseFloat throws on a non-numeric vendor price, and that
                // exception is not caught here.
                promotePrice = Float.parseFloat(dealer.getVendorPrice());
            } else {
                promotePrice = Float.parseFloat(dealer.getPromotePrice());
            }
            // Zero means no price seen yet, so the first price always replaces it; a price of
            // exactly 0 is therefore never kept as the minimum.
            if (minPrice == 0 || promotePrice < minPrice) {
                minPrice = promotePrice;
            }
        }

        // If no dealer gave a nonzero price, the header keeps whatever initViews set, including
        // the "暂无数据" case.
        if (minPrice == 0) {
            return;
        }
        // Restores the label and shows priceView, which initViews hides when the car itself has no
        // minimum price.
        priceNameView.setText(priceNameText);
        priceView.setText(PriceFormatter.formatPrice(minPrice) + "起");
        priceView.setVisibility(View.VISIBLE);
    }


    /**
     * Runs on the UI thread, and does nothing once the activity is finishing, because the
     * background load can end after the user has left.
     */
    @UiThread
    void showDealers(List<DealerEntity> dealers) {

        if (!isFinishing()) {
            PriceFormatter.hideAll(loadingLayout, errorLayout, emptyLayout);
            showList();

            // On a null or empty result the list holds only the header, with messageView shown
            // inside it.
            if (dealers == null || dealers.size() == 0) {
                dealerAdapter = null;
                // The header count check keeps reloads from adding the header twice. The header is
                // also added before setAdapter, the order ListView needs on older platform
                // versions.
                if (dealerList.getHeaderViewsCount() == 0) {
                    dealerList.addHeaderView(headerView);
                }
                dealerList.setAdapter(dealerAdapter);
                messageView.setVisibility(View.VISIBLE);
            } else {
                messageView.setVisibility(View.GONE);
                // The first non-empty result builds the adapter; later results reuse it and only
                // swap the items.
                if (dealerAdapter == null) {
                    dealerAdapter = new DealerDetailAdapter(this);
                    dealerAdapter.setSerial(serial);
                    dealerAdapter.setCar(car);
                    dealerAdapter.setItems(dealers);
                    if (dealerList.getHeaderViewsCount() == 0) {
                        dealerList.addHeaderView(headerView);
                    }
                    dealerList.setAdapter(dealerAdapter);
                } else {
                    dealerAdapter.setItems(dealers);
                    dealerAdapter.notifyDataSetChanged();
                }
                showMinPrice(dealers);
            }
        }
    }

    @AfterViews
    public void initViews() {
        super.initViews();

        // A missing "serial" or "car" extra makes the following lines throw a
        // NullPointerException.
        serial = (SerialEntity) getIntent().getSerializableExtra("serial");
        car = (CarEntity) getIntent().getSerializableExtra("car");

        setTitle(car.getCarYear() + "款 " + car.getCarName());

        ClickLogger.logSerialClick(serial.getBsID(), serial.getCsID());

        locationView = (TextView) findViewById(R.id.tvLocation);
        // The starting city comes from CityManager; loadDealers uses this field, and
        // onActivityResult replaces it.
        city = CityManager.getInstance().getSelectedCity();
        locationView.setText(city.getName());
        locationView.setOnClickListener(new SwitchCityClickListener(this));

        dealerList.setOnItemClickListener(new DealerItemClickListener(this));

        // The header is inflated without a parent and attached to the list only in showDealers.
        headerView = LayoutInflater.from(this).inflate(LayoutResources.bitauto_activity_car_type_header, null);
        coverLayout = (FrameLayout) headerView.findViewById(R.id.flCoverImage);
        imageInfoLayout = (RelativeLayout) headerView.findViewById(R.id.rlImageInfo);

        serialNameView = (TextView) headerView.findViewById(R.id.tvSerialName);
        serialNameView.setText(serial.getCsShowName());

        serialImage = (ImageView) headerView.findViewById(R.id.ivSerialImg);
        // Index 4 is passed to ImageLoaderHelper.replaceImageIndex for the cover image.
        String imageUrl = ImageLoaderHelper.replaceImageIndex(serial.getCoverImage(), 4);
        ImageLoader.getInstance().displayImage(imageUrl, serialImage, cn.callalin.bitauto.ImageLoaderHelper.displayOptions);
        carNameView = (TextView) headerView.findViewById(R.id.tvCarName);
        carNameView.setText(car.getCarYear() + "款 " + car.getCarName());

        priceNameView = (TextView) headerView.findViewById(R.id.tvPriceName);
        priceNameText = priceNameView.getText();
        priceView = (TextView) headerView.findViewById(R.id.tvPrice);
        // The car's own minimum price shows until dealer prices arrive. A null or 0 minimum shows
        // "暂无数据" and hides priceView.
        if (car.getMinPrice() != null && car.getMinPrice() != 0) {
            priceView.setText(PriceFormatter.formatPrice(car.getMinPrice()) + "起");
        } else {
            priceNameView.setText("暂无数据");
            priceView.setVisibility(View.GONE);
        }
        imageCountView = (TextView) headerView.findViewById(R.id.tvImageInfo);
        if (serial.getImageCount() > 0) {
            // The count is capped at 5000: 7200 shows "5000张" and 300 shows "300张". Only a series
            // with images gets a clickable cover.
            imageCountView.setText((serial.getImageCount() > 5000 ? 5000 : serial.getImageCount()) + "张");
            coverLayout.setOnClickListener(new CarImageClickListener(this));
        } else {
            imageInfoLayout.setVisibility(View.GONE);
        }

        usedCarButton = (Button) headerView.findViewById(R.id.btnErShouChe);
        usedCarButton.setOnClickListener(clickListener);
        groupBuyButton = (Button) headerView.findViewById(R.id.btnZuTuan);
        groupBuyButton.setOnClickListener(clickListener);
        getPriceButton = (Button) headerView.findViewById(R.id.btnXunDiJia);
        getPriceButton.setOnClickListener(clickListener);
        messageView = (TextView) headerView.findViewById(R.id.tvMessage);
        // The used-car button shows only when the config flag ycbj_show_esc is true; it defaults
        // to false.
        boolean isshow = ConfigUtil.getBoolean("ycbj_show_esc", false);
        if (isshow){
            usedCarButton.setVisibility(View.VISIBLE);
        }else {
            usedCarButton.setVisibility(View.GONE);
        }

        // Loading state: the three state layouts go through PriceFormatter.showFirstOnly with
        // loadingLayout first, and the list stays hidden until showDealers.
        PriceFormatter.showFirstOnly(loadingLayout, errorLayout, emptyLayout);
        hideList();

        loadDealers();
    }

    @Override
    public String getStatName() {
        return "车型";
    }

    @Background
    void loadDealers() {
        ApiUrlBuilder url = new ApiUrlBuilder("recommend_dealers_carid");
        url.addParam("cityId", city.getId() + "");
        url.addParam("carid", car.getCarID() + "");
        url.addParam("endRecord", "1000");
        // The built request string, which is logged and passed to DealerListParser.parseDealers.
        String timeString = url.toString();
        Log.d("bitauto", timeString);

        try {
            // Only ApiException is caught here; it shows the message as a toast and switches to
            // the error layout.
            showDealers(DealerListParser.parseDealers(timeString));
        } catch (ApiException e) {
            e.printStackTrace();
            StringUtils.showToast(e.getMessage());

            showLoadError();
        }
    }

    @UiThread
    void showLoadError() {
        // Shows the error layout with a RetryClickListener that reruns the loading steps.
        PriceFormatter.showWithClick(loadingLayout, errorLayout, emptyLayout, new RetryClickListener(this));
    }

    void hideList() {
        dealerList.setVisibility(View.GONE);
    }

    void showList() {
        dealerList.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 0 comes from SwitchCityClickListener. Only a RESULT_OK result replaces the
        // city, reloads the dealers and sends the location-changed ordered broadcast.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            city = (CityEntity) data.getSerializableExtra("cityEntity");
            locationView.setText(city.getName());
            PriceFormatter.showFirstOnly(loadingLayout, errorLayout, emptyLayout);
            hideList();
            loadDealers();
            sendOrderedBroadcast(new Intent("cn.callalin.bitauto.ACTION_LOCATION_CHANGED"), null);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
