/*
 * Holds typed references to a layout whose root is a LinearLayout containing a FrameLayout and a
 * FragmentContainerView. The static bind method looks up both children by id under a given root
 * and calls the private constructor only when both are found. Otherwise it throws, naming the
 * first id that failed. The resulting object does not change: every view field is final and set
 * once.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.paynow4.ViewIds;

public final class FragmentHostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentHostBinding(@NonNull LinearLayout root, @NonNull FrameLayout container,
                                @NonNull FragmentContainerView fragmentContainer) {
        this.root = root;
        this.container = container;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHostBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names exactly the view that
        // was not found; for example, if container is found but fragmentContainer is not, id still
        // equals ViewIds.fragmentContainer when the message is built.
        int id;
        missingId: {
            id = ViewIds.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The cast runs only after both children are found, so a root that is not a
            // LinearLayout fails here with ClassCastException rather than with the missing-view
            // message.
            return new FragmentHostBinding((LinearLayout) rootView, container, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
