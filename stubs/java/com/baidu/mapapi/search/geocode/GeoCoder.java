// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.geocode.GeoCoder): looks the address
// up with the geocoding web service (api.map.baidu.com/geocoding/v3, JSON) on a worker thread and
// hands the result to the listener on the main thread.
package com.baidu.mapapi.search.geocode;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private volatile boolean destroyed = false;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(final GeoCodeOption option) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final GeoCodeResult result = lookup(option);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!destroyed && listener != null) {
                            listener.onGetGeoCodeResult(result);
                        }
                    }
                });
            }
        }).start();
        return true;
    }

    private static GeoCodeResult lookup(GeoCodeOption option) {
        HttpURLConnection connection = null;
        try {
            String url = Uri.parse("http://api.map.baidu.com/geocoding/v3/").buildUpon()
                    .appendQueryParameter("address", option.address == null ? "" : option.address)
                    .appendQueryParameter("city", option.city == null ? "" : option.city)
                    .appendQueryParameter("output", "json").build().toString();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(7000);
            connection.setReadTimeout(10000);
            InputStream is = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            is.close();
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            if (json.optInt("status", -1) != 0) {
                return new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, option.address);
            }
            JSONObject location = json.getJSONObject("result").getJSONObject("location");
            return new GeoCodeResult(SearchResult.ERRORNO.NO_ERROR,
                    new LatLng(location.getDouble("lat"), location.getDouble("lng")), option.address);
        } catch (Exception e) {
            return new GeoCodeResult(SearchResult.ERRORNO.NETWORK_ERROR, null, option.address);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
