/*
 * Wraps a layout whose root view is itself a Button, and exposes that one Button through both
 * getRoot and the button field. inflate builds the view from R.layout.single_button, optionally
 * adds it to parent, and hands it to bind. bind only casts the root, because the layout has no
 * child views to look up.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.R;

public final class ButtonBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final Button root;

    @NonNull
    public final Button button;

    private ButtonBinding(@NonNull Button rootView, @NonNull Button button) {
        this.root = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return root;
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only so it can build the root's layout params; the addView
        // below does the attaching, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.single_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a Button; root and button then refer to the
        // same object.
        Button button = (Button) rootView;
        return new ButtonBinding(button, button);
    }
}
