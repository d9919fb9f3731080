/*
 * Shows one dealer address as a marker on a Baidu map. After the views are bound, initMap reads
 * the city and address from the launching intent's extras and posts a MapInitTask 600 ms later.
 * That task fills baiduMap and geoCoder and calls geocode, whose answer comes back to
 * onGetGeoCodeResult, which drops the marker and centres the map on it. The map view's lifecycle
 * is forwarded from onPause, onResume and onDestroy.
 */
package cn.callalin.bitauto.map;

import android.os.Handler;
import android.widget.Toast;

import cn.callalin.bitauto.DrawableResourceIds;
import cn.callalin.bitauto.StringIds;
import cn.callalin.bitauto.base.BaseTitleBarActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "bitauto_comm_map")
public class BaseMapActivity extends BaseTitleBarActivity implements
		OnGetGeoCoderResultListener {

	@ViewById
	MapView mapView;
	String cityName;
	String dealerAddress;
	/**
	 * Both stay null until MapInitTask runs, so geocode and onGetGeoCodeResult depend on that task
	 * having run. onDestroy checks geoCoder for null because the activity can close within the 600
	 * ms delay.
	 */
	GeoCoder geoCoder = null;
	BaiduMap baiduMap = null;

	@AfterViews
	void initMap() {
		initViews();
		setTitle(StringIds.map_lable);
		// getExtras() is dereferenced directly, so the intent must carry extras; a missing key
		// only leaves the field null.
		this.cityName = getIntent().getExtras().getString("cityName");
		this.dealerAddress = getIntent().getExtras().getString("dealerAddress");
		new Handler().postDelayed(new MapInitTask(this), 600);
	}

	public void geocode(String cityName, String dealerAddress) {
		geoCoder.geocode(
				new GeoCodeOption().city(cityName).address(dealerAddress));
	}

	@Override
	public String getStatName() {
		return "地图";
	}

	@Override
	protected void onDestroy() {
		if (mapView != null) {
			mapView.onDestroy();
		}
		if (geoCoder != null) {
			geoCoder.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// A null result or any error code shows a long toast and leaves the map as it was.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, StringIds.can_not_location_address,
					Toast.LENGTH_LONG).show();
		} else {
			// Clearing first keeps a single marker on the map; zoom level 14 then centres the
			// camera on the found point.
			baiduMap.clear();
			MarkerOptions markerOptions = new MarkerOptions()
					.position(result.getLocation()).icon(
							BitmapDescriptorFactory
									.fromResource(DrawableResourceIds.bitauto_ic_marker));
			baiduMap.addOverlay(markerOptions);
			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(
					result.getLocation(), 14f));
		}
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}
}
