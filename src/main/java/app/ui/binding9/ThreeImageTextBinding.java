/*
 * Gives typed access to three ImageViews and three TextViews from the three_image_text layout.
 * inflate adds the layout into a required parent and binds that parent. bind finds the images
 * first, then the texts, and throws a NullPointerException with the name of the first id it cannot
 * find.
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


public final class ThreeImageTextBinding implements ViewBinding {
    private final View rootView;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    private ThreeImageTextBinding(View rootView, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Requires all six views. The images are checked before any text, so a layout missing both an
     * image and a text reports the image.
     */
    public static ThreeImageTextBinding bind(View rootView) {
        int id;
        // For example, if first_image and second_image resolve but third_image does not, id
        // remains R.id.third_image and none of the three text lookups run.
        missingId: {
            // first_image is also looked up by TwoImageTwoTextBinding.
            id = R.id.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = R.id.second_image;
                ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
                if (secondImage != null) {
                    id = R.id.third_image;
                    ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
                    if (thirdImage != null) {
                        id = R.id.first_text;
                        TextView firstText = ViewBindings.findChildViewById(rootView, id);
                        if (firstText != null) {
                            id = R.id.second_text;
                            TextView secondText = ViewBindings.findChildViewById(rootView, id);
                            if (secondText != null) {
                                id = R.id.third_text;
                                TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                                if (thirdText != null) {
                                    return new ThreeImageTextBinding(rootView, firstImage, secondImage, thirdImage, firstText, secondText, thirdText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the id left by the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ThreeImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected with the message "parent" before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        } {
            // Inflation attaches the views to parent so that bind can locate them there.
            inflater.inflate(R.layout.three_image_text, parent);
            // getRoot will return parent itself.
            return bind(parent);
        }
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
