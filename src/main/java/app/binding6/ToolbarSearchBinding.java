/*
 * Binds a LinearLayout root holding a RecyclerView, a Toolbar and a ToolbarSearchView, found
 * through the ResourceIds constants rowId, menuId and pluralId. bind checks them in that order and
 * throws a NullPointerException naming the first one missing. The root is cast only after all
 * three are found.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ToolbarSearchView;

import app.di.component.ResourceIds;

public final class ToolbarSearchBinding implements ViewBinding {
    private final LinearLayout root;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public final ToolbarSearchView searchView;

    private ToolbarSearchBinding(LinearLayout root, RecyclerView recyclerView, Toolbar toolbar, ToolbarSearchView searchView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.searchView = searchView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ToolbarSearchBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.rowId;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // menuId is also the toolbar id that ScreenBinding uses, so both layouts expose their
            // toolbar under the same resource.
            id = ResourceIds.menuId;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.pluralId;
            ToolbarSearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new ToolbarSearchBinding((LinearLayout) rootView, recyclerView, toolbar,
                    searchView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
