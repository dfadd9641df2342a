/*
 * Wraps a layout whose root is a single FrameLayout, exposing that same frame as both the root and
 * contentFrame; there are no child lookups.
 */
package app.checkout.ui2;

import app.attrs.CheckoutLayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout contentFrame;

    private FrameBinding(FrameLayout rootView, FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FrameBinding bind(View rootView) {
        // The explicit null check gives a NullPointerException naming rootView; a root that is not
        // a FrameLayout fails the cast instead.
        if (rootView != null) {
            FrameLayout rootView2 = (FrameLayout) rootView;
            return new FrameBinding(rootView2, rootView2);
        }
        throw new NullPointerException("rootView");
    }

    /**
     * Inflates detached, adds the view to parent only if attachToParent is true, then binds the
     * new root.
     */
    public static FrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(CheckoutLayoutIds.frameLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
