// Stand-in for Huawei HMS Maps (com.huawei.hms.maps), which the registry does not serve. Written from the
// app's callers; HMS is reported unavailable here, so no map is ever handed out and the code takes its Google path.
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
