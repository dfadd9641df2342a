/*
 * Wraps a layout that holds a single ComposeView. inflate adds the layout straight into the
 * required parent and then binds against that parent, so getRoot returns the parent rather than a
 * newly inflated view; bind on its own works on any view that already contains the ComposeView.
 */
package app.ui.binding8;

import app.resources2.IdResources;
import resources.LayoutResources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeHostBinding implements ViewBinding {
    private final View rootView;

    public final ComposeView composeView;

    private ComposeHostBinding(View view, ComposeView composeView) {
        rootView = view;
        this.composeView = composeView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ComposeHostBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {

            // The two-argument inflate attaches to parent, so there is no separate child root to
            // bind; the lookup below searches parent instead.
            inflater.inflate(LayoutResources.composeHost, parent);

            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static ComposeHostBinding bind(View view) {
        int i = IdResources.composeView;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, i);
        if (composeView != null) {
            return new ComposeHostBinding(view, composeView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
