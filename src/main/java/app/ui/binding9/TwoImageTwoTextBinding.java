/*
 * Gives typed access to two ImageViews and two TextViews from the two_image_two_text layout.
 * inflate adds the layout into a required parent and binds that parent. bind looks up four ids in
 * order and throws a NullPointerException naming the first one missing.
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


public final class TwoImageTwoTextBinding implements ViewBinding {
    private final View rootView;

    public final ImageView firstImage;

    /**
     * Filled from the right_icon id, not from an id named after the field.
     */
    public final ImageView secondImage;

    /**
     * Filled from the detail_text id, which GuidelineRowBinding also looks up.
     */
    public final TextView firstText;

    public final TextView secondText;

    private TwoImageTwoTextBinding(View rootView, ImageView firstImage, ImageView secondImage,
            TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static TwoImageTwoTextBinding bind(View rootView) {
        int id;
        // For example, if first_image and right_icon resolve but detail_text does not, id is
        // R.id.detail_text when the block ends, so the message names detail_text rather than
        // firstText.
        missingId: {
            id = R.id.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = R.id.right_icon;
                ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
                if (secondImage != null) {
                    id = R.id.detail_text;
                    TextView firstText = ViewBindings.findChildViewById(rootView, id);
                    if (firstText != null) {
                        id = R.id.trailing_text;
                        TextView secondText = ViewBindings.findChildViewById(rootView, id);
                        if (secondText != null) {
                            return new TwoImageTwoTextBinding(rootView, firstImage, secondImage, firstText, secondText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TwoImageTwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            // A null parent is rejected with the message "parent".
            throw new NullPointerException("parent");
        } {
            inflater.inflate(R.layout.two_image_two_text, parent);
            // The parent, now holding the newly inflated views, is the root that bind searches and
            // getRoot returns.
            return bind(parent);
        }
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
