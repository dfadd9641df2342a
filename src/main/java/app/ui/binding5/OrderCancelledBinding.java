/*
 * Binds an already inflated order-cancelled layout to typed view references. bind looks up
 * twenty-one child views by id, in a fixed order, through ViewBindings.findChildViewById. Every
 * one is required; only when all are found does it cast the root to ConstraintLayout and build the
 * binding. The first missing view stops the chain, and its id, still held in viewId, becomes the
 * resource name in the NullPointerException message. The instance then exposes the views as final
 * public fields and the root through getRoot.
 */
package app.ui.binding5;

import app.order2.OrderCancelledResourceIds;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.views.order.OrderCommentView;
import com.ixbevex.coreui.views.order.OrderCostView;
import com.ixbevex.coreui.views.order.OrderDestinationsView;
import com.ixbevex.coreui.views.order.OrderDetailedProductsView;
import com.ixbevex.coreui.views.order.OrderDriverView;
import com.ixbevex.coreui.views.order.OrderHeaderView;
import com.ixbevex.ordercancelled.ui.view.OrderCancelledDeclineReasonsView;
import com.ixbevex.ordercancelled.ui.view.OrderCancelledMapView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable once built: every field is final and is set once by the private constructor, which
 * only bind calls.
 */
public final class OrderCancelledBinding implements ViewBinding {
    /**
     * Private, and returned as a ConstraintLayout by getRoot, which narrows the View return type
     * of ViewBinding.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Each public view field is non-null once bind returns, because bind rejects any missing view.
     */
    public final Button actionButton;
    public final OrderCancelledDeclineReasonsView declineReasonsView;
    public final OrderHeaderView headerView;
    public final ImageView iconImage;
    public final TextView titleText;
    public final OrderCancelledMapView mapView;
    public final TextView messageText;
    public final OrderDriverView driverView;
    public final ProgressBar progressBar;
    public final OrderDestinationsView destinationsView;
    public final NestedScrollView scrollView;
    public final OrderCostView costView;
    public final ErrorView errorView;
    /**
     * separator and divider are plain Views, found by ids orderCancelledIdE and orderCancelledIdD,
     * so any view class with those ids is accepted.
     */
    public final View separator;
    public final OrderDetailedProductsView productsView;
    public final TextView statusText;
    public final OrderCommentView commentView;
    public final ImageView logoImage;
    public final Toolbar toolbar;
    public final TextView footerText;
    public final View divider;

