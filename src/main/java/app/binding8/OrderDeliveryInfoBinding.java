/*
 * Binds an order delivery info layout inflated into a parent: three buttons, a separator view, an
 * info view, an image and two texts. inflate requires a non-null parent, attaches the layout to it
 * and binds the parent, so the parent is the root. bind performs eight lookups in a fixed order
 * and returns the binding only if all succeed; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package app.binding8;

import app.conversation.injection.StringIds;
import app.conversation.injection.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbevex.chat.ui.order.OrderDeliveryInfoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderDeliveryInfoBinding implements ViewBinding {
    private final View rootView;
    public final Button primaryButton;
    /**
     * The view found under id separatorView.
     */
    public final View view;
    public final OrderDeliveryInfoView deliveryInfoView;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final Button secondaryButton;
    public final Button tertiaryButton;

    private OrderDeliveryInfoBinding(
            View rootView,
            Button primaryButton,
            View view,
            OrderDeliveryInfoView deliveryInfoView,
            ImageView imageView,
            TextView titleView,
            TextView subtitleView,
            Button secondaryButton,
            Button tertiaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.view = view;
        this.deliveryInfoView = deliveryInfoView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }

    /**
     * Lookups run primary button, separator, info view, image, title, subtitle, secondary button,
     * then tertiary button. If the title is missing, for example, the chain stops there with i set
     * to the titleView id, and later views are never looked up.
     */
    public static OrderDeliveryInfoBinding bind(View rootView) {
        Button primaryButton;
        View view;
        OrderDeliveryInfoView deliveryInfoView;
        ImageView imageView;
        TextView titleView;
        TextView subtitleView;
        Button secondaryButton;
        Button tertiaryButton;
        // i is reassigned before each lookup so the error path can name the id that failed.
        int i = ViewIds.primaryButton;
        primaryButton = (Button) ViewBindings.findChildViewById(rootView, i);
        if (primaryButton != null) {
            i = ViewIds.separatorView;
            view = ViewBindings.findChildViewById(rootView, i);
            if (view != null) {
                i = ViewIds.deliveryInfoView;
                deliveryInfoView = (OrderDeliveryInfoView) ViewBindings.findChildViewById(rootView, i);
                if (deliveryInfoView != null) {
                    i = ViewIds.imageView;
                    imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (imageView != null) {
                        i = ViewIds.titleView;
                        titleView = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (titleView != null) {
                            i = ViewIds.subtitleView;
                            subtitleView = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (subtitleView != null) {
                                i = ViewIds.secondaryButton;
                                secondaryButton = (Button) ViewBindings.findChildViewById(rootView, i);
                                if (secondaryButton != null) {
                                    i = ViewIds.tertiaryButton;
                                    tertiaryButton = (Button) ViewBindings.findChildViewById(rootView, i);
                                    if (tertiaryButton != null) {
                                        // rootView is passed through without a cast, so any View
                                        // type is accepted as the root.
                                        return new OrderDeliveryInfoBinding(
                                                rootView,
                                                primaryButton,
                                                view,
                                                deliveryInfoView,
                                                imageView,
                                                titleView,
                                                subtitleView,
                                                secondaryButton,
                                                tertiaryButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves i against the root's resources; an id those resources do not
        // contain throws Resources.NotFoundException instead of producing a name.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static OrderDeliveryInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected up front because the layout is attached to it and it becomes
        // the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(StringIds.orderDeliveryInfo, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
