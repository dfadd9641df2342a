/*
 * Binds a ConstraintLayout that combines an included search bar, a PayNowWidget, a ProgressBar, a
 * RecyclerView, a SynchronizationView and a Toolbar. bind first finds the search bar as a plain
 * View and hands it to SearchBarBinding.bind, storing the nested binding in place of the view. It
 * then resolves the remaining five children in order. The first missing child ends binding with an
 * exception that names its ID.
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

import app.ui.binding9.SearchBarBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayNowListBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    /**
     * A nested binding, not a View; its root is the search bar view found under ViewIds.searchBar.
     */
    public final SearchBarBinding searchBarBinding;

    public final PayNowWidget payNowWidget;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final SynchronizationView syncView;

    public final Toolbar toolbar;

    private PayNowListBinding(
        ConstraintLayout root,
        SearchBarBinding searchBarBinding,
        PayNowWidget payNowWidget,
        ProgressBar progressBar,
        RecyclerView recyclerView,
        SynchronizationView syncView,
        Toolbar toolbar
    ) {
        this.rootLayout = root;
        this.searchBarBinding = searchBarBinding;
        this.payNowWidget = payNowWidget;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.syncView = syncView;
        this.toolbar = toolbar;
    }

    public static PayNowListBinding bind(View view) {
        int i = ViewIds.searchBar;
        // Looked up as a plain View, because only its presence is checked here before it is passed
        // on for binding.
        View searchBar = ViewBindings.findChildViewById(view, i);
        if (searchBar != null) {
            // Runs before any later lookup, so anything this call throws propagates before the
            // widget or list is checked.
            SearchBarBinding wSearchBarBinding = SearchBarBinding.bind(searchBar);
            i = ViewIds.payNowWidget;
            // From here on, i is overwritten for each lookup and holds the most recent ID when the
            // chain stops.
            PayNowWidget wPayNowWidget = (PayNowWidget) ViewBindings.findChildViewById(view, i);
            if (wPayNowWidget != null) {
                i = ViewIds.progressBar;
                ProgressBar wProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                if (wProgressBar != null) {
                    i = ViewIds.recyclerView;
                    RecyclerView wRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (wRecyclerView != null) {
                        i = ViewIds.synchronizationView;
                        // The SynchronizationView is required in the same way as the other
                        // children.
                        SynchronizationView wSyncView = (SynchronizationView) ViewBindings.findChildViewById(view, i);
                        if (wSyncView != null) {
                            i = ViewIds.toolbar;
                            Toolbar wToolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                            if (wToolbar != null) {
                                // Reached only after the search bar and all five remaining
                                // children have been resolved; view must be a ConstraintLayout.
                                return new PayNowListBinding(
                                    (ConstraintLayout) view,
                                    wSearchBarBinding,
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
        }
        // Example: the search bar and widget are found but the ProgressBar is not, so i equals
        // ViewIds.progressBar and the message names it.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
