/*
 * Binds an avatar list item, an AvatarView and a title text exposed as nameText, under a
 * ConstraintLayout root, via inflate followed by bind.
 */
package app.ui.binding2;

import app.chatshare.StringIds;
import app.chatshare.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixbevex.coreui.views.AvatarView;

public final class AvatarItemBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final AvatarView avatarView;
    public final TextView nameText;

    private AvatarItemBinding(ConstraintLayout rootView, AvatarView avatarView, TextView nameText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nameText = nameText;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AvatarItemBinding bind(View view) {
        View rootView = view;
        int i = ViewIds.avatarView;
        // Looked up before the title; if both are missing, the exception names the avatar view,
        // because the checks stop at the first null.
        AvatarView avatarView = (AvatarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
        if (avatarView != null) {
            i = ViewIds.itemTitle;
            TextView itemTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
            if (itemTitle != null) {
                // The root is cast without a check, so a layout whose root is not a
                // ConstraintLayout throws ClassCastException here.
                return new AvatarItemBinding((ConstraintLayout) rootView, avatarView, itemTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AvatarItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.avatarItem, parent, false);
        if (attachToParent) {
            // Because the view is added after inflation, parent supplies only layout params during
            // inflate even when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
