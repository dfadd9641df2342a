/*
 * Binds a list row whose root is a LinearLayout holding an icon and a label. inflate creates the
 * row from the Layouts.listItem resource and then calls bind. bind finds the two children by id
 * and throws with the resource name of the first one missing.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import subscriptions.flow.Ids;
import subscriptions.flow.Layouts;

/**
 * Immutable holder for one inflated row; the private constructor limits creation to bind and
 * inflate.
 */
public final class ListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    private ListItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage,
            @NonNull TextView labelText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up iconImage and then labelText. If the icon is absent, the label is never searched
     * and the message names Ids.listItemIconImage.
     */
    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // The first view that cannot be found breaks out with its id.
        int id;
        missingId: {
            id = Ids.listItemIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = Ids.listItemLabelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ListItemBinding((LinearLayout) rootView, iconImage, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the row itself instead of the
        // parent, while parent still supplies layout parameters. The optional addView below then
        // attaches the row.
        View root = inflater.inflate(Layouts.listItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
