/*
 * Exposes the icon and label of a layout whose root is a ConstraintLayout. inflate builds the view
 * from R.layout.image_text, optionally attaches it, and calls bind. bind looks up label_icon
 * before label and throws, naming the first one that is absent.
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

public final class ImageTextBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    private ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView label) {
        this.root = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout params, and attaching is done separately
        // below; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // Each required child is looked up by id; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.label_icon;
            // The icon field takes the view with id label_icon. If that view is absent, label is
            // never looked up and the message names label_icon.
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even when both
            // children were found.
            return new ImageTextBinding((ConstraintLayout) rootView, icon, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
