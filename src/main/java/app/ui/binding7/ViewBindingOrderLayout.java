/*
 * Binds the full order screen under a LinearLayout root. Fourteen required child views, from the
 * comment and cost views to the map, status, toolbar and pay-now widget, are looked up by ID and
 * stored in public final fields. bind is the only way to construct the binding: it returns an
 * instance only if every lookup succeeds, and otherwise it throws, naming the ID of the first view
 * it could not find. getRoot hands back the root that was passed to bind.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;


import com.ixbevex.coreui.views.order.OrderCommentView;
import com.ixbevex.coreui.views.order.OrderCostView;
import com.ixbevex.coreui.views.order.OrderDestinationsView;
import com.ixbevex.coreui.views.order.OrderDetailedProductsView;
import com.ixbevex.coreui.views.order.OrderDriverView;
import com.ixbevex.coreui.views.order.OrderHeaderView;
import com.ixbevex.orders.ui.views.OrderCreatorView;
import com.ixbevex.orders.ui.views.OrderMapView;
import com.ixbevex.orders.ui.views.OrderStatusView;
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidget;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class ViewBindingOrderLayout implements ViewBinding {

    /**
     * The LinearLayout passed to bind; getRoot returns it already typed, so callers need no cast.
     */
    private final LinearLayout rootView;

    public final OrderCommentView commentView;

    /**
     * A LinearLayout child found by viewIdContainer; it is a separate view from rootView even
     * though both are LinearLayouts.
     */
    public final LinearLayout containerLayout;

    public final OrderCostView costView;

    public final OrderCreatorView creatorView;

    public final OrderDestinationsView destinationsView;

    public final OrderDetailedProductsView detailedProductsView;

    public final OrderDriverView driverView;

    public final OrderHeaderView headerView;

    public final TextView dateText;

    public final OrderMapView mapView;

    /**
     * Typed as android.widget.Button, so the child with viewIdAction must be a Button or a
     * subclass of it.
     */
    public final Button actionButton;

    public final OrderStatusView statusView;

    public final Toolbar toolbar;

    public final PayNowWidget payNowWidget;

    /**
     * Private and called only from bind after all fourteen null checks, so no field of a
     * constructed binding is null.
     */
    private ViewBindingOrderLayout(LinearLayout rootView, OrderCommentView commentView, LinearLayout containerLayout,
            OrderCostView costView, OrderCreatorView creatorView, OrderDestinationsView destinationsView,
            OrderDetailedProductsView detailedProductsView, OrderDriverView driverView, OrderHeaderView headerView,
            TextView dateText, OrderMapView mapView, Button actionButton, OrderStatusView statusView,
            Toolbar toolbar, PayNowWidget payNowWidget) {
        this.rootView = rootView;
        this.commentView = commentView;
        this.containerLayout = containerLayout;
        this.costView = costView;
        this.creatorView = creatorView;
        this.destinationsView = destinationsView;
        this.detailedProductsView = detailedProductsView;
        this.driverView = driverView;
        this.headerView = headerView;
        this.dateText = dateText;
        this.mapView = mapView;
        this.actionButton = actionButton;
        this.statusView = statusView;
        this.toolbar = toolbar;
        this.payNowWidget = payNowWidget;
    }

    /**
     * Lookups run in a fixed order and the nesting stops at the first null, so later children are
     * not searched once one is missing.
     */
    public static ViewBindingOrderLayout bind(View rootView) {

        // i is reassigned before each lookup so that, on failure, it holds the ID whose lookup
        // returned null.
        int i = R.id.viewIdComment;
        // Each found view is cast to its field type at once; a child with the right ID but another
        // class throws ClassCastException instead of the missing-view message.
        OrderCommentView commentView = (OrderCommentView) ViewBindings.findChildViewById(rootView, i);
        if (commentView != null) {
            i = R.id.viewIdContainer;
            LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (containerLayout != null) {
                i = R.id.viewIdCost;
                OrderCostView costView = (OrderCostView) ViewBindings.findChildViewById(rootView, i);
                if (costView != null) {
                    i = R.id.viewIdCreator;
                    OrderCreatorView creatorView = (OrderCreatorView) ViewBindings.findChildViewById(rootView, i);
                    if (creatorView != null) {
                        i = R.id.viewIdDestinations;
                        OrderDestinationsView destinationsView = (OrderDestinationsView) ViewBindings.findChildViewById(rootView, i);
                        if (destinationsView != null) {
                            i = R.id.viewIdDetailedProducts;
                            OrderDetailedProductsView detailedProductsView = (OrderDetailedProductsView) ViewBindings.findChildViewById(rootView, i);
                            if (detailedProductsView != null) {
                                i = R.id.viewIdDriver;
                                OrderDriverView driverView = (OrderDriverView) ViewBindings.findChildViewById(rootView, i);
                                if (driverView != null) {
                                    i = R.id.viewIdHeader;
                                    OrderHeaderView headerView = (OrderHeaderView) ViewBindings.findChildViewById(rootView, i);
                                    if (headerView != null) {
                                        i = R.id.viewIdDate;
                                        TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (dateText != null) {
                                            i = R.id.viewIdMap;
                                            // The map, action, status and toolbar checks follow
                                            // the same pattern; adding a required view means
                                            // adding another nested check and another constructor
                                            // argument, both in matching order.
                                            OrderMapView mapView = (OrderMapView) ViewBindings.findChildViewById(rootView, i);
                                            if (mapView != null) {
                                                i = R.id.viewIdAction;
                                                Button actionButton = (Button) ViewBindings.findChildViewById(rootView, i);
                                                if (actionButton != null) {
                                                    i = R.id.viewIdStatus;
                                                    OrderStatusView statusView = (OrderStatusView) ViewBindings.findChildViewById(rootView, i);
                                                    if (statusView != null) {
                                                        i = R.id.viewIdOrderToolbar;
                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
                                                        if (toolbar != null) {
                                                            // viewIdPayNow is the same ID the list, error and
                                                            // map bindings look up, so the pay-now widget must
                                                            // carry that ID in this layout too.
                                                            i = R.id.viewIdPayNow;
                                                            PayNowWidget payNowWidget = (PayNowWidget) ViewBindings.findChildViewById(rootView, i);
                                                            if (payNowWidget != null) {
                                                                // The root cast runs only here, after every child is
                                                                // found; a root that is not a LinearLayout throws
                                                                // ClassCastException.
                                                                return new ViewBindingOrderLayout((LinearLayout) rootView, commentView, containerLayout,
                                                                        costView, creatorView, destinationsView, detailedProductsView, driverView, headerView,
                                                                        dateText, mapView, actionButton, statusView, toolbar, payNowWidget);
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

        // Example: with the first eight views present and dateText absent, i equals
        // R.id.viewIdDate, so the message ends with that ID's resource name and the lookups from
        // map through pay-now never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Returns the stored root as a LinearLayout, narrowing the View return type that ViewBinding
     * declares.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
