/*
 * Binds a layout whose LinearLayout root must contain an ErrorView, a RecyclerView and a Toolbar
 * under their ResourceIds entries. bind looks them up in that order and builds the binding only
 * when all three exist; the first missing one ends the search with a NullPointerException naming
 * its ID.
 */
package app.ui.binding4;

import addresspicker.ResourceIds;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevex.coreui.views.ErrorView;

public final class ErrorListBinding implements androidx.viewbinding.ViewBinding {
    public final ErrorView errorView;
    public final RecyclerView recyclerView;
    private final LinearLayout rootView;
    public final Toolbar toolbar;

    private ErrorListBinding(
            LinearLayout rootView,
            ErrorView errorView,
            RecyclerView recyclerView,
            Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static ErrorListBinding bind(View view) {
        int i = ResourceIds.errorView;
        ErrorView errorView = (ErrorView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (errorView != null) {
            i = ResourceIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = ResourceIds.toolbar;
                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (toolbar != null) {
                    // The root cast to LinearLayout comes last and fails with ClassCastException
                    // for any other root class.
                    return new ErrorListBinding((LinearLayout) view, errorView, recyclerView, toolbar);
                }
            }
        }
        // i holds the last ID tried, so the message names the first absent view; for example, a
        // missing recyclerView stops the search before the Toolbar lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
