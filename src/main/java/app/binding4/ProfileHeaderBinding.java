/*
 * Wraps an already-inflated profile header, whose root must be a ConstraintLayout, and exposes its
 * avatar, badge and four text views. Callers inflate the layout themselves and pass the root to
 * bind. bind finds each view by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException with that id's resource name, so a built binding holds every
 * view.
 */
package app.binding4;

import app.session.LabelModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.AvatarView;

/**
 * Holds the views of the profile header layout.
 */
public final class ProfileHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView ratingText;

    /**
     * Parameters follow lookup order, not field order. Four of them are TextViews, so swapped
     * arguments would compile but attach texts to the wrong fields.
     */
    private ProfileHeaderBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull AvatarView avatarView,
        @NonNull ImageView badgeImage,
        @NonNull TextView nameText,
        @NonNull TextView ratingText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarView = avatarView;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.ratingText = ratingText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProfileHeaderBinding bind(@NonNull View view) {
        // The search starts with the title, and id is reassigned before each step so the thrown
        // message names the step that failed. For example, it names LabelModel.badgeImage when
        // only the badge is missing.
        int id = LabelModel.profileTitleText;
        missingId: {
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;

            id = LabelModel.profileSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) break missingId;

            id = LabelModel.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(view, id);
            if (avatarView == null) break missingId;

            id = LabelModel.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(view, id);
            if (badgeImage == null) break missingId;

            id = LabelModel.nameText;
            TextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText == null) break missingId;

            id = LabelModel.ratingText;
            TextView ratingText = ViewBindings.findChildViewById(view, id);
            if (ratingText == null) break missingId;

            // The root is cast, not looked up, because findChildViewById searches only beneath it.
            // A root other than a ConstraintLayout throws ClassCastException here.
            return new ProfileHeaderBinding((ConstraintLayout) view, titleText, subtitleText, avatarView, badgeImage,
                nameText, ratingText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
