/*
 * Wraps a layout whose root is a lone TextView, exposing it only through getRoot. inflate creates
 * the view from R.layout.single_text, optionally adds it to parent, and then calls bind, which
 * checks for null and casts.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.R;

public final class SingleTextBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final TextView root;

    private SingleTextBinding(@NonNull TextView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent feeds only the layout params here; attaching is left to the addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.single_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null root that is not a TextView throws ClassCastException here.
        TextView view = (TextView) rootView;
        return new SingleTextBinding(view);
    }
}
