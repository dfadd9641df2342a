/*
 * Binds an existing LinearLayout that holds one TextView. Only bind is provided, so the caller
 * supplies an inflated view. The text field is found under R.id.titleText, and a missing one ends
 * bind with a NullPointerException naming that id.
 */
package app.ui.binding9;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class LinearTextBinding implements ViewBinding {
    /**
     * The rootView passed to bind, cast to LinearLayout.
     */
    @NonNull private final LinearLayout root;

    @NonNull public final TextView text;

    private LinearTextBinding(@NonNull LinearLayout root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // If the TextView is not found, the exception names R.id.titleText.
        missingId: {
            id = R.id.titleText;
            // The field is named text, but the lookup uses R.id.titleText.
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new LinearTextBinding((LinearLayout) rootView, text);
        }
        // Reached only when the lookup above returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
