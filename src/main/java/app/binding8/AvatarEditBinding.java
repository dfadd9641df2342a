/*
 * Gives typed access to the children of a ConstraintLayout that holds a title TextView, a
 * MultiplyAvatarView and an EditText. inflate builds the layout from a resource and passes the
 * result to bind. bind looks up each child by ID in a fixed order and stores them with the root,
 * which getRoot returns. A missing child stops binding with an exception that names its ID.
 */
package app.binding8;

import app.conversation.injection.ViewIds;
import app.conversation.injection.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixbevex.chat.ui.view.MultiplyAvatarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarEditBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    public final TextView titleView;

    public final MultiplyAvatarView avatarView;

    public final EditText editText;

    private AvatarEditBinding(
        ConstraintLayout root,
        TextView titleView,
        MultiplyAvatarView avatarView,
        EditText editText
    ) {
        this.rootLayout = root;
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.editText = editText;
    }

    public static AvatarEditBinding bind(View view) {
        // id is reused for every lookup, so on failure it still holds the ID of the first child
        // that was not found.
        int id = ViewIds.inputLabel;
        TextView wTitleView = (TextView) ViewBindings.findChildViewById(view, id);
        if (wTitleView != null) {
            id = ViewIds.inputAvatar;
            MultiplyAvatarView wAvatarView = (MultiplyAvatarView) ViewBindings.findChildViewById(view, id);
            if (wAvatarView != null) {
                id = ViewIds.input;
                EditText wEditText = (EditText) ViewBindings.findChildViewById(view, id);
                if (wEditText != null) {
                    // Reached only when all three lookups succeed; the root cast throws
                    // ClassCastException if view is not a ConstraintLayout.
                    return new AvatarEditBinding(
                        (ConstraintLayout) view,
                        wTitleView,
                        wAvatarView,
                        wEditText
                    );
                }
            }
        }
        // Example: if the avatar lookup returns null, id still equals ViewIds.inputAvatar and the
        // message names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AvatarEditBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        int resId = StringIds.avatarEdit;
        // With false, the parent supplies layout params but the view is not added yet, so bind
        // receives the inflated layout itself.
        View layout = inflater.inflate(resId, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(layout);
        }
        return bind(layout);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
