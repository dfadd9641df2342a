/*
 * Exposes two icons and two texts from a layout rooted at a ConstraintLayout. inflate creates the
 * view from R.layout.two_image_text, optionally adds it to parent, and calls bind. bind looks up
 * left_icon, right_icon, left_text and right_text in that order, stopping at the first absent one.
 * It then throws with that id's resource name, so a returned binding always has all four fields
 * set.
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

import app.res.R;

public final class TwoImageTextBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    private TwoImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull TextView leftText,
            @NonNull TextView rightText) {
        this.root = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoImageTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout params, and addView attaches afterwards;
        // attachToParent true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.two_image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoImageTextBinding bind(@NonNull View rootView) {
        // Each required child is looked up by id; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.left_icon;
            // Each lookup is cast to its expected type, so a view under left_icon that is not an
            // ImageView throws ClassCastException instead of the missing-view error.
            ImageView leftIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ImageView rightIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.left_text;
            TextView leftText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.right_text;
            TextView rightText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            // The left and right pairs share types, so swapping leftIcon with rightIcon, or
            // leftText with rightText, in this list would compile but bind the wrong views.
            return new TwoImageTextBinding((ConstraintLayout) rootView, leftIcon, rightIcon,
                    leftText, rightText);
        }
        // Example: if both icons and left_text are found but right_text is not, id holds
        // R.id.right_text and the message names right_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
