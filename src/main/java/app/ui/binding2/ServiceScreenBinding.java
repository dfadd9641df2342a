/*
 * Wraps a service screen layout under a ConstraintLayout root: an image, a frame container, an
 * error view, a pay-now widget, a progress bar, a list, a synchronization view, a toolbar and a
 * toolbar search view. Only bind is offered, so the caller inflates the layout. bind checks all
 * nine children in a fixed order and returns the holder only if each is present; otherwise it
 * throws, naming the first one missing.
 */
package app.ui.binding2;

import app.chatshare.ViewIds;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.views.SynchronizationView;
import com.ixbevex.coreui.views.ToolbarSearchView;
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidget;

public final class ServiceScreenBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imageView;
    public final FrameLayout frameLayout;
    public final ErrorView errorView;
    public final PayNowWidget payNowWidget;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SynchronizationView synchronizationView;
    public final Toolbar toolbar;
    public final ToolbarSearchView toolbarSearchView;

    /**
     * Private and reached only from bind, so each field is non-null in any instance.
     */
    private ServiceScreenBinding(ConstraintLayout rootView, ImageView imageView, FrameLayout frameLayout, ErrorView errorView, PayNowWidget payNowWidget, ProgressBar progressBar, RecyclerView recyclerView, SynchronizationView synchronizationView, Toolbar toolbar, ToolbarSearchView toolbarSearchView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.errorView = errorView;
        this.payNowWidget = payNowWidget;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.synchronizationView = synchronizationView;
        this.toolbar = toolbar;
        this.toolbarSearchView = toolbarSearchView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Takes an already inflated view; findChildViewById returns null when that view is not a
     * ViewGroup, so such a view fails on the first lookup.
     */
    public static ServiceScreenBinding bind(View view) {
        View rootView = view;
        int i = ViewIds.imageView;
        // i starts at the first id and is reassigned before each later lookup, keeping the failing
        // id available for the message.
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = ViewIds.frameLayout;
            FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
            if (frameLayout != null) {
                i = ViewIds.errorView;
                ErrorView errorView = (ErrorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                if (errorView != null) {
                    i = ViewIds.payNowWidget;
                    // Worked case: the image, frame and error views are present but there is no
                    // PayNowWidget, so i is ViewIds.payNowWidget when the chain stops and the
                    // remaining five lookups never run.
                    PayNowWidget payNowWidget = (PayNowWidget) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                    if (payNowWidget != null) {
                        i = ViewIds.progressBar;
                        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                        if (progressBar != null) {
                            i = ViewIds.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                            if (recyclerView != null) {
                                i = ViewIds.synchronizationView;
                                SynchronizationView synchronizationView = (SynchronizationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                if (synchronizationView != null) {
                                    i = ViewIds.toolbar;
                                    Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                    if (toolbar != null) {
                                        i = ViewIds.toolbarSearchView;
                                        // This is the last lookup, so success here means all nine
                                        // children were found.
                                        ToolbarSearchView toolbarSearchView = (ToolbarSearchView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                        if (toolbarSearchView != null) {
                                            // The root is cast to ConstraintLayout without a
                                            // check, so a different root type throws
                                            // ClassCastException instead of the missing-view
                                            // error.
                                            return new ServiceScreenBinding((ConstraintLayout) rootView, imageView, frameLayout, errorView, payNowWidget, progressBar, recyclerView, synchronizationView, toolbar, toolbarSearchView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name is fetched through the passed view's resources, and a missing view
        // raises NullPointerException, as in the other bindings.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
