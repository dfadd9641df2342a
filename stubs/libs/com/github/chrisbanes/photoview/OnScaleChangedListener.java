// Stand-in for PhotoView's scale listener (com.github.chrisbanes.photoview.OnScaleChangedListener): the factor by
// which the scale just changed, and the focus of the change.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
