package app.ui.binding7;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.res.ViewIds;

import com.ixbevex.coreui.views.order.OrderCommentView;
import com.ixbevex.coreui.views.order.OrderCostView;
import com.ixbevex.coreui.views.order.OrderDestinationsView;
import com.ixbevex.coreui.views.order.OrderDetailedProductsView;
import com.ixbevex.coreui.views.order.OrderDriverView;
import com.ixbevex.coreui.views.order.OrderHeaderView;
import com.ixbevex.orders.ui.views.OrderCreatorView;
import com.ixbevex.orders.ui.views.OrderMapView;
import com.ixbevex.orders.ui.views.OrderStatusView;
import com.ixbevex.paynowcompose.interop.PayNowWidget;

import f3.a_2;
import f3.b_2;

/**
 * View binding for the order screen. All fourteen child views are required, and rootView is a
 * LinearLayout.
 */
public final class ViewBindingOrderLayout implements a_2 {

    private final LinearLayout rootView;

    public final OrderCommentView commentView;

    public final LinearLayout containerLayout;

    public final OrderCostView costView;

    public final OrderCreatorView creatorView;

    public final OrderDestinationsView destinationsView;

    public final OrderDetailedProductsView detailedProductsView;

    public final OrderDriverView driverView;

    public final OrderHeaderView headerView;

    public final TextView dateText;

    public final OrderMapView mapView;

    public final Button actionButton;

    public final OrderStatusView statusView;

    public final Toolbar toolbar;

    public final PayNowWidget payNowWidget;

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
     * Fourteen lookups run in order. The first null ends the search, so a later missing view shows
     * only once the earlier ones exist.
     */
    public static ViewBindingOrderLayout bind(View rootView) {

        // i is updated before each lookup so the error message can name the view that was absent.
        int i = ViewIds.viewIdComment;
        OrderCommentView commentView = (OrderCommentView) b_2.a(rootView, i);
        if (commentView != null) {
            i = ViewIds.viewIdContainer;
            LinearLayout containerLayout = (LinearLayout) b_2.a(rootView, i);
            if (containerLayout != null) {
                i = ViewIds.viewIdCost;
                OrderCostView costView = (OrderCostView) b_2.a(rootView, i);
                if (costView != null) {
                    i = ViewIds.viewIdCreator;
                    OrderCreatorView creatorView = (OrderCreatorView) b_2.a(rootView, i);
                    if (creatorView != null) {
                        i = ViewIds.viewIdDestinations;
                        OrderDestinationsView destinationsView = (OrderDestinationsView) b_2.a(rootView, i);
                        if (destinationsView != null) {
                            i = ViewIds.viewIdDetailedProducts;
                            OrderDetailedProductsView detailedProductsView = (OrderDetailedProductsView) b_2.a(rootView, i);
                            if (detailedProductsView != null) {
                                i = ViewIds.viewIdDriver;
                                OrderDriverView driverView = (OrderDriverView) b_2.a(rootView, i);
                                if (driverView != null) {
                                    i = ViewIds.viewIdHeader;
                                    OrderHeaderView headerView = (OrderHeaderView) b_2.a(rootView, i);
                                    if (headerView != null) {
                                        i = ViewIds.viewIdDate;
                                        TextView dateText = (TextView) b_2.a(rootView, i);
                                        if (dateText != null) {
                                            i = ViewIds.viewIdMap;
                                            OrderMapView mapView = (OrderMapView) b_2.a(rootView, i);
                                            if (mapView != null) {
                                                i = ViewIds.viewIdAction;
                                                Button actionButton = (Button) b_2.a(rootView, i);
                                                if (actionButton != null) {
                                                    i = ViewIds.viewIdStatus;
                                                    OrderStatusView statusView = (OrderStatusView) b_2.a(rootView, i);
                                                    if (statusView != null) {
                                                        i = ViewIds.viewIdOrderToolbar;
                                                        Toolbar toolbar = (Toolbar) b_2.a(rootView, i);
                                                        if (toolbar != null) {
                                                            // The pay-now ID is shared with the other bindings
                                                            // in this package.
                                                            i = ViewIds.viewIdPayNow;
                                                            PayNowWidget payNowWidget = (PayNowWidget) b_2.a(rootView, i);
                                                            if (payNowWidget != null) {
                                                                // The root must be a LinearLayout, or the cast
                                                                // throws.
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

        // Only reached after a null lookup, and the message names i's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
