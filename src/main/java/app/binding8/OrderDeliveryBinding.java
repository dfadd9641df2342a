/*
 * Finds and holds the eleven child views of the order delivery layout, so callers use typed fields
 * instead of repeated lookups. inflate adds the layout's views directly into a given parent and
 * then runs bind on that parent, so the parent itself becomes the root. bind looks up each view by
 * id in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. A view whose class differs from its field type fails the cast instead.
 */
package app.binding8;

import conversation.LayoutIds;
import app.conversation.injection.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixbevex.chat.ui.order.OrderDeliveryInfoView;
import com.ixbevex.coreui.views.PageIndicatorView;

public final class OrderDeliveryBinding implements ViewBinding {
    /**
     * Root returned by getRoot. When the binding comes from inflate, this is the parent group, not
     * a view from the layout.
     */
    private final View rootView;
    public final Button primaryButton;
    public final View separatorView;
    public final OrderDeliveryInfoView deliveryInfo;
    public final View headerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final PageIndicatorView pageIndicator;
    public final ViewPager2 pager;
    public final Button previousButton;
    public final Button nextButton;

    private OrderDeliveryBinding(View rootView, Button primaryButton, View separatorView, OrderDeliveryInfoView deliveryInfo, View headerView, TextView titleText, TextView subtitleText, TextView priceText, PageIndicatorView pageIndicator, ViewPager2 pager, Button previousButton, Button nextButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.separatorView = separatorView;
        this.deliveryInfo = deliveryInfo;
        this.headerView = headerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.pageIndicator = pageIndicator;
        this.pager = pager;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Every lookup is required. The labeled block lets any failed check jump straight to the error
     * path while id still holds the id just tried. For example, if titleText is absent, the break
     * after its check leaves id at ViewIds.titleText, and the message names that resource. Checks
     * after the failed one never run.
     */
    public static OrderDeliveryBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.primaryButton;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null when nothing matches.
            Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ViewIds.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = ViewIds.deliveryInfo;
            OrderDeliveryInfoView deliveryInfo = (OrderDeliveryInfoView) ViewBindings.findChildViewById(rootView, id);
            if (deliveryInfo == null) {
                break missingId;
            }

            id = ViewIds.headerView;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.priceText;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ViewIds.pageIndicator;
            PageIndicatorView pageIndicator = (PageIndicatorView) ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = ViewIds.pager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = ViewIds.previousButton;
            Button previousButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }

            id = ViewIds.nextButton;
            Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            // Reached only once all eleven lookups have returned non-null views.
            return new OrderDeliveryBinding(rootView, primaryButton, separatorView, deliveryInfo, headerView, titleText, subtitleText, priceText, pageIndicator, pager, previousButton, nextButton);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static OrderDeliveryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout is attached to this parent and bind reads from it, so a null parent could not
        // serve as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument inflate attaches the inflated views to parent;
        // the returned view is ignored.
        inflater.inflate(LayoutIds.orderDeliveryLayout, parent);
        return bind(parent);
    }
}
