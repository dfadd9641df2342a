/*
 * Gives typed access to two TextViews and an ImageView from the two_text_image layout, whose root
 * is a ConstraintLayout. Unlike the parent-bound bindings beside it, inflate builds the tree
 * detached, adds it to parent only on request, and binds the inflated root itself.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class TwoTextImageBinding implements ViewBinding {
    /**
     * Narrowed to ConstraintLayout by a cast in bind, which lets getRoot return that type.
     */
    private final ConstraintLayout rootLayout;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final ImageView iconImage;

    private TwoTextImageBinding(ConstraintLayout rootView, TextView primaryText,
            TextView secondaryText, ImageView iconImage) {
        this.rootLayout = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.iconImage = iconImage;
    }

    public static TwoTextImageBinding bind(View rootView) {
        int id;
        // For example, if both text views resolve but icon_image does not, id stays
        // R.id.icon_image and the exception names it.
        missingId: {
            id = R.id.two_text_primary_text;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText != null) {
                id = R.id.two_text_secondary_text;
                TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                if (secondaryText != null) {
                    id = R.id.icon_image;
                    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                    if (iconImage != null) {
                        // The cast throws ClassCastException when the root passed to bind is not a
                        // ConstraintLayout, even though all three views were found.
                        return new TwoTextImageBinding((ConstraintLayout) rootView, primaryText, secondaryText, iconImage);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TwoTextImageBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    public static TwoTextImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, which bind requires.
        // When parent is non-null, it only supplies layout params here.
        View root = inflater.inflate(R.layout.two_text_image, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
