/*
 * Binds a view tree whose LinearLayout root contains a HorizontalScrollView, a Button and an inner
 * LinearLayout. bind looks the three children up in that order and builds the binding only when
 * all are found. The first one that is absent is named in a NullPointerException. Callers supply
 * an already inflated root, because only bind is offered.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import rateorder.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollableBarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button actionButton;

    /**
     * This inner LinearLayout child is distinct from the root LinearLayout that getRoot returns.
     */
    public final LinearLayout contentLayout;

    public final HorizontalScrollView scrollBar;

    private ScrollableBarBinding(LinearLayout rootView, HorizontalScrollView scrollBar, Button actionButton, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.scrollBar = scrollBar;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ScrollableBarBinding bind(View rootView) {
        int id = R.id.scrollBar;
        // Before each lookup, id is set to the ID being searched for. When the nested checks stop,
        // id still holds the failing ID; for instance, a missing actionButton leaves id at
        // R.id.actionButton.
        HorizontalScrollView scrollBar = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollBar != null) {
            id = R.id.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.contentLayout;
                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    // The root is cast to LinearLayout only after all three children are found; a
                    // root of another type throws ClassCastException here.
                    return new ScrollableBarBinding((LinearLayout) rootView, scrollBar, actionButton, contentLayout);
                }
            }
        }
        // getResourceName maps the failing int ID to its resource name, which is appended to the
        // exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
