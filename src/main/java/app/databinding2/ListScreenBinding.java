/*
 * Binds an already inflated list screen: a ConstraintLayout root holding a FrameLayout container,
 * a Button, an ErrorView, a RecyclerView and a Toolbar. Only bind is provided, so the caller
 * inflates the layout and passes its root. bind looks up the five children in a fixed order and
 * throws on the first one missing. Otherwise it returns a binding whose final fields are all
 * non-null.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R;
import com.ixbevex.coreui.views.ErrorView;

public final class ListScreenBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Button button;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private ListScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container,
            @NonNull Button button,
            @NonNull ErrorView errorView,
            @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar) {
        this.root = rootView;
        this.container = container;
        this.button = button;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // Each required child is looked up by id; the first missing one is reported.
        int id;
        // Lookups run in the order container, button, error_view, recycler_view, toolbar. For
        // example, if recycler_view is absent, id still holds R.id.recycler_view at the break, and
        // toolbar is never searched for.
        missingId: {
            id = R.id.container;
            FrameLayout container = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.button;
            // A view with id button that is not a Button throws ClassCastException here rather
            // than the missing-view error.
            Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.error_view;
            ErrorView errorView = (ErrorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all five children are found, so a
            // root of the wrong type fails here with ClassCastException.
            return new ListScreenBinding((ConstraintLayout) rootView, container, button, errorView,
                    recyclerView, toolbar);
        }
        // getResourceName turns the integer id into its qualified resource name so that the
        // exception message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
