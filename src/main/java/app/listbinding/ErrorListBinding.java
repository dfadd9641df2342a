/*
 * View binding for a layout whose ConstraintLayout root holds an error view, a RecyclerView and a
 * Toolbar. bind looks up the three children in that order and stops at the first missing one; the
 * resulting object hands out only the found views and the root.
 */
package app.listbinding;

import app.favorites.ViewResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevex.coreui.views.ErrorView;

public final class ErrorListBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ErrorView errorView;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    private ErrorListBinding(ConstraintLayout rootView,
                             ErrorView errorView,
                             RecyclerView recyclerView,
                             Toolbar toolbar) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Throws NullPointerException naming the first missing child; for example, if errorView is
     * found but recyclerView is not, id ends as recyclerView's id and that resource name is
     * reported.
     */
    public static ErrorListBinding bind(View view) {
        int id = ViewResourceIds.errorView;
        ErrorView errorView = ViewBindings.findChildViewById(view, id);
        if (errorView == null) {
            id = ViewResourceIds.errorView;
        } else {
            id = ViewResourceIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                id = ViewResourceIds.recyclerView;
            } else {
                id = ViewResourceIds.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    // The root is cast to ConstraintLayout, so binding a view with another root
                    // type throws ClassCastException.
                    return new ErrorListBinding((ConstraintLayout) view, errorView, recyclerView, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
