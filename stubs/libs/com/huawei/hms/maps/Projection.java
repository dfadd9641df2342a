// Stand-in for Huawei HMS Maps (com.huawei.hms.maps), which the registry does not serve. Written from the
// app's callers; HMS is reported unavailable here, so no map is ever handed out and the code takes its Google path.
package com.huawei.hms.maps;

import android.graphics.Point;
import com.huawei.hms.maps.model.LatLng;

/** No map is drawn without HMS: every screen point is at 0,0. */
public class Projection {
    public LatLng fromScreenLocation(Point point) {
        return new LatLng(0.0, 0.0);
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point(0, 0);
    }
}
