/*
 * Moxy view that receives the widget's subscription-aware state.
 */
package app.widgets2;

import com.ixbevex.alsalor.widgets.presentation.subscription.AlsalorWithSubscriptionState;

import moxy.MvpView;

public interface WidgetStateView extends MvpView {
    /**
     * Receives the current alsalor widget state.
     */
    void setWidgetState(AlsalorWithSubscriptionState alsalorWithSubscriptionState);
}
