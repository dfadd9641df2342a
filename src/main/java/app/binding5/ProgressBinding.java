/*
 * Wraps a layout whose root is a FrameLayout holding one required ProgressBar. inflate creates the
 * view and passes it to bind, which finds the bar by id and throws, naming the id, if it is
 * absent.
 */
package app.binding5;

import app.component5.ResourceIds;
import app.component5.ColorIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class ProgressBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout rootLayout;
    public final ProgressBar progressBar;

    private ProgressBinding(FrameLayout rootLayout, ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    public static ProgressBinding bind(View view) {
        // The id searched is loadingProgressBar while the result is stored as progressBar. The
        // search covers only the root's descendants, so the root itself cannot serve as the bar.
        int i = ResourceIds.loadingProgressBar;
        ProgressBar loadingProgressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (loadingProgressBar != null) {
            // A root that is not a FrameLayout fails here with ClassCastException, even after the
            // bar was found.
            return new ProgressBinding((FrameLayout) view, loadingProgressBar);
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates detached and attaches the view to viewGroup only when attachToParent is true; bind then returns
     * the binding for that inflated root.
     */
    public static ProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(ColorIds.layoutProgress, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
