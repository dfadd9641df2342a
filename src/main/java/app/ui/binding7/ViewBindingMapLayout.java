package app.ui.binding7;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.res.ViewIds;

import com.ixbevex.orders.ui.widget.OrderMapWidget;
import com.ixbevex.paynowcompose.interop.PayNowWidget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import f3.a_2;
import f3.b_2;

/**
 * Map-screen binding with a comment FAB, toolbar, map widget and pay-now widget, all required.
 */
public final class ViewBindingMapLayout implements a_2 {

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

    /**
     * Lookup order fixes which missing view is reported first.
     */
    public static ViewBindingMapLayout bind(View rootView) {

        int i = ViewIds.viewIdFab;
        FloatingActionButton orderCommentButton = (FloatingActionButton) b_2.a(rootView, i);
        if (orderCommentButton != null) {
            i = ViewIds.viewIdMapToolbar;
            Toolbar orderDetailToolbar = (Toolbar) b_2.a(rootView, i);
            if (orderDetailToolbar != null) {
                i = ViewIds.viewIdMapWidget;
                OrderMapWidget orderMapWidget = (OrderMapWidget) b_2.a(rootView, i);
                if (orderMapWidget != null) {
                    i = ViewIds.viewIdPayNow;
                    PayNowWidget payNowWidget = (PayNowWidget) b_2.a(rootView, i);
                    if (payNowWidget != null) {
                        // The root must be a LinearLayout, or the cast throws.
                        return new ViewBindingMapLayout((LinearLayout) rootView, orderCommentButton, orderDetailToolbar, orderMapWidget, payNowWidget);
                    }
                }
            }
        }


        // Reached only on a null lookup, and i names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
