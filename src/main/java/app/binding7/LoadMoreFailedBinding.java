/*
 * Wraps a layout whose root is itself a LoadMoreFailedView. bind only null-checks and casts the
 * view, and inflate creates the layout from Layouts.loadMoreFailed and passes its root to bind.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.wallet.ui.views.LoadMoreFailedView;

import subscriptions.flow.Layouts;

/**
 * Both loadMoreFailedView and the private rootView refer to the same object, because bind passes
 * the one cast view for both.
 */
public final class LoadMoreFailedBinding implements ViewBinding {
    @NonNull
    public final LoadMoreFailedView loadMoreFailedView;

    @NonNull
    private final LoadMoreFailedView rootView;

    private LoadMoreFailedBinding(@NonNull LoadMoreFailedView rootView,
            @NonNull LoadMoreFailedView loadMoreFailedView) {
        this.rootView = rootView;
        this.loadMoreFailedView = loadMoreFailedView;
    }

    @Override
    @NonNull
    public LoadMoreFailedView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadMoreFailedBinding bind(@NonNull View view) {
        // The @NonNull annotation is not enforced at run time, so this explicit check turns a null
        // argument into a NullPointerException with the message "rootView".
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a LoadMoreFailedView.
        LoadMoreFailedView loadMoreFailedView = (LoadMoreFailedView) view;
        return new LoadMoreFailedBinding((LoadMoreFailedView) view, loadMoreFailedView);
    }

    @NonNull
    public static LoadMoreFailedBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the inflated view, not the parent, so bind receives the
        // LoadMoreFailedView root.
        View root = inflater.inflate(Layouts.loadMoreFailed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
