/*
 * Binds the order map screen, whose root is a LinearLayout holding a floating action button, a
 * toolbar, an OrderMapWidget and a pay-now widget. bind requires all four, returning a binding
 * with public final fields, or throwing with the resource name of the first absent ID.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;


import com.ixbevex.orders.ui.widget.OrderMapWidget;
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class ViewBindingMapLayout implements ViewBinding {

    /**
     * Typed as LinearLayout, so bind requires the root to be one, and getRoot returns it without
     * another cast.
     */
    private final LinearLayout rootView;

    public final FloatingActionButton orderCommentButton;

    public final Toolbar orderDetailToolbar;

    public final OrderMapWidget orderMapWidget;

    public final PayNowWidget payNowWidget;

    private ViewBindingMapLayout(LinearLayout rootView, FloatingActionButton orderCommentButton,
            Toolbar orderDetailToolbar, OrderMapWidget orderMapWidget, PayNowWidget payNowWidget) {
        this.rootView = rootView;
        this.orderCommentButton = orderCommentButton;
        this.orderDetailToolbar = orderDetailToolbar;
        this.orderMapWidget = orderMapWidget;
        this.payNowWidget = payNowWidget;
    }

    public static ViewBindingMapLayout bind(View rootView) {

        // The lookup order is button, toolbar, map widget, pay-now; a miss stops every later
        // lookup.
        int i = R.id.viewIdFab;
        FloatingActionButton orderCommentButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, i);
        if (orderCommentButton != null) {
            i = R.id.viewIdMapToolbar;
            Toolbar orderDetailToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
            if (orderDetailToolbar != null) {
                i = R.id.viewIdMapWidget;
                OrderMapWidget orderMapWidget = (OrderMapWidget) ViewBindings.findChildViewById(rootView, i);
                if (orderMapWidget != null) {
                    i = R.id.viewIdPayNow;
                    PayNowWidget payNowWidget = (PayNowWidget) ViewBindings.findChildViewById(rootView, i);
                    if (payNowWidget != null) {
                        // A root that is not a LinearLayout throws ClassCastException here, after
                        // all children were found.
                        return new ViewBindingMapLayout((LinearLayout) rootView, orderCommentButton, orderDetailToolbar, orderMapWidget, payNowWidget);
                    }
                }
            }
        }


        // Example: if the button is found but viewIdMapToolbar is not, i equals
        // R.id.viewIdMapToolbar, and the widget lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
