/*
 * Gives typed access to six views of the frame_item layout: four TextViews, a FrameLayout and an
 * ImageView. inflate requires a parent, inflates the layout into it and binds the parent, so the
 * parent is the root that getRoot returns. bind resolves the ids in a fixed order and throws a
 * NullPointerException naming the first one absent.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class FrameItemBinding implements ViewBinding {
    /**
     * Holds whatever view bind received; after inflate this is the caller's parent.
     */
    private final View rootView;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final FrameLayout container;

    public final TextView tertiaryText;

    public final ImageView icon;

    public final TextView footerText;

    private FrameItemBinding(View rootView, TextView primaryText, TextView secondaryText,
            FrameLayout container, TextView tertiaryText, ImageView icon, TextView footerText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.container = container;
        this.tertiaryText = tertiaryText;
        this.icon = icon;
        this.footerText = footerText;
    }

    /**
     * All six views are required; a missing one stops the search at that point.
     */
    public static FrameItemBinding bind(View rootView) {
        int id;
        // For example, if frame_primary_text, frame_secondary_text and frame_container resolve but
        // frame_tertiary_text does not, id is left at R.id.frame_tertiary_text and the exception
        // names it. frame_icon and frame_footer_text are not searched.
        missingId: {
            id = R.id.frame_primary_text;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText != null) {
                id = R.id.frame_secondary_text;
                TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                if (secondaryText != null) {
                    id = R.id.frame_container;
                    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
                    if (container != null) {
                        id = R.id.frame_tertiary_text;
                        TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
                        if (tertiaryText != null) {
                            id = R.id.frame_icon;
                            ImageView icon = ViewBindings.findChildViewById(rootView, id);
                            if (icon != null) {
                                id = R.id.frame_footer_text;
                                TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                if (footerText != null) {
                                    return new FrameItemBinding(rootView, primaryText, secondaryText, container, tertiaryText, icon, footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of whichever id was last assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FrameItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected with the message "parent" before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        } {
            // Inflating with a parent attaches the layout's views to it.
            inflater.inflate(R.layout.frame_item, parent);
            // Binding the parent rather than the inflated content means that any earlier children
            // of parent are searched too.
            return bind(parent);
        }
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
