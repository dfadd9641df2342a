package app.ui.binding7;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ViewIds;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.paynowcompose.interop.PayNowWidget;

import f3.a_2;
import f3.b_2;

/**
 * List-screen binding. Same shape as the error layout but with its own IDs, except pay-now.
 */
public final class ViewBindingListLayout implements a_2 {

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

    /**
     * Looks views up in order and throws for the first one that is missing.
     */
    public static ViewBindingListLayout bind(View rootView) {

        int i = ViewIds.viewIdError;
        ErrorView errorView = (ErrorView) b_2.a(rootView, i);
        if (errorView != null) {
            i = ViewIds.viewIdRecycler;
            RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, i);
            if (recyclerView != null) {
                i = ViewIds.viewIdRefresh;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) b_2.a(rootView, i);
                if (refreshLayout != null) {
                    i = ViewIds.viewIdPayNow;
                    PayNowWidget payNowWidget = (PayNowWidget) b_2.a(rootView, i);
                    if (payNowWidget != null) {
                        // The root cast requires a ConstraintLayout.
                        return new ViewBindingListLayout((ConstraintLayout) rootView, errorView, recyclerView, refreshLayout, payNowWidget);
                    }
                }
            }
        }

        // i identifies the failed lookup in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
