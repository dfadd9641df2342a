/*
 * Gives typed access to six views of the progress_badge layout: three TextViews, two ImageViews
 * and a Material LinearProgressIndicator. inflate adds the layout into a required parent and binds
 * that parent, which then serves as the root. bind checks the ids in a fixed order and stops with
 * a NullPointerException at the first one absent.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;


public final class ProgressBadgeBinding implements ViewBinding {
    private final View rootView;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView captionText;

    public final ImageView iconImage;

    /**
     * Looked up like the others, but if the view with this id is not a LinearProgressIndicator,
     * the assignment in bind throws ClassCastException rather than the missing-view exception.
     */
    public final LinearProgressIndicator progressIndicator;

    public final ImageView badgeImage;

    private ProgressBadgeBinding(View rootView, TextView labelText, TextView valueText,
            TextView captionText, ImageView iconImage, LinearProgressIndicator progressIndicator,
            ImageView badgeImage) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.progressIndicator = progressIndicator;
        this.badgeImage = badgeImage;
    }

    public static ProgressBadgeBinding bind(View rootView) {
        int id;
        // id records the lookup under way. For example, if label_text, value_text and caption_text
        // resolve but progress_icon_image does not, id stays R.id.progress_icon_image and the
        // message names it. progress_indicator and badge_image are never looked up.
        missingId: {
            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                id = R.id.value_text;
                TextView valueText = ViewBindings.findChildViewById(rootView, id);
                if (valueText != null) {
                    id = R.id.caption_text;
                    TextView captionText = ViewBindings.findChildViewById(rootView, id);
                    if (captionText != null) {
                        id = R.id.progress_icon_image;
                        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                        if (iconImage != null) {
                            id = R.id.progress_indicator;
                            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
                            if (progressIndicator != null) {
                                id = R.id.badge_image;
                                ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
                                if (badgeImage != null) {
                                    // Every local is non-null at this point, so callers may use
                                    // each field without checks.
                                    return new ProgressBadgeBinding(rootView, labelText, valueText, captionText, iconImage, progressIndicator, badgeImage);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the failing id becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProgressBadgeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            // A null parent fails immediately with the message "parent".
            throw new NullPointerException("parent");
        } {
            // The views are inflated as children of parent, and bind then searches the parent's
            // subtree.
            inflater.inflate(R.layout.progress_badge, parent);
            return bind(parent);
        }
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
