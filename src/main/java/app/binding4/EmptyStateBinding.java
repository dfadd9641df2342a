/*
 * Wraps a layout whose views are placed straight into a caller-supplied parent. inflate adds the
 * layout's views to that parent, and bind then finds five required views beneath it, following a
 * fixed order of ids. The first id with no matching view ends the search and throws a
 * NullPointerException that names that resource, so a returned binding holds every view. The root
 * kept here is the parent itself, not a view from the layout.
 */
package app.binding4;

import app.session.CaptureOwner;
import app.session.LabelModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the empty state layout.
 */
public final class EmptyStateBinding implements ViewBinding {
    /**
     * Holds whatever view bind was given; after inflate this is the caller's parent group, not a
     * node created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView captionText;

    private EmptyStateBinding(
        @NonNull View rootView,
        @NonNull TextView titleText,
        @NonNull ImageView iconImage,
        @NonNull Space spacer,
        @NonNull TextView captionText,
        @NonNull TextView actionText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.spacer = spacer;
        this.captionText = captionText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout into the parent and binds the views found in the parent.
     */
    @NonNull
    public static EmptyStateBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent
    ) {
        // The layout's views are added directly into parent and then looked up beneath it, so
        // without a parent there would be no tree to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the inflated content to parent, so the lookups in bind
        // find it among the parent's descendants.
        inflater.inflate(CaptureOwner.emptyState, parent);
        return bind(parent);
    }

    public static EmptyStateBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so an early exit from the block leaves it naming
        // the first view not found. For example, if the title is found but the icon is not, the
        // message names the resource for LabelModel.emptyIconImage.
        int id = LabelModel.emptyTitleText;
        missingId: {
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;

            id = LabelModel.emptyIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage == null) break missingId;

            id = LabelModel.spacer;
            Space spacer = ViewBindings.findChildViewById(view, id);
            if (spacer == null) break missingId;

            id = LabelModel.captionText;
            TextView captionText = ViewBindings.findChildViewById(view, id);
            if (captionText == null) break missingId;

            id = LabelModel.actionText;
            TextView actionText = ViewBindings.findChildViewById(view, id);
            if (actionText == null) break missingId;

            // The cast to View is a no-op, since the argument is already a View.
            return new EmptyStateBinding((View) view, titleText, iconImage, spacer, captionText, actionText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
