/*
 * Wraps a layout whose root is a SubscriptionMerchantsShimmerView and has no child views to look
 * up. inflate loads Layouts.subscriptionMerchantsShimmer detached, adds it to the parent only if
 * asked, and passes it to bind. bind null-checks and casts the view.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.wallet.ui.topup.delegates.SubscriptionMerchantsShimmerView;

import subscriptions.flow.Layouts;

public final class SubscriptionMerchantsShimmerBinding implements ViewBinding {
    @NonNull
    private final SubscriptionMerchantsShimmerView rootView;

    private SubscriptionMerchantsShimmerBinding(@NonNull SubscriptionMerchantsShimmerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public SubscriptionMerchantsShimmerView getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionMerchantsShimmerBinding bind(@NonNull View view) {
        // Makes a null argument fail with a NullPointerException carrying the message "rootView".
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is some other view type.
        return new SubscriptionMerchantsShimmerBinding((SubscriptionMerchantsShimmerView) view);
    }

    @NonNull
    public static SubscriptionMerchantsShimmerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new view itself, which bind needs as its
        // root.
        View root = inflater.inflate(Layouts.subscriptionMerchantsShimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
