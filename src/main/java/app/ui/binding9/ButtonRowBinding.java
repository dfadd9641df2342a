/*
 * Holds typed references to the five required children of the button_row layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and hand its top view to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException that names the first missing id. All fields
 * are final and set once, so a binding always reflects the view tree it was built from.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding implements ViewBinding {
    /**
     * The same view object that bind received, cast to ConstraintLayout; getRoot returns it
     * unchanged.
     */
    @NonNull private final ConstraintLayout root;

    @NonNull public final Button primaryButton;

    @NonNull public final ImageButton closeButton;

    @NonNull public final TextView titleText;

    @NonNull public final TextView subtitle;

    @NonNull public final TextView footer;

    private ButtonRowBinding(@NonNull ConstraintLayout root, @NonNull Button primaryButton,
                             @NonNull ImageButton closeButton, @NonNull TextView titleText,
                             @NonNull TextView subtitle, @NonNull TextView footer) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the new view gets no parent layout params and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets LayoutInflater build layout params from a
        // non-null parent, while the attach step below stays under this method's control.
        View root = inflater.inflate(R.layout.button_row, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRowBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The labeled block lets any failed lookup jump straight past the constructor call while
        // id still holds the id that was being searched, so the code after the block can report
        // it.
        missingId: {
            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // closeButton uses R.id.iconButton, the same id used for other buttons in this
            // package. The id is shared, so lookups depend only on this layout.
            id = R.id.iconButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.headerText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.caption;
            TextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // The cast runs only after all five lookups pass; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ButtonRowBinding((ConstraintLayout) rootView, primaryButton, closeButton,
                    titleText, subtitle, footer);
        }
        // Example: if headerText is absent, the first two lookups succeed, id equals
        // R.id.headerText, and the message ends with that id's full resource name from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
