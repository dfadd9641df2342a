/*
 * Holds typed references to the seven named children of the check-box form layout, whose root is a
 * ConstraintLayout. inflate creates the view from R.layout.check_box_form, optionally adds it to
 * parent, and then calls bind. bind resolves each child by id in a fixed order, and either returns
 * a binding with every field set or throws. Because all public fields are final and non-null once
 * construction succeeds, callers can read them without checks.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.res.R;
import com.ixbevex.coreui.views.WarningView;

public final class CheckBoxFormBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final WarningView warningView;

    private CheckBoxFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView valueText,
            @NonNull CheckBox checkBox,
            @NonNull ImageView icon,
            @NonNull Guideline guideline,
            @NonNull WarningView warningView) {
        this.root = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.checkBox = checkBox;
        this.icon = icon;
        this.guideline = guideline;
        this.warningView = warningView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckBoxFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false makes the inflater take layout params from parent
        // without attaching; the addView below attaches instead, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.check_box_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBoxFormBinding bind(@NonNull View rootView) {
        // Each required child is looked up by id; the first missing one is reported.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error path.
        // The block itself always ends in a return, so the code after it runs only after a break.
        missingId: {
            id = R.id.title_text;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.check_box;
            // A view found under check_box that is not a CheckBox throws ClassCastException here,
            // not the missing-view error.
            CheckBox checkBox = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.check_icon;
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.check_guideline;
            Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.form_warning;
            WarningView warningView = (WarningView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (warningView == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed, so a root of another type
            // surfaces as ClassCastException only at this point.
            return new CheckBoxFormBinding((ConstraintLayout) rootView, titleText, subtitleText,
                    valueText, checkBox, icon, guideline, warningView);
        }
        // Example: if title_text and subtitle_text are found but value_text is not, id still holds
        // R.id.value_text. getResourceName turns it into the qualified "package:id/value_text"
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
