/*
 * Builds a View from a Context, attributes, a default style and an edit-mode flag value.
 */
package app.maps2;

import app.map.BooleanValue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface ViewCreator {

    View createView(Context context, AttributeSet attributeSet, int defStyleAttr, BooleanValue resISInEditMode);
}
