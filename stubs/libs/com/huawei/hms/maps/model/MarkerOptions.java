// Stand-in for Huawei HMS Maps (com.huawei.hms.maps.model), which the registry does not serve. Written from the
// app's callers; plain values, since without HMS no map is ever shown.
package com.huawei.hms.maps.model;

public final class MarkerOptions {
    float alpha = 1f;
    float anchorU = 0.5f;
    float anchorV = 1f;
    BitmapDescriptor icon;
    float infoWindowAnchorU = 0.5f;
    float infoWindowAnchorV = 0f;
    boolean draggable;
    boolean flat;
    boolean visible = true;
    LatLng position;
    float rotation;
    String snippet;
    String title;
    float zIndex;

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public MarkerOptions anchorMarker(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions infoWindowAnchor(float u, float v) {
        this.infoWindowAnchorU = u;
        this.infoWindowAnchorV = v;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
