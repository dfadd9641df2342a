/*
 * Binds an existing view tree for a list screen. Its ConstraintLayout root holds a RecyclerView, a
 * SwipeRefreshLayout, an ErrorView, a Toolbar and an emptyState child, which is wrapped in
 * CategoryDetails. bind checks the five children in a fixed order and builds the binding only when
 * every one is present. Otherwise it throws naming the first ID that was absent. There is only
 * bind here, so callers must already hold the inflated root.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixbevex.coreui.views.ErrorView;

import rateorder.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorListBinding implements ViewBinding {
    /**
     * Set from the same object as container, because bind passes the cast root for both arguments.
     */
    private final ConstraintLayout rootView;

    /**
     * This is the root view itself, not a separate child; bind passes the same reference here as
     * for rootView.
     */
    public final ConstraintLayout container;

    /**
     * The emptyState child is kept as a CategoryDetails binding rather than a plain View, so its
     * own children are reached through that binding.
     */
    public final CategoryDetails emptyState;

    public final ErrorView errorView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final Toolbar toolbar;

    private ErrorListBinding(ConstraintLayout rootView, RecyclerView recyclerView, ConstraintLayout constraintLayout, SwipeRefreshLayout swipeRefreshLayout, ErrorView errorView, Toolbar toolbar, CategoryDetails categoryDetails) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.container = constraintLayout;
        this.refreshLayout = swipeRefreshLayout;
        this.errorView = errorView;
        this.toolbar = toolbar;
        this.emptyState = categoryDetails;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ErrorListBinding bind(View rootView) {
        int id = R.id.recyclerView;
        // Each step sets id before its lookup, so when the chain stops, id holds the ID that was
        // not found. For example, with every child present except the toolbar, the message names
        // R.id.toolbar.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            // The root is cast only after recyclerView is found. A root that is not a
            // ConstraintLayout therefore throws ClassCastException instead of the missing-view
            // exception.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R.id.refreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout != null) {
                id = R.id.errorView;
                ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
                if (errorView != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = R.id.emptyState;
                        View emptyStateView = ViewBindings.findChildViewById(rootView, id);
                        if (emptyStateView != null) {
                            CategoryDetails categoryDetailsBind = CategoryDetails.bind(emptyStateView);
                            // The same constraintLayout reference is passed twice, filling both
                            // rootView and container.
                            return new ErrorListBinding(constraintLayout, recyclerView, constraintLayout, swipeRefreshLayout, errorView, toolbar, categoryDetailsBind);
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName converts the int ID
        // left in id into its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
