// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BaiduMap): no map tiles are drawn; the map
// view shows each marker's image with its coordinates, and the centre and zoom it was set to.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView view;
    final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    MapStatusUpdate status;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void clear() {
        markers.clear();
        view.redraw();
    }

    public void addOverlay(OverlayOptions options) {
        if (options instanceof MarkerOptions) {
            markers.add((MarkerOptions) options);
        }
        view.redraw();
    }

    public void setMapStatus(MapStatusUpdate update) {
        this.status = update;
        view.redraw();
    }
}
