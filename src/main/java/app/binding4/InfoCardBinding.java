/*
 * Inflates or wraps the info card layout and exposes its ConstraintLayout root, two containers and
 * four text views. inflate always creates the view unattached, adds it to the parent only when
 * asked, then hands it to bind. bind looks up the children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding never holds a
 * missing view.
 */
package app.binding4;

import app.session.CaptureOwner;
import app.session.LabelModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the info card layout.
 */
public final class InfoCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    @NonNull
    public final TextView quaternaryText;

    private InfoCardBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LinearLayout leftContainer,
        @NonNull LinearLayout rightContainer,
        @NonNull TextView primaryText,
        @NonNull TextView secondaryText,
        @NonNull TextView tertiaryText,
        @NonNull TextView quaternaryText
    ) {
        this.rootView = rootView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoCardBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing false lets the parent supply layout parameters while leaving attachment to the
        // explicit addView below. The view returned is therefore the layout's own root, not the
        // parent.
        View view = inflater.inflate(CaptureOwner.infoCard, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static InfoCardBinding bind(@NonNull View rootView) {
        // id names the lookup in progress. If primaryText is absent, the block exits with id at
        // LabelModel.primaryText and the message names that resource.
        int id = LabelModel.leftContainer;
        missingId: {
            LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) break missingId;

            id = LabelModel.rightContainer;
            LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) break missingId;

            id = LabelModel.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) break missingId;

            id = LabelModel.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) break missingId;

            id = LabelModel.tertiaryText;
            TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) break missingId;

            id = LabelModel.quaternaryText;
            TextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
            if (quaternaryText == null) break missingId;

            // The root cast requires the layout's top element to be a ConstraintLayout. A root of
            // another type throws ClassCastException here, after all six children have been found.
            return new InfoCardBinding((ConstraintLayout) rootView, leftContainer, rightContainer, primaryText, secondaryText, tertiaryText, quaternaryText);
        }
        // getResourceName converts the failing id into its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
