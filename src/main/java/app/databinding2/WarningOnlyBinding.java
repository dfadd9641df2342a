/*
 * Wraps a layout whose root is itself a WarningView, exposing it both through getRoot and through
 * the warningView field. inflate creates the view from R.layout.warning_only, optionally adds it
 * to parent, and passes it to bind, which checks for null and casts the root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.R;
import com.ixbevex.coreui.views.WarningView;

public final class WarningOnlyBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final WarningView root;

    @NonNull
    public final WarningView warningView;

    private WarningOnlyBinding(@NonNull WarningView rootView,
            @NonNull WarningView warningView) {
        this.root = rootView;
        this.warningView = warningView;
    }

    @Override
    @NonNull
    public WarningView getRoot() {
        return root;
    }

    @NonNull
    public static WarningOnlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.warning_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WarningOnlyBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so this check keeps a null rootView from producing
        // a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here; root and warningView then refer
        // to the same object.
        WarningView warningView = (WarningView) rootView;
        return new WarningOnlyBinding(warningView, warningView);
    }
}
