/*
 * Gives typed access to a Guideline, an ImageView and three TextViews from the guideline_row
 * layout. inflate adds the layout into a required parent and binds that parent. bind then resolves
 * the five ids in order and throws a NullPointerException with the resource name of the first
 * missing one.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class GuidelineRowBinding implements ViewBinding {
    private final View rootView;

    /**
     * The Guideline is required just like the visible views, so a layout without it cannot be
     * bound.
     */
    public final Guideline guideline;

    public final ImageView iconImage;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    private GuidelineRowBinding(View rootView, Guideline guideline, ImageView iconImage,
            TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    public static GuidelineRowBinding bind(View rootView) {
        int id;
        // For example, with guideline and icon_image present but guideline_primary_text missing,
        // id ends as R.id.guideline_primary_text and the two later lookups are skipped.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline != null) {
                // The id icon_image is looked up by TwoTextImageBinding as well.
                id = R.id.icon_image;
                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = R.id.guideline_primary_text;
                    TextView primaryText = ViewBindings.findChildViewById(rootView, id);
                    if (primaryText != null) {
                        id = R.id.guideline_secondary_text;
                        TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                        if (secondaryText != null) {
                            // Stored as tertiaryText although the id looked up is detail_text,
                            // which TwoImageTwoTextBinding also uses for its firstText.
                            id = R.id.detail_text;
                            TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
                            if (tertiaryText != null) {
                                return new GuidelineRowBinding(rootView, guideline, iconImage, primaryText, secondaryText, tertiaryText);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static GuidelineRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Rejects a null parent with the message "parent" before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        } {
            inflater.inflate(R.layout.guideline_row, parent);
            // The parent is both the search root and the root that getRoot returns.
            return bind(parent);
        }
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
