/*
 * Binds a FrameLayout whose single required child is an ErrorView. inflate creates the layout and
 * passes it to bind, which either returns the binding or throws an exception that names the
 * missing ID.
 */
package app.binding8;

import app.conversation.injection.ViewIds;
import app.conversation.injection.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixbevex.coreui.views.ErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorViewBinding implements ViewBinding {

    private final FrameLayout rootLayout;

    public final ErrorView errorView;

    private ErrorViewBinding(
        FrameLayout root,
        ErrorView errorView
    ) {
        this.rootLayout = root;
        this.errorView = errorView;
    }

    public static ErrorViewBinding bind(View view) {
        // With only one lookup, the ID in the failure message is always ViewIds.errorView.
        int id = ViewIds.errorView;
        ErrorView wErrorView = (ErrorView) ViewBindings.findChildViewById(view, id);
        if (wErrorView != null) {
            // The root is cast to FrameLayout; a different root type throws ClassCastException.
            return new ErrorViewBinding((FrameLayout) view, wErrorView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ErrorViewBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        int resId = StringIds.errorView;
        // Inflated unattached so that bind works on the new layout rather than on the parent.
        View layout = inflater.inflate(resId, parent, false);
        if (attachToParent) {
            parent.addView(layout);
        }
        return bind(layout);
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
