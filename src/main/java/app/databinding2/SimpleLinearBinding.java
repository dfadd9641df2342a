/*
 * Wraps a layout made of a single LinearLayout with no named children, so the binding exposes only
 * its root. inflate creates the view from R.layout.simple_linear, optionally adds it to parent,
 * and passes it to bind, which checks for null and casts.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.R;

public final class SimpleLinearBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout root;

    private SimpleLinearBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimpleLinearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params; the addView below attaches, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.simple_linear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleLinearBinding bind(@NonNull View rootView) {
        // Casting null never throws in Java, so without this check a null rootView would yield a
        // binding holding a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout view = (LinearLayout) rootView;
        return new SimpleLinearBinding(view);
    }
}
