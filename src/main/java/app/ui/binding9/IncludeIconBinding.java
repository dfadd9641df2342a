/*
 * Binds the include_icon layout, which is inflated straight into a caller's parent rather than as
 * a standalone root. Because of that, the binding's root is the parent that received the views,
 * not a view from the layout itself. bind then finds the one required ImageView under that root.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class IncludeIconBinding implements ViewBinding {
    /**
     * In inflateInto this is the parent, so getRoot returns the container that holds the icon.
     */
    @NonNull private final View root;

    @NonNull public final ImageView icon;

    private IncludeIconBinding(@NonNull View root, @NonNull ImageView icon) {
        this.root = root;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static IncludeIconBinding inflateInto(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" before any inflation takes place.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate with a non-null parent attaches the layout's views to that
        // parent.
        inflater.inflate(R.layout.include_icon, parent);
        // bind searches the parent, so the icon is found among the views just added.
        return bind(parent);
    }

    @NonNull
    public static IncludeIconBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The only possible failure names R.id.icon.
        missingId: {
            id = R.id.icon;
            // The icon must sit below rootView for this lookup to find it.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // No cast is applied, so any View type can serve as root.
            return new IncludeIconBinding(rootView, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
