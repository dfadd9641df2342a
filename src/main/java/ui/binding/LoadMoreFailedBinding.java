package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbevex.wallet.ui.views.LoadMoreFailedView;

import rateorder.R;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the load_more_failed layout, whose root is itself a LoadMoreFailedView, so no child
 * lookups are needed. inflate creates the view and passes it to bind, which checks for null and
 * then casts. rootView and retryView end up as the same object.
 */
public final class LoadMoreFailedBinding implements ViewBinding {
    private final LoadMoreFailedView rootView;

    /**
     * This refers to the same view as the root; bind passes one reference for both fields.
     */
    public final LoadMoreFailedView retryView;

    private LoadMoreFailedBinding(LoadMoreFailedView rootView, LoadMoreFailedView retryView) {
        this.rootView = rootView;
        this.retryView = retryView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LoadMoreFailedView getRoot() {
        return this.rootView;
    }

    public static LoadMoreFailedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view; it is added to parent afterwards only when
        // attachToParent is true, and only then must parent be non-null.
        View rootView = inflater.inflate(R.layout.load_more_failed, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static LoadMoreFailedBinding bind(View rootView) {
        // A null root fails here with the message "rootView" rather than later inside the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LoadMoreFailedView throws ClassCastException at this cast.
        LoadMoreFailedView loadMoreFailedView = (LoadMoreFailedView) rootView;
        return new LoadMoreFailedBinding(loadMoreFailedView, loadMoreFailedView);
    }
}
