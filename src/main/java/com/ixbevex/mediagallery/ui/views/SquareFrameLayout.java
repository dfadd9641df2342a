package com.ixbevex.mediagallery.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Measures as a square and lays out its children inside that square.
 */
public final class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = View.MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // An exact positive width wins; otherwise the smaller of both sides is used
        int squareSize = (modeWidth != View.MeasureSpec.EXACTLY || sizeWidth <= 0) && sizeWidth >= sizeHeight
                ? sizeHeight : sizeWidth;
        // Passing the same EXACTLY spec for both axes forces a
        // square. For example, an at-most width of 400 with a height of 250 gives 250x250.
        int squareMeasureSpec = View.MeasureSpec.makeMeasureSpec(squareSize, View.MeasureSpec.EXACTLY);
        super.onMeasure(squareMeasureSpec, squareMeasureSpec);
    }
}
