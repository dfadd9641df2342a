/*
 * Binds a ConstraintLayout root that holds an error view, a list, a swipe-refresh container and a
 * pay-now widget, all required. bind looks each one up by ID and builds the binding once all four
 * are found; otherwise it throws, naming the first absent ID.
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

public final class ViewBindingErrorLayout implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ErrorView errorView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final PayNowWidget payNowWidget;

    private ViewBindingErrorLayout(ConstraintLayout rootView, ErrorView errorView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, PayNowWidget payNowWidget) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.payNowWidget = payNowWidget;
    }

    public static ViewBindingErrorLayout bind(View rootView) {

        // The first three lookups use error-layout-specific IDs; only viewIdPayNow is shared with
        // the list, map and order bindings.
        int i = R.id.viewIdErrorLayoutErrorView;
        // A child with this ID but another class throws ClassCastException from the cast instead
        // of the missing-view error.
        ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, i);
        if (errorView != null) {
            i = R.id.viewIdErrorLayoutRecycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
            if (recyclerView != null) {
                i = R.id.viewIdErrorLayoutRefresh;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, i);
                if (refreshLayout != null) {
                    i = R.id.viewIdPayNow;
                    PayNowWidget payNowWidget = (PayNowWidget) ViewBindings.findChildViewById(rootView, i);
                    if (payNowWidget != null) {
                        return new ViewBindingErrorLayout((ConstraintLayout) rootView, errorView, recyclerView, refreshLayout, payNowWidget);
                    }
                }
            }
        }

        // Reached only when a lookup returned null, with i holding that lookup's ID; for example
        // R.id.viewIdErrorLayoutRefresh when the refresh layout is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
