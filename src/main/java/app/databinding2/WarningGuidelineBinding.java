/*
 * Gives typed access to a ConstraintLayout-rooted layout holding two ImageViews, a TextView, a
 * Guideline and a WarningView. inflate creates the view from R.layout.warning_guideline,
 * optionally adds it to parent, and delegates to bind. bind resolves the five children in order
 * and throws with the first missing id's resource name. Otherwise it returns a binding whose
 * fields are all non-null.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.res.R;
import com.ixbevex.coreui.views.WarningView;

public final class WarningGuidelineBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final WarningView warningView;

    private WarningGuidelineBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView startIcon,
            @NonNull ImageView endIcon,
            @NonNull TextView titleText,
            @NonNull Guideline guideline,
            @NonNull WarningView warningView) {
        this.root = rootView;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.titleText = titleText;
        this.guideline = guideline;
        this.warningView = warningView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WarningGuidelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params to the inflater; the explicit addView does the
        // attaching and needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.warning_guideline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WarningGuidelineBinding bind(@NonNull View rootView) {
        // Each required child is looked up by id; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.start_icon;
            ImageView startIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }

            id = R.id.end_icon;
            ImageView endIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            // The titleText field is filled from the view with id value_text, so the layout must
            // provide value_text for this binding to succeed.
            id = R.id.value_text;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The Guideline is a ConstraintLayout helper view, but it is looked up and required
            // like any other child.
            id = R.id.guideline;
            Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.warning_view;
            WarningView warningView = (WarningView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (warningView == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed, so a non-ConstraintLayout root
            // fails here with ClassCastException.
            return new WarningGuidelineBinding((ConstraintLayout) rootView, startIcon, endIcon,
                    titleText, guideline, warningView);
        }
        // Example: with both icons and value_text present but guideline absent, id holds
        // R.id.guideline and the message names guideline.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
