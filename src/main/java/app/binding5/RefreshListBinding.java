/*
 * Binds a list screen whose root is a SwipeRefreshLayout holding an ErrorView and a RecyclerView.
 * bind finds the two children by id in order and reports the first missing id through an
 * exception. Otherwise it builds the binding around the root.
 */
package app.binding5;

import app.component5.ResourceIds;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixbevex.coreui.views.ErrorView;

public final class RefreshListBinding implements androidx.viewbinding.ViewBinding {
    public final ErrorView errorView;
    public final RecyclerView recyclerView;
    private final SwipeRefreshLayout rootLayout;
    /**
     * Refers to the same object as rootLayout, because the root is the swipe layout itself rather
     * than a child found by id.
     */
    public final SwipeRefreshLayout swipeLayout;

    private RefreshListBinding(SwipeRefreshLayout rootLayout, ErrorView errorView, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
        this.rootLayout = rootLayout;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return this.rootLayout;
    }

    public static RefreshListBinding bind(View view) {
        int i = ResourceIds.listErrorView;
        ErrorView listErrorView = (ErrorView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (listErrorView != null) {
            i = ResourceIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                // Cast once and passed twice, so getRoot and swipeLayout return one instance; any
                // other root type throws ClassCastException here.
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                return new RefreshListBinding(swipeRefreshLayout, listErrorView, recyclerView, swipeRefreshLayout);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
