/*
 * Moxy view with two calls: handleEffect takes a MerchantListEffect, and render takes an
 * AnalyticsEvent.
 */
package app.merchantlist.state;

import analytics5.AnalyticsEvent;
import com.ixbevex.courier.presentation.merchantlist.MerchantListEffect;

import moxy.MvpView;

public interface MerchantListView extends MvpView {
    void handleEffect(MerchantListEffect effect);

    void render(AnalyticsEvent model);
}
