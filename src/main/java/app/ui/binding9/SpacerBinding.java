/*
 * Binds the spacer layout, whose top view is a Space. bind does no child lookup; it casts the view
 * it is given and uses it for both root and spacer.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;

public final class SpacerBinding implements ViewBinding {
    /**
     * Always the same object as spacer.
     */
    @NonNull private final Space root;

    @NonNull public final Space spacer;

    private SpacerBinding(@NonNull Space root, @NonNull Space spacer) {
        this.root = root;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public Space getRoot() {
        return root;
    }

    @NonNull
    public static SpacerBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.spacer, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpacerBinding bind(@NonNull View rootView) {
        // A null rootView is rejected with the message "rootView" before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if rootView is not a Space.
        Space space = (Space) rootView;
        // The single Space fills both fields.
        return new SpacerBinding(space, space);
    }
}
