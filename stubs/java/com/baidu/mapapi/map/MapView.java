// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView): a plain panel in place of the
// map, listing the markers (image and coordinates) and the centre and zoom.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class MapView extends LinearLayout {
    private final BaiduMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
        map = new BaiduMap(this);
        redraw();
    }

    public BaiduMap getMap() {
        return map;
    }

    void redraw() {
        removeAllViews();
        for (MarkerOptions marker : map.markers) {
            if (marker.icon != null) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(marker.icon.resourceId);
                addView(icon);
            }
            if (marker.position != null) {
                addView(label(String.format(Locale.US, "%.6f, %.6f", marker.position.latitude, marker.position.longitude)));
            }
        }
        if (map.status != null) {
            addView(label(String.format(Locale.US, "zoom %.0f", map.status.zoom)));
        }
    }

    private TextView label(String text) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }
}
