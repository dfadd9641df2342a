/*
 * Binds a list screen under a ConstraintLayout root: an error view, a RecyclerView, a
 * swipe-refresh container and a pay-now widget are each required. bind returns the binding once
 * all four are found and throws naming the first missing one otherwise.
 */
package app.ui.binding7;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidget;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class ViewBindingListLayout implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ErrorView errorView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final PayNowWidget payNowWidget;

    private ViewBindingListLayout(ConstraintLayout rootView, ErrorView errorView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, PayNowWidget payNowWidget) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.payNowWidget = payNowWidget;
    }

    public static ViewBindingListLayout bind(View rootView) {

        // These are the same four view types as ViewBindingErrorLayout, but they are looked up by
        // the plain viewIdError, viewIdRecycler and viewIdRefresh IDs, so the two bindings fit
        // layouts with different IDs.
        int i = R.id.viewIdError;
        ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, i);
        if (errorView != null) {
            i = R.id.viewIdRecycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
            if (recyclerView != null) {
                i = R.id.viewIdRefresh;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, i);
                if (refreshLayout != null) {
                    i = R.id.viewIdPayNow;
                    PayNowWidget payNowWidget = (PayNowWidget) ViewBindings.findChildViewById(rootView, i);
                    if (payNowWidget != null) {
                        // The root cast to ConstraintLayout runs only after all four children are
                        // found.
                        return new ViewBindingListLayout((ConstraintLayout) rootView, errorView, recyclerView, refreshLayout, payNowWidget);
                    }
                }
            }
        }

        // Example: with the first three views present and no pay-now widget, i equals
        // R.id.viewIdPayNow, so the message ends with that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
