package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import rateorder.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed view references for the scrollable bar layout, rooted at a LinearLayout.
 */
public final class ScrollableBarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button actionButton;

    public final LinearLayout contentLayout;

    public final HorizontalScrollView scrollBar;

    private ScrollableBarBinding(LinearLayout rootView, HorizontalScrollView horizontalScrollView, Button button, LinearLayout linearLayout) {
        this.rootView = rootView;
        this.scrollBar = horizontalScrollView;
        this.actionButton = button;
        this.contentLayout = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Fails on the first missing child, reporting its resource name rather than returning a
     * partial binding.
     */
    public static ScrollableBarBinding bind(View rootView) {
        int id = R.id.scrollBar;
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
        if (horizontalScrollView != null) {
            id = R.id.actionButton;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.contentLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    // The root is cast to LinearLayout, so the layout's top element must be one.
                    return new ScrollableBarBinding((LinearLayout) rootView, horizontalScrollView, button, linearLayout);
                }
            }
        }
        // id still holds the failed lookup's ID, since every successful step overwrites it before
        // the next check.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
