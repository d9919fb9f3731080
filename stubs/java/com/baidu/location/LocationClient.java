// Stand-in for the Baidu location SDK (not served by any registry). A device's position is not rebuilt:
// this client reads the last known fix of Android's LocationManager, asks the map server's reverse
// geocoder (api.map.baidu.com, answered by the replacement server) for its place, then hands the fix to
// the registered listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** Returns 0 when the request was taken, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) return 1;
        final BDLocation location = locate();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
        return 0;
    }

    public BDLocation getLastKnownLocation() {
        if (option.cacheDisabled) return null;
        BDLocation location = locate();
        return location.locType == BDLocation.TypeCriteriaException ? null : location;
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (fix == null && manager != null) fix = manager.getLastKnownLocation(provider);
            }
        } catch (SecurityException e) {
            fix = null;
        }
        if (fix == null) return result;
        result.locType = LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        result.latitude = fix.getLatitude();
        result.longitude = fix.getLongitude();
        result.radius = fix.getAccuracy();
        result.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(fix.getTime()));
        try {
            URL url = new URL("http://api.map.baidu.com/geocoder/v2/?output=json&location="
                    + fix.getLatitude() + "," + fix.getLongitude());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                JSONObject address = new JSONObject(scanner.useDelimiter("\\A").next())
                        .getJSONObject("result").getJSONObject("addressComponent");
                result.province = address.optString("province");
                result.city = address.optString("city");
                result.district = address.optString("district");
                result.addrStr = result.province + result.city + result.district;
            }
        } catch (Exception e) {
            // no address for this fix: the coordinates alone are handed on
        }
        return result;
    }
}
