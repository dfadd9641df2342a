/*
 * Binds a layout rooted at a ConstraintLayout that holds a RecyclerView, a Button and a Toolbar.
 * bind searches the given root for each child in a fixed order (list, then actionButton, then
 * toolbar) and builds the binding only if all three are present. A failed lookup skips the
 * remaining ones and throws with the resource name of that id, so only the first missing view is
 * reported.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.paynow4.ViewIds;

public final class ListToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Toolbar toolbar;

    private ListToolbarBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list,
                               @NonNull Button actionButton, @NonNull Toolbar toolbar) {
        this.root = root;
        this.list = list;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListToolbarBinding bind(@NonNull View rootView) {
        // Updated before each lookup; when list and actionButton exist but toolbar is missing, the
        // break leaves it at ViewIds.toolbar, and that id's resource name goes into the message.
        int id;
        missingId: {
            id = ViewIds.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = ViewIds.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ListToolbarBinding((ConstraintLayout) rootView, list, actionButton, toolbar);
        }
        // getResourceName turns the int id back into its package:type/name form for the error
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
