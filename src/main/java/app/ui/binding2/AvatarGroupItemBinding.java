/*
 * Holds typed references to the children of an avatar-group list item, a title text and a
 * MultiplyAvatarView, under a ConstraintLayout root. inflate creates the layout and hands it to
 * bind, which looks up each child and builds the holder.
 */
package app.ui.binding2;

import app.chatshare.StringIds;
import app.chatshare.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixbevex.chat.ui.view.MultiplyAvatarView;

public final class AvatarGroupItemBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView titleText;
    public final MultiplyAvatarView avatarGroup;

    private AvatarGroupItemBinding(ConstraintLayout rootView, TextView titleText, MultiplyAvatarView avatarGroup) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.avatarGroup = avatarGroup;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AvatarGroupItemBinding bind(View view) {
        View rootView = view;
        int i = ViewIds.itemTitle;
        // i always holds the id being searched, so the exception names the first missing child;
        // findChildViewById searches beneath the root, not the root itself.
        TextView itemTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
        if (itemTitle != null) {
            i = ViewIds.avatarGroup;
            MultiplyAvatarView avatarGroup = (MultiplyAvatarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
            if (avatarGroup != null) {
                return new AvatarGroupItemBinding((ConstraintLayout) rootView, itemTitle, avatarGroup);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AvatarGroupItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, then added afterwards when attachToParent is true,
        // which in that case requires a non-null parent.
        View root = inflater.inflate(StringIds.avatarGroupItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
