/*
 * Wraps an existing LinearLayout holding an ErrorView and a Toolbar. Only bind is provided, so the
 * caller must already have inflated or obtained the view tree. The two lookups run in order, and
 * the binding is built only when both are found.
 */
package app.ui.binding9;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;

public final class ErrorToolbarBinding implements ViewBinding {
    /**
     * The rootView passed to bind, cast to LinearLayout.
     */
    @NonNull private final LinearLayout root;

    @NonNull public final ErrorView errorView;

    @NonNull public final Toolbar toolbar;

    private ErrorToolbarBinding(@NonNull LinearLayout root, @NonNull ErrorView errorView,
                                @NonNull Toolbar toolbar) {
        this.root = root;
        this.errorView = errorView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ErrorToolbarBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // A break from this block carries the current id to the exception code after it.
        missingId: {
            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            // Reached only after errorView was found, so a failure here always reports
            // R.id.toolbar.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ErrorToolbarBinding((LinearLayout) rootView, errorView, toolbar);
        }
        // The message names the resource of the id held when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
