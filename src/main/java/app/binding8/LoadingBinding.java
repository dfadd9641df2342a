/*
 * Inflates a loading layout into a required parent and binds its status text and progress bar,
 * with the parent as the binding root; a missing view yields a NullPointerException carrying its
 * resource name.
 */
package app.binding8;

import app.conversation.injection.StringIds;
import app.conversation.injection.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding implements ViewBinding {
    private final View rootView;
    public final TextView textView;
    public final ProgressBar progressBar;

    private LoadingBinding(View rootView, TextView textView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.textView = textView;
        this.progressBar = progressBar;
    }

    public static LoadingBinding bind(View rootView) {
        TextView textView;
        ProgressBar progressBar;
        // The status text is looked up first, then the progress bar; i keeps the id of whichever
        // lookup failed for the error message.
        int i = ViewIds.statusText;
        textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = ViewIds.progressBar;
            progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
            if (progressBar != null) {
                return new LoadingBinding(rootView, textView, progressBar);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the layout to parent and discards the returned view; bind then searches parent
        // for the two ids.
        inflater.inflate(StringIds.loading, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
