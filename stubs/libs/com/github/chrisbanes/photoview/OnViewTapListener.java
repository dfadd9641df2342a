// Stand-in for PhotoView's tap listener (com.github.chrisbanes.photoview.OnViewTapListener): a single tap on the
// view, with its coordinates in the view.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
