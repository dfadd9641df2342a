/*
 * Binds the warning layout, a FrameLayout holding one required WarningView. The inflate overload
 * inflates the layout, attaches it if asked, and passes it to bind. With a single child, bind
 * checks it directly and throws a NullPointerException naming R.id.warning when it is absent.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;
import com.ixbevex.coreui.views.WarningView;

public final class WarningBinding implements ViewBinding {
    /**
     * The rootView given to bind, cast to FrameLayout.
     */
    @NonNull private final FrameLayout root;

    @NonNull public final WarningView warning;

    private WarningBinding(@NonNull FrameLayout root, @NonNull WarningView warning) {
        this.root = root;
        this.warning = warning;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static WarningBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false leaves attaching to the explicit addView step.
        View root = inflater.inflate(R.layout.warning, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WarningBinding bind(@NonNull View rootView) {
        // Only one lookup is needed, so no labeled block is used; the error is raised in place.
        int id = R.id.warning;
        WarningView warning = ViewBindings.findChildViewById(rootView, id);
        // A missing WarningView throws before any cast, so the id error comes ahead of a root type
        // error.
        if (warning == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if rootView is not a FrameLayout.
        return new WarningBinding((FrameLayout) rootView, warning);
    }
}