    /**
     * Parameters follow the lookup order in bind, not the field order. Several share a type (four
     * TextViews, two ImageViews, two Views), so swapping two of them still compiles but wires the
     * wrong view.
     */
    private OrderCancelledBinding(
            ConstraintLayout rootView,
            Button actionButton,
            TextView titleText,
            View divider,
            View separator,
            OrderCancelledDeclineReasonsView declineReasonsView,
            OrderCommentView commentView,
            NestedScrollView scrollView,
            OrderCostView costView,
            OrderDestinationsView destinationsView,
            OrderDriverView driverView,
            ErrorView errorView,
            TextView messageText,
            OrderCancelledMapView mapView,
            OrderHeaderView headerView,
            OrderDetailedProductsView productsView,
            ProgressBar progressBar,
            ImageView iconImage,
            TextView statusText,
            Toolbar toolbar,
            ImageView logoImage,
            TextView footerText) {
        // Stores references only and touches no view, so building a binding changes nothing in the
        // layout.
        this.rootLayout = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.divider = divider;
        this.separator = separator;
        this.declineReasonsView = declineReasonsView;
        this.commentView = commentView;
        this.scrollView = scrollView;
        this.costView = costView;
        this.destinationsView = destinationsView;
        this.driverView = driverView;
        this.errorView = errorView;
        this.messageText = messageText;
        this.mapView = mapView;
        this.headerView = headerView;
        this.productsView = productsView;
        this.progressBar = progressBar;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.toolbar = toolbar;
        this.logoImage = logoImage;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Precondition: rootView is the root of this layout and is a ConstraintLayout.
     * findChildViewById searches the children of rootView and their descendants, but not rootView
     * itself. Each result is cast to the local's declared type, so a view of another class with a
     * matching id throws ClassCastException rather than yielding null.
     */
    public static OrderCancelledBinding bind(View rootView) {
        // viewId is reassigned just before each lookup, so when a lookup returns null it holds the
        // id of the missing view.
        int viewId = OrderCancelledResourceIds.orderCancelledIdA;
        // A failed check skips every later lookup, so a call reports at most one missing view even
        // when several are absent.
        Button actionButton = ViewBindings.findChildViewById(rootView, viewId);
        if (actionButton != null) {
            viewId = OrderCancelledResourceIds.orderCancelledIdB;
            TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
            if (titleText != null) {
                viewId = OrderCancelledResourceIds.orderCancelledIdD;
                View divider = ViewBindings.findChildViewById(rootView, viewId);
                if (divider != null) {
                    viewId = OrderCancelledResourceIds.orderCancelledIdE;
                    View separator = ViewBindings.findChildViewById(rootView, viewId);
                    if (separator != null) {
                        viewId = OrderCancelledResourceIds.orderCancelledIdI;
                        // Custom views are checked the same way: bind only tests that they are
                        // present and sets none of their state.
                        OrderCancelledDeclineReasonsView declineReasonsView = ViewBindings.findChildViewById(rootView, viewId);
                        if (declineReasonsView != null) {
                            viewId = OrderCancelledResourceIds.orderCancelledIdJ;
                            OrderCommentView commentView = ViewBindings.findChildViewById(rootView, viewId);
                            if (commentView != null) {
                                viewId = OrderCancelledResourceIds.orderCancelledIdK;
                                NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, viewId);
                                if (scrollView != null) {
                                    viewId = OrderCancelledResourceIds.orderCancelledIdL;
                                    OrderCostView costView = ViewBindings.findChildViewById(rootView, viewId);
                                    if (costView != null) {
                                        viewId = OrderCancelledResourceIds.orderCancelledIdM;
                                        OrderDestinationsView destinationsView = ViewBindings.findChildViewById(rootView, viewId);
                                        if (destinationsView != null) {
                                            viewId = OrderCancelledResourceIds.orderCancelledIdN;
                                            OrderDriverView driverView = ViewBindings.findChildViewById(rootView, viewId);
                                            if (driverView != null) {
                                                viewId = OrderCancelledResourceIds.orderCancelledIdO;
                                                // The error view is required like the others; a
                                                // layout that leaves it out fails to bind at all.
                                                ErrorView errorView = ViewBindings.findChildViewById(rootView, viewId);
                                                if (errorView != null) {
                                                    viewId = OrderCancelledResourceIds.orderCancelledIdP;
                                                    TextView messageText = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (messageText != null) {
                                                        viewId = OrderCancelledResourceIds.orderCancelledIdQ;
                                                        OrderCancelledMapView mapView = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (mapView != null) {
                                                            viewId = OrderCancelledResourceIds.orderCancelledIdR;
                                                            OrderHeaderView headerView = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (headerView != null) {
                                                                viewId = OrderCancelledResourceIds.orderCancelledIdS;
                                                                OrderDetailedProductsView productsView = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (productsView != null) {
                                                                    viewId = OrderCancelledResourceIds.orderCancelledIdT;
                                                                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (progressBar != null) {
                                                                        viewId = OrderCancelledResourceIds.orderCancelledIdU;
                                                                        ImageView iconImage = ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (iconImage != null) {
                                                                            viewId = OrderCancelledResourceIds.orderCancelledIdV;
                                                                            TextView statusText = ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (statusText != null) {
                                                                                viewId = OrderCancelledResourceIds.orderCancelledIdW;
                                                                                // This is the androidx.appcompat Toolbar, so a
                                                                                // platform android.widget.Toolbar with this id would
                                                                                // fail the cast.
                                                                                Toolbar toolbar = ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (toolbar != null) {
                                                                                    viewId = OrderCancelledResourceIds.orderCancelledIdX;
                                                                                    ImageView logoImage = ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (logoImage != null) {
                                                                                        viewId = OrderCancelledResourceIds.orderCancelledIdY;
                                                                                        TextView footerText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (footerText != null) {
                                                                                            // Reached only when all twenty-one lookups have
                                                                                            // succeeded. The cast of rootView to
                                                                                            // ConstraintLayout comes last, so a root of another
                                                                                            // type throws ClassCastException only after every
                                                                                            // child has been found.
                                                                                            return new OrderCancelledBinding((ConstraintLayout) rootView, actionButton, titleText,
                                                                                                    divider, separator, declineReasonsView, commentView, scrollView,
                                                                                                    costView, destinationsView, driverView, errorView, messageText,
                                                                                                    mapView, headerView, productsView, progressBar, iconImage, statusText,
                                                                                                    toolbar, logoImage, footerText);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control falls through to here from whichever nested check failed, with viewId holding
        // that lookup's id. For example, if every view up to the toolbar is found but the toolbar
        // is absent, viewId is orderCancelledIdW, and its resource name in package:type/entry form
        // follows the message prefix.
        String missingId = rootView.getResources().getResourceName(viewId);
        // If the id is not a known resource, getResourceName throws Resources.NotFoundException
        // first, and that exception replaces this one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
