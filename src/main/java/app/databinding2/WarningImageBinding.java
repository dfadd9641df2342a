/*
 * Binds a ConstraintLayout-rooted layout holding an ImageView and a WarningView, and also exposes
 * the root a second time through the layout field. inflate creates the view from
 * R.layout.warning_image, optionally adds it to parent, and calls bind. bind finds image, casts
 * the root, then finds warning_view, throwing with the id of whichever child is missing.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.R;
import com.ixbevex.coreui.views.WarningView;

public final class WarningImageBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    /**
     * Holds the same object as root, not a separate child view.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final WarningView warningView;

    private WarningImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull ConstraintLayout layout, @NonNull WarningView warningView) {
        this.root = rootView;
        this.icon = icon;
        this.layout = layout;
        this.warningView = warningView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WarningImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only; attaching happens through addView, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.warning_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WarningImageBinding bind(@NonNull View rootView) {
        // Each required child is looked up by id; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.image;
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The root is cast here, between the two lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException before warning_view is searched for.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.warning_view;
            WarningView warningView = (WarningView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (warningView == null) {
                break missingId;
            }

            // root and layout receive the same ConstraintLayout, so getRoot and layout always
            // return the same object.
            return new WarningImageBinding((ConstraintLayout) rootView, icon, layout, warningView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
