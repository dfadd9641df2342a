/*
 * Binds a ConstraintLayout with the same first six parts as the list screen: a nested search bar
 * binding, a PayNowWidget, a ProgressBar, a RecyclerView, a SynchronizationView and a Toolbar. It
 * adds a ToolbarSearchView as a seventh required child. bind delegates the search bar to
 * SearchBarBinding.bind and then checks the other children in order. The binding is created only
 * if all of them exist; otherwise the exception names the first missing ID.
 */
package app.binding8;

import app.conversation.injection.ViewIds;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevex.coreui.views.SynchronizationView;
import com.ixbevex.coreui.views.ToolbarSearchView;
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidget;

import app.ui.binding9.SearchBarBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayNowSearchBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    /**
     * Holds the result of SearchBarBinding.bind on the included view, so its children are reached
     * through this object.
     */
    public final SearchBarBinding searchBarBinding;

    public final PayNowWidget payNowWidget;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final SynchronizationView syncView;

    public final Toolbar toolbar;

    /**
     * Bound from ViewIds.toolbarSearchView; it is separate from the search bar binding above and
     * is checked last.
     */
    public final ToolbarSearchView searchView;

    private PayNowSearchBinding(
        ConstraintLayout root,
        SearchBarBinding searchBarBinding,
        PayNowWidget payNowWidget,
        ProgressBar progressBar,
        RecyclerView recyclerView,
        SynchronizationView syncView,
        Toolbar toolbar,
        ToolbarSearchView searchView
    ) {
        this.rootLayout = root;
        this.searchBarBinding = searchBarBinding;
        this.payNowWidget = payNowWidget;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.syncView = syncView;
        this.toolbar = toolbar;
        this.searchView = searchView;
    }

    public static PayNowSearchBinding bind(View view) {
        int i = ViewIds.searchBar;
        // Only presence is checked at this level; typed binding of the search bar is left to
        // SearchBarBinding.
        View searchBar = ViewBindings.findChildViewById(view, i);
        if (searchBar != null) {
            // Called before the remaining lookups, so a failure inside it surfaces first.
            SearchBarBinding wSearchBarBinding = SearchBarBinding.bind(searchBar);
            i = ViewIds.payNowWidget;
            // From here on, i is overwritten per lookup so the failure path can report the child
            // that was tried last.
            PayNowWidget wPayNowWidget = (PayNowWidget) ViewBindings.findChildViewById(view, i);
            if (wPayNowWidget != null) {
                i = ViewIds.progressBar;
                ProgressBar wProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                if (wProgressBar != null) {
                    i = ViewIds.recyclerView;
                    RecyclerView wRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (wRecyclerView != null) {
                        i = ViewIds.synchronizationView;
                        SynchronizationView wSyncView = (SynchronizationView) ViewBindings.findChildViewById(view, i);
                        if (wSyncView != null) {
                            i = ViewIds.toolbar;
                            Toolbar wToolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                            if (wToolbar != null) {
                                i = ViewIds.toolbarSearchView;
                                // Last in the chain, so a layout without it still passes every
                                // earlier check and fails only here.
                                ToolbarSearchView wSearchView = (ToolbarSearchView) ViewBindings.findChildViewById(view, i);
                                if (wSearchView != null) {
                                    // The view passed in is cast to ConstraintLayout and becomes
                                    // the root.
                                    return new PayNowSearchBinding(
                                        (ConstraintLayout) view,
                                        wSearchBarBinding,
                                        wPayNowWidget,
                                        wProgressBar,
                                        wRecyclerView,
                                        wSyncView,
                                        wToolbar,
                                        wSearchView
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: everything up to the toolbar is found but the ToolbarSearchView is missing, so
        // i equals ViewIds.toolbarSearchView and that name is reported.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
