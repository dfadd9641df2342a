/*
 * Wraps a layout whose root is a WarningView, exposing it only through getRoot. inflate creates
 * the view from R.layout.warning_view, optionally adds it to parent, and hands it to bind, which
 * rejects null and casts the root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.R;
import com.ixbevex.coreui.views.WarningView;

public final class WarningViewBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final WarningView root;

    private WarningViewBinding(@NonNull WarningView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public WarningView getRoot() {
        return root;
    }

    @NonNull
    public static WarningViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params; addView below attaches, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.warning_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WarningViewBinding bind(@NonNull View rootView) {
        // Casting null never throws, so without this check a null rootView would produce a binding
        // holding a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        WarningView view = (WarningView) rootView;
        return new WarningViewBinding(view);
    }
}
