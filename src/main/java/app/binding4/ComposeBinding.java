/*
 * Holds typed references to the three required child views of a LinearLayout root, one of them a
 * ComposeView. The static bind method looks each child up by ID in a fixed order and returns a
 * binding only when all are found; otherwise it throws with the resource name of the first missing
 * ID.
 */
package app.binding4;

import app.session.Ids;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeBinding implements ViewBinding
{
    private final LinearLayout rootView;

    public final View divider;

    public final FrameLayout container;

    private ComposeBinding(LinearLayout rootView, ComposeView composeView, View divider,
            FrameLayout container)
    {
        this.rootView = rootView;
        this.composeView = composeView;
        this.divider = divider;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot()
    {
        return rootView;
    }

    /**
     * Declared below the constructor but assigned there like the other final fields; where a field
     * is declared in the class does not change when it is initialized.
     */
    public final ComposeView composeView;

    public static ComposeBinding bind(View rootView)
    {
        int id;
        // Each break jumps past the return to the throw, with id still holding the ID whose lookup
        // failed.
        missingId:
        {
            id = Ids.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null)
            {
                break missingId;
            }

            id = Ids.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null)
            {
                break missingId;
            }

            id = Ids.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null)
            {
                break missingId;
            }

            return new ComposeBinding((LinearLayout) rootView, composeView, divider, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
