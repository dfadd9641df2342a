// Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView), which the registry does not serve. Written
// from the app's callers (mediaviewer: IntoPhotoViewTarget, ExtensionsKt), which use it as an ImageView
// (scaleType, setImageDrawable). A small working zoom: pinch to scale (1x to 3x), drag to pan while zoomed,
// double tap to zoom in or back out; the view itself is scaled and moved, so the scale type stays as set.
// The library's tap and scale listeners (mediaviewer's ImagePage) are kept: a confirmed single tap reports
// onViewTap, every scale change onScaleChange with the factor applied.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float scale = MIN_SCALE;
    private OnViewTapListener viewTapListener;
    private OnScaleChangedListener scaleChangedListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= MIN_SCALE) {
                    return false;
                }
                pan(-distanceX * scale, -distanceY * scale);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener == null) {
                    return false;
                }
                viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScale(scale < MID_SCALE ? MID_SCALE : MIN_SCALE);
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleChangedListener = listener;
    }

    public void setScale(float newScale) {
        float oldScale = scale;
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, newScale));
        if (scaleChangedListener != null && scale != oldScale) {
            scaleChangedListener.onScaleChange(scale / oldScale, getWidth() / 2f, getHeight() / 2f);
        }
        setScaleX(scale);
        setScaleY(scale);
        if (scale == MIN_SCALE) {
            setTranslationX(0f);
            setTranslationY(0f);
        } else {
            pan(0f, 0f);
        }
    }

    private void pan(float dx, float dy) {
        // Keeps the scaled view covering its own bounds.
        float maxX = getWidth() * (scale - 1f) / 2f;
        float maxY = getHeight() * (scale - 1f) / 2f;
        setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + dx)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + dy)));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > MIN_SCALE);
        }
        return handled || super.onTouchEvent(event);
    }
}
