/*
 * Binds the fourteen child views of the order-accept screen to typed public fields, from the
 * toolbar and scroll container to the delivery, comment, warning and error views. bind checks the
 * required IDs as a chain: each step runs only if the previous view was found, and the binding is
 * built only when all fourteen exist. Unlike the other bindings in this package, this one has no
 * inflate. It also casts the root it is given to ConstraintLayout, and getRoot returns it with
 * that type.
 */
package binding2;

import orderres.OrderViewIds;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.ixbevex.acceptorder.view.OrderHeaderInfoView;
import com.ixbevex.acceptorder.view.ProductItemsView;
import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.coreui.views.card.CommentView;
import com.ixbevex.coreui.views.card.DeliveryFriendView;
import com.ixbevex.coreui.views.card.DeliveryLocationView;
import com.ixbevex.coreui.views.card.DeliveryTimeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderAcceptBinding implements ViewBinding {
    /**
     * The same object that bind received, narrowed to ConstraintLayout by the cast at
     * construction.
     */
    private final ConstraintLayout rootLayout;

    public final Button button;
    public final CommentView comment;
    public final DeliveryFriendView deliveryFriend;
    public final DeliveryLocationView deliveryLocation;
    public final DeliveryTimeView deliveryTime;
    public final ErrorView error;
    public final Group group;
    public final OrderHeaderInfoView orderHeader;
    public final ProductItemsView productItems;
    public final NestedScrollView scrollView;
    /**
     * This field and deliveryTime share the DeliveryTimeView type, so only their IDs tell them
     * apart. Swapping the two IDs would still compile but would bind each field to the other view.
     */
    public final DeliveryTimeView secondaryDeliveryTime;
    public final TextView title;
    public final Toolbar toolbar;
    public final WarningView warning;

    /**
     * Parameters follow the lookup order in bind, not the order the fields are declared in. The
     * two DeliveryTimeView arguments have the same type, so if they were swapped at the call site
     * the compiler would not catch it.
     */
    private OrderAcceptBinding(ConstraintLayout rootLayout, CommentView comment, DeliveryLocationView deliveryLocation, DeliveryTimeView deliveryTime, ErrorView error, Button button, DeliveryFriendView deliveryFriend, OrderHeaderInfoView orderHeader, DeliveryTimeView secondaryDeliveryTime, ProductItemsView productItems, WarningView warning, Group group, NestedScrollView scrollView, TextView title, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.comment = comment;
        this.deliveryLocation = deliveryLocation;
        this.deliveryTime = deliveryTime;
        this.error = error;
        this.button = button;
        this.deliveryFriend = deliveryFriend;
        this.orderHeader = orderHeader;
        this.secondaryDeliveryTime = secondaryDeliveryTime;
        this.productItems = productItems;
        this.warning = warning;
        this.group = group;
        this.scrollView = scrollView;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Lookups run in this order: comment, deliveryLocation, deliveryTime, error, button,
     * deliveryFriend, orderHeader, secondaryDeliveryTime, productItems, warning, group,
     * scrollView, title, toolbar. id is updated before each lookup, so a failure reports the first
     * missing view in that order. Example: if warning and toolbar are both absent, the exception
     * names warning's ID, because toolbar is never searched.
     */
    public static OrderAcceptBinding bind(View view) {
        int id = OrderViewIds.comment;
        CommentView comment = ViewBindings.findChildViewById(view, id);
        if (comment != null) {
            id = OrderViewIds.deliveryLocation;
            DeliveryLocationView deliveryLocation = ViewBindings.findChildViewById(view, id);
            if (deliveryLocation != null) {
                id = OrderViewIds.deliveryTime;
                DeliveryTimeView deliveryTime = ViewBindings.findChildViewById(view, id);
                if (deliveryTime != null) {
                    id = OrderViewIds.error;
                    ErrorView error = ViewBindings.findChildViewById(view, id);
                    if (error != null) {
                        id = OrderViewIds.button;
                        Button button = ViewBindings.findChildViewById(view, id);
                        if (button != null) {
                            id = OrderViewIds.deliveryFriend;
                            DeliveryFriendView deliveryFriend = ViewBindings.findChildViewById(view, id);
                            if (deliveryFriend != null) {
                                id = OrderViewIds.orderHeader;
                                OrderHeaderInfoView orderHeader = ViewBindings.findChildViewById(view, id);
                                if (orderHeader != null) {
                                    id = OrderViewIds.secondaryDeliveryTime;
                                    DeliveryTimeView secondaryDeliveryTime = ViewBindings.findChildViewById(view, id);
                                    if (secondaryDeliveryTime != null) {
                                        id = OrderViewIds.productItems;
                                        ProductItemsView productItems = ViewBindings.findChildViewById(view, id);
                                        if (productItems != null) {
                                            id = OrderViewIds.warning;
                                            WarningView warning = ViewBindings.findChildViewById(view, id);
                                            if (warning != null) {
                                                id = OrderViewIds.group;
                                                Group group = ViewBindings.findChildViewById(view, id);
                                                if (group != null) {
                                                    id = OrderViewIds.scrollView;
                                                    NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                                    if (scrollView != null) {
                                                        id = OrderViewIds.title;
                                                        TextView title = ViewBindings.findChildViewById(view, id);
                                                        if (title != null) {
                                                            id = OrderViewIds.toolbar;
                                                            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                                                            if (toolbar != null) {
                                                                // The cast requires the root to be a
                                                                // ConstraintLayout; any other root type throws
                                                                // ClassCastException here, and only after all
                                                                // fourteen lookups have succeeded.
                                                                return new OrderAcceptBinding((ConstraintLayout) view, comment,
                                                                        deliveryLocation, deliveryTime, error, button,
                                                                        deliveryFriend, orderHeader, secondaryDeliveryTime,
                                                                        productItems, warning, group, scrollView, title,
                                                                        toolbar);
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

        // id holds the ID of the lookup that failed, and getResourceName turns it into a readable
        // name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A covariant override: callers get the root already typed as ConstraintLayout, with no cast
     * needed.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
