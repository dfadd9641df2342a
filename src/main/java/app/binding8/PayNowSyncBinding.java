/*
 * Binds a ConstraintLayout with five required children: a PayNowWidget, a ProgressBar, a
 * RecyclerView, a SynchronizationView and a Toolbar. bind looks them up by ID in that order, each
 * lookup only after the previous one succeeded, and wraps them with the root. If any child is
 * absent, control drops to a shared error path that throws an exception naming the last ID tried.
 */
package app.binding8;

import app.conversation.injection.ViewIds;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevex.coreui.views.SynchronizationView;
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayNowSyncBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    public final PayNowWidget payNowWidget;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    /**
     * Bound from ViewIds.synchronizationView.
     */
    public final SynchronizationView syncView;

    public final Toolbar toolbar;

    private PayNowSyncBinding(
        ConstraintLayout root,
        PayNowWidget payNowWidget,
        ProgressBar progressBar,
        RecyclerView recyclerView,
        SynchronizationView syncView,
        Toolbar toolbar
    ) {
        this.rootLayout = root;
        this.payNowWidget = payNowWidget;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.syncView = syncView;
        this.toolbar = toolbar;
    }

    public static PayNowSyncBinding bind(View view) {
        // The widget is checked first; if it is absent, none of the other four lookups run.
        int i = ViewIds.payNowWidget;
        PayNowWidget wPayNowWidget = (PayNowWidget) ViewBindings.findChildViewById(view, i);
        if (wPayNowWidget != null) {
            i = ViewIds.progressBar;
            ProgressBar wProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
            if (wProgressBar != null) {
                i = ViewIds.recyclerView;
                RecyclerView wRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (wRecyclerView != null) {
                    i = ViewIds.synchronizationView;
                    // A wrong view type under this ID throws ClassCastException instead of the
                    // missing-view error.
                    SynchronizationView wSyncView = (SynchronizationView) ViewBindings.findChildViewById(view, i);
                    if (wSyncView != null) {
                        i = ViewIds.toolbar;
                        Toolbar wToolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                        if (wToolbar != null) {
                            // All five children exist at this point; the root must be a
                            // ConstraintLayout or the cast fails.
                            return new PayNowSyncBinding(
                                (ConstraintLayout) view,
                                wPayNowWidget,
                                wProgressBar,
                                wRecyclerView,
                                wSyncView,
                                wToolbar
                            );
                        }
                    }
                }
            }
        }
        // Example: the widget, ProgressBar and RecyclerView are found but the SynchronizationView
        // is not, so i equals ViewIds.synchronizationView and the message names it.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind.
        return rootLayout;
    }
}
