/*
 * Inflates the progress layout straight into a caller's parent and binds an icon, a
 * LinearProgressIndicator and a label found beneath it. The binding's root is the parent itself,
 * stored as a plain View. bind checks the three ids in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressBinding implements ViewBinding {
    /**
     * In inflateInto this is the parent that received the inflated views, not a view from the
     * layout.
     */
    @NonNull private final View root;

    @NonNull public final ImageView icon;

    @NonNull public final LinearProgressIndicator progress;

    @NonNull public final TextView label;

    private ProgressBinding(@NonNull View root, @NonNull ImageView icon,
                            @NonNull LinearProgressIndicator progress, @NonNull TextView label) {
        this.root = root;
        this.icon = icon;
        this.progress = progress;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ProgressBinding inflateInto(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Supplying a parent to the two-argument inflate attaches the new views to it.
        inflater.inflate(R.layout.progress, parent);
        // Binding the parent lets the lookups find the children that were just attached.
        return bind(parent);
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Example: if progressBar is missing, the icon lookup succeeds, the break leaves id at
        // R.id.progressBar, and the label is never looked up.
        missingId: {
            id = R.id.progressIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.progressBar;
            LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progressLabel;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // rootView is kept uncast, so any View type works as root.
            return new ProgressBinding(rootView, icon, progress, label);
        }
        // Names the id that was being searched when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
