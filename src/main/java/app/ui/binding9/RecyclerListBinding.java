/*
 * Binds an existing ConstraintLayout with an image, four text views, a divider, a RecyclerView and
 * a button. Only bind is provided, so the view tree must already exist. bind looks up eight
 * children in a fixed order and throws a NullPointerException naming the first one missing. The
 * container field is not looked up; it is the root cast again, so it refers to the same object as
 * root.
 */
package app.ui.binding9;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding implements ViewBinding {
    /**
     * The rootView given to bind, cast to ConstraintLayout.
     */
    @NonNull private final ConstraintLayout root;

    @NonNull public final ImageView icon;

    @NonNull public final TextView titleText;

    @NonNull public final TextView subtitle;

    @NonNull public final TextView detailText;

    @NonNull public final TextView footerText;

    /**
     * Typed as a plain View, so the view with R.id.divider may be of any View class.
     */
    @NonNull public final View divider;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final Button actionButton;

    /**
     * Same reference as root; bind assigns both from rootView.
     */
    @NonNull public final ConstraintLayout container;

    private RecyclerListBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
                                @NonNull TextView titleText, @NonNull TextView subtitle,
                                @NonNull TextView detailText, @NonNull TextView footerText,
                                @NonNull View divider, @NonNull RecyclerView recyclerView,
                                @NonNull Button actionButton, @NonNull ConstraintLayout container) {
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.detailText = detailText;
        this.footerText = footerText;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each failed lookup breaks out with id still set, which the code after the block uses in
        // the message.
        missingId: {
            // The icon is found by R.id.iconButton; whatever view has that id must be an
            // ImageView.
            id = R.id.iconButton;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The titleText and subtitle fields read detailTitle and detailSubtitle, so the field
            // names do not match the ids.
            id = R.id.detailTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.detailSubtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The divider lookup accepts any View, so only a missing view, not its type, fails
            // here.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // A view with this id must be a RecyclerView, or the assignment fails with
            // ClassCastException.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // actionButton is found under R.id.recyclerAction, not R.id.actionButton, which
            // ConstraintCardBinding uses.
            id = R.id.recyclerAction;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Placed after all lookups, so it never changes which id is reported; it throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // root and container receive the same cast rootView.
            return new RecyclerListBinding((ConstraintLayout) rootView, icon, titleText, subtitle,
                    detailText, footerText, divider, recyclerView, actionButton, container);
        }
        // Example: with footerText missing, the first four lookups succeed and the message names
        // R.id.footerText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
