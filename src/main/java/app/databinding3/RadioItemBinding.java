/*
 * Binds a layout rooted at a ConstraintLayout with title, subtitle and amount texts, two images, a
 * constraint Group and a RadioButton. inflate creates the view from LayoutIds.RadioItem and hands
 * it to bind. bind finds all seven children by id in a fixed order and constructs the binding only
 * when every one exists. A missing child ends the lookups and raises an exception naming that
 * child's id.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import paynow4.LayoutIds;
import app.paynow4.ViewIds;

public final class RadioItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView icon;

    /**
     * A constraint Group is a helper rather than a drawn view, yet it is still required, so a
     * layout without ViewIds.group fails to bind.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final TextView amount;

    /**
     * Looked up by ViewIds.icon, while the icon field above comes from ViewIds.radioIcon.
     */
    @NonNull
    public final ImageView checkmark;

    @NonNull
    public final RadioButton radio;

    private RadioItemBinding(@NonNull ConstraintLayout root, @NonNull TextView title,
            @NonNull TextView subtitle, @NonNull ImageView icon, @NonNull Group group,
            @NonNull TextView amount, @NonNull ImageView checkmark, @NonNull RadioButton radio) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.group = group;
        this.amount = amount;
        this.checkmark = checkmark;
        this.radio = radio;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // view. The view is added only when attachToParent is true, so a caller that attaches
        // views itself passes false.
        View root = inflater.inflate(LayoutIds.RadioItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RadioItemBinding.bind(root);
    }

    @NonNull
    public static RadioItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the message after the block names the first missing
        // child; if title through amount are found but the checkmark is not, it names
        // ViewIds.icon.
        int id;
        missingId: {
            id = ViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ViewIds.radioIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = ViewIds.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = ViewIds.icon;
            ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
            if (checkmark == null) {
                break missingId;
            }

            id = ViewIds.radio;
            RadioButton radio = ViewBindings.findChildViewById(rootView, id);
            if (radio == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; only then is the root cast to
            // ConstraintLayout, so a wrongly typed root fails with ClassCastException.
            return new RadioItemBinding((ConstraintLayout) rootView, title, subtitle, icon, group,
                    amount, checkmark, radio);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
