/*
 * Shows the images of a serial in a grid, loaded in one request of up to 5000 items. init reads
 * serial, car, carIds and orderType from the intent and starts loadImages in the background.
 * ImageListCallback sends the parsed list to showImages, or on failure calls showRetry, whose
 * click listener reloads. Tapping an image opens the detail screen with the whole list and the
 * same intent values.
 */
package cn.callalin.bitauto;

import android.view.View;
import android.widget.LinearLayout;

import cn.callalin.android.wuhan.api.ApiBatchTask;
import cn.callalin.android.wuhan.api.ApiRequest;
import cn.callalin.android.wuhan.api.Paging;
import cn.callalin.android.wuhan.widget.PullToRefreshPageGridView;
import cn.callalin.bitauto.adapter.CarImageAdapter;
import cn.callalin.bitauto.base.BaseTitleBarActivity;
import cn.callalin.bitauto.data.CarEntity;
import cn.callalin.bitauto.data.CarImageEntity;
import cn.callalin.bitauto.data.CarImageParser;
import cn.callalin.bitauto.data.SerialEntity;
import cn.callalin.bitauto.order.OrderType;
import cn.callalin.bitauto.util.PriceFormatter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "bitauto_cxk_cx_activity_car_image_list")
public class CarImageListActivity extends BaseTitleBarActivity {
	
	@ViewById
	protected LinearLayout progressLayout;
	@ViewById
	protected LinearLayout contentLayout;
	@ViewById
	protected LinearLayout emptyLayout;
	
	@ViewById
	protected PullToRefreshPageGridView gridView;

	SerialEntity serial;
	CarEntity car;
	ArrayList<Integer> carIds;
    CarImageAdapter adapter;
    /**
     * Stays GET_PRICE when the intent carries no orderType, and is passed unchanged to the detail
     * screen.
     */
    int orderType = OrderType.GET_PRICE.getId();

    

	@Override
	public String getStatName() {
		return "图片分解列表";
	}

	@AfterViews
	void init() {
		initViews();
		serial = (SerialEntity) getIntent().getExtras().getSerializable("serial");
        // Missing extras come back null; opening from the serial header puts no car, so car stays
        // null then.
        car = (CarEntity) getIntent().getExtras().getSerializable("car");
        carIds = getIntent().getIntegerArrayListExtra("carIds");
        orderType = getIntent().getIntExtra("orderType", OrderType.GET_PRICE.getId());
		setTitle(R.string.che_xing_tu_jie);
		
		gridView.setOnItemClickListener(new ImageItemClickListener(this));
		// Image loading pauses while the grid scrolls and while it flings.
		gridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));

		PriceFormatter.showFirstOnly(progressLayout, contentLayout, emptyLayout);
		loadImages();
	}

	@Background
	protected void loadImages() {
        ApiBatchTask batch = new ApiBatchTask(AppSettings.userName, AppSettings.token);
        // Asks for up to 5000 images of the serial at once; CarImageParser turns the response into
        // the list given to showImages.
        ApiRequest request = new ApiRequest("api/open/bitauto/car-type-basic/getSerialImage.htm?csID=" + serial.getCsID() + "&limit=5000");
        request.setAdapterClass(CarImageParser.class);
        batch.addRequest(request);
        batch.setDebug(true);
        batch.executeWithCallback(new ImageListCallback(this));
	}

	@UiThread
	void showRetry() {
		PriceFormatter.showWithClick(progressLayout, contentLayout, emptyLayout, new ImageListRetryClickListener(this));
	}
	
	@UiThread
	void showImages(Paging response, List<CarImageEntity> images) {
		// A null list leaves the screen as it is, and a closing activity is not touched.
		if (images != null && !isFinishing()) {
			// An empty result hides the grid and shows the empty layout.
			if (images.size() == 0) {
				gridView.setVisibility(View.GONE);
				PriceFormatter.showThirdOnly(progressLayout, contentLayout, emptyLayout);
			} else {
				PriceFormatter.hideAll(progressLayout, contentLayout, emptyLayout);
				gridView.setVisibility(View.VISIBLE);
				
				int requestedItemCount = gridView.getPageSize();
				if (images.size() < requestedItemCount) {
					images.size();
				}
				// The adapter is rebuilt for each result and holds the list that
				// ImageItemClickListener later passes on.
				adapter = new CarImageAdapter(this);
				adapter.setItems(images);
				gridView.setAdapter(adapter);
				
				PriceFormatter.hideAll(progressLayout, contentLayout, emptyLayout);
			}
		}
	}
}
