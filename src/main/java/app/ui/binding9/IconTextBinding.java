/*
 * Binds the icon_text layout, a ConstraintLayout with one ImageView and one TextView. Both inflate
 * overloads end in bind, which looks up the icon and then the text. If either is missing, bind
 * throws a NullPointerException that names the first absent id.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class IconTextBinding implements ViewBinding {
    /**
     * Same object bind received, cast to ConstraintLayout.
     */
    @NonNull private final ConstraintLayout root;

    @NonNull public final ImageView icon;

    @NonNull public final TextView text;

    private IconTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
                            @NonNull TextView text) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the result detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps attaching separate, done only by the addView call when
        // requested.
        View root = inflater.inflate(R.layout.icon_text, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Breaking out keeps id at the failed lookup, so the error names the right view.
        missingId: {
            id = R.id.iconImage;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The text field reads R.id.caption, the same id ConstraintCardBinding and
            // ButtonRowBinding use for other text views.
            id = R.id.caption;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Reached only when both views exist; a root of another type fails the cast.
            return new IconTextBinding((ConstraintLayout) rootView, icon, text);
        }
        // Example: with only iconImage missing, the message names R.id.iconImage and the caption
        // lookup is never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
