/*
 * Wraps the constraint_card layout, a ConstraintLayout with an image button, a button, an image
 * and two text views. Inflating always goes through bind, which checks each required child in
 * order and throws a NullPointerException naming the first id it cannot find. The container field
 * is not looked up; it is the root view itself, so the binding exposes the same ConstraintLayout
 * under two names.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class ConstraintCardBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;

    @NonNull public final ImageButton backButton;

    @NonNull public final Button actionButton;

    @NonNull public final ImageView image;

    @NonNull public final TextView title;

    /**
     * Refers to the same object as root, since bind assigns both from rootView.
     */
    @NonNull public final ConstraintLayout container;

    @NonNull public final TextView subtitle;

    private ConstraintCardBinding(@NonNull ConstraintLayout root, @NonNull ImageButton backButton,
                                  @NonNull Button actionButton, @NonNull ImageView image,
                                  @NonNull TextView title, @NonNull ConstraintLayout container,
                                  @NonNull TextView subtitle) {
        this.root = root;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.image = image;
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the inflated card carries no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so attaching happens only through the explicit addView below.
        View root = inflater.inflate(R.layout.constraint_card, parent, false);
        // attachToParent true requires a non-null parent; a null one fails in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintCardBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each break leaves id set to the lookup that failed, which is what the message after the
        // block reports.
        missingId: {
            // backButton is found under R.id.iconButton, the same id ButtonRowBinding uses for its
            // closeButton, so the view carrying that id in this layout must be an ImageButton.
            id = R.id.iconButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.cardImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // No lookup and no id change happen here, so a later failure still reports caption
            // rather than anything tied to the container. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // The subtitle field reads the caption id; IconTextBinding and ButtonRowBinding use
            // the same id for their text and footer.
            id = R.id.caption;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // rootView is cast a second time for root, giving root and container the same
            // reference.
            return new ConstraintCardBinding((ConstraintLayout) rootView, backButton, actionButton,
                    image, title, container, subtitle);
        }
        // Example: with cardImage missing, id is R.id.cardImage and the exception message carries
        // its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
