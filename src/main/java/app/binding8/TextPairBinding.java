/*
 * Binds a ConstraintLayout with two TextViews, found under ViewIds.primaryText and
 * ViewIds.secondaryText. These are the same IDs that AvatarProfileBinding binds as its subtitle
 * and detail views. inflate creates the layout and calls bind, which throws an exception naming
 * the missing ID if either child is absent.
 */
package app.binding8;

import app.conversation.injection.ViewIds;
import app.conversation.injection.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextPairBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    /**
     * Found under ViewIds.primaryText despite the field name.
     */
    public final TextView titleView;

    public final TextView subtitleView;

    private TextPairBinding(
        ConstraintLayout root,
        TextView titleView,
        TextView subtitleView
    ) {
        this.rootLayout = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static TextPairBinding bind(View view) {
        // id holds the current lookup's ID for the shared error path.
        int id = ViewIds.primaryText;
        TextView wTitleView = (TextView) ViewBindings.findChildViewById(view, id);
        if (wTitleView != null) {
            id = ViewIds.secondaryText;
            TextView wSubtitleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (wSubtitleView != null) {
                // The root cast requires view to be a ConstraintLayout.
                return new TextPairBinding((ConstraintLayout) view, wTitleView, wSubtitleView);
            }
        }
        // Example: if only the secondary text is missing, id equals ViewIds.secondaryText.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TextPairBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        int resId = StringIds.textPair;
        // Inflated unattached, then attached only on request, so bind always gets the new layout.
        View layout = inflater.inflate(resId, parent, false);
        if (attachToParent) {
            parent.addView(layout);
        }
        return bind(layout);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
