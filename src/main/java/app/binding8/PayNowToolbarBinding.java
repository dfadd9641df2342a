/*
 * Binds a ConstraintLayout with three required children: a PayNowWidget, a RecyclerView and a
 * Toolbar. bind resolves them in that order and creates the binding only if all three are present;
 * otherwise it throws an exception that names the first missing ID.
 */
package app.binding8;

import app.conversation.injection.ViewIds;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevex.paynow.ui.paynowwidget.PayNowWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayNowToolbarBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    public final PayNowWidget payNowWidget;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    private PayNowToolbarBinding(
        ConstraintLayout root,
        PayNowWidget payNowWidget,
        RecyclerView recyclerView,
        Toolbar toolbar
    ) {
        this.rootLayout = root;
        this.payNowWidget = payNowWidget;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static PayNowToolbarBinding bind(View view) {
        int i = ViewIds.payNowWidget;
        // i starts at the widget ID and is overwritten for each later lookup, so the failure path
        // knows which one failed.
        PayNowWidget wPayNowWidget = (PayNowWidget) ViewBindings.findChildViewById(view, i);
        if (wPayNowWidget != null) {
            i = ViewIds.recyclerView;
            RecyclerView wRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (wRecyclerView != null) {
                i = ViewIds.toolbar;
                Toolbar wToolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                if (wToolbar != null) {
                    // Reached only with all three children; view is cast to ConstraintLayout to
                    // become the root.
                    return new PayNowToolbarBinding(
                        (ConstraintLayout) view,
                        wPayNowWidget,
                        wRecyclerView,
                        wToolbar
                    );
                }
            }
        }
        // Example: if the widget exists but the RecyclerView does not, i equals
        // ViewIds.recyclerView and that resource is named.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
