/*
 * Binds the image_split_text layout, a LinearLayout holding an ImageView and a SplittedTextView.
 * The single inflate overload takes an optional parent and passes the inflated view to bind. bind
 * checks the image and then the text, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;
import com.ixbevex.coreui.views.SplittedTextView;

public final class ImageSplitTextBinding implements ViewBinding {
    /**
     * Holds the rootView given to bind, cast to LinearLayout.
     */
    @NonNull private final LinearLayout root;

    @NonNull public final ImageView icon;

    @NonNull public final SplittedTextView text;

    private ImageSplitTextBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
                                  @NonNull SplittedTextView text) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageSplitTextBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means the view is attached only through the addView call below.
        View root = inflater.inflate(R.layout.image_split_text, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageSplitTextBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // A break leaves id at the failing lookup for the error message.
        missingId: {
            id = R.id.splitImage;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // R.id.splitText is also looked up by SplitTextLabelBinding, where it holds its title.
            id = R.id.splitText;
            SplittedTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast runs after both lookups and throws ClassCastException for a
            // non-LinearLayout root.
            return new ImageSplitTextBinding((LinearLayout) rootView, icon, text);
        }
        // Reports the resource name of the id that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
