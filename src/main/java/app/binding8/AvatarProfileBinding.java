/*
 * Binds a ConstraintLayout with six required children: an avatar, a title, a Guideline, two
 * further TextViews and an ImageView. inflate creates the layout and then calls bind. bind checks
 * the children one at a time in declaration order and builds the binding only when every one is
 * present. Lookups stop at the first miss, so the exception reports only that one ID and the
 * children after it are never checked.
 */
package app.binding8;

import app.conversation.injection.ViewIds;
import app.conversation.injection.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixbevex.chat.ui.view.MultiplyAvatarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarProfileBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    public final MultiplyAvatarView avatarView;

    public final TextView titleView;

    /**
     * The Guideline is a ConstraintLayout positioning helper, yet bind treats it as just as
     * required as the visible views.
     */
    public final Guideline guideline;

    /**
     * Bound from ViewIds.primaryText, not from an ID named after the field.
     */
    public final TextView subtitleView;

    /**
     * Bound from ViewIds.secondaryText; imageView below comes from ViewIds.secondaryImage.
     */
    public final TextView detailView;

    public final ImageView imageView;

    private AvatarProfileBinding(
        ConstraintLayout root,
        MultiplyAvatarView avatarView,
        TextView titleView,
        Guideline guideline,
        TextView subtitleView,
        TextView detailView,
        ImageView imageView
    ) {
        this.rootLayout = root;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.guideline = guideline;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.imageView = imageView;
    }

    public static AvatarProfileBinding bind(View view) {
        // A single id variable carries each ID in turn, so the error path below always sees the ID
        // whose lookup failed.
        int id = ViewIds.avatar;
        MultiplyAvatarView wAvatarView = (MultiplyAvatarView) ViewBindings.findChildViewById(view, id);
        if (wAvatarView != null) {
            id = ViewIds.label;
            TextView wTitleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (wTitleView != null) {
                id = ViewIds.guideline;
                // Each cast assumes the layout declares that ID with a compatible view type; a
                // mismatch throws ClassCastException instead of the missing-view error.
                Guideline wGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (wGuideline != null) {
                    id = ViewIds.primaryText;
                    TextView wSubtitleView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (wSubtitleView != null) {
                        id = ViewIds.secondaryText;
                        TextView wDetailView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (wDetailView != null) {
                            id = ViewIds.secondaryImage;
                            ImageView wImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (wImageView != null) {
                                // The view passed in becomes the root, so it must itself be a
                                // ConstraintLayout.
                                return new AvatarProfileBinding(
                                    (ConstraintLayout) view,
                                    wAvatarView,
                                    wTitleView,
                                    wGuideline,
                                    wSubtitleView,
                                    wDetailView,
                                    wImageView
                                );
                            }
                        }
                    }
                }
            }
        }
        // Example: avatar and label are found but the guideline is absent, so id equals
        // ViewIds.guideline and the message names it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AvatarProfileBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        int resId = StringIds.avatarProfile;
        // Inflates without attaching; attaching happens after this only when the caller asks for
        // it.
        View layout = inflater.inflate(resId, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(layout);
        }
        return bind(layout);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
