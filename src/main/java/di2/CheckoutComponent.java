/*
 * Lists the objects a checkout graph hands out through getters: an untyped address Observable,
 * analytics, a ProviderSet, a delivery helper and interactor, and further objects returned under
 * names such as getCheckoutRouter and getTimeRouter.
 */
package di2;

import io.reactivex.Observable;

import com.ixbevex.analytics.Analytics;
import app.callbacks4.ProviderSet;
import app.offline.DeliveryHelper;
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor;

public interface CheckoutComponent {

    Observable getAddressStream();

    Analytics getAnalytics();

    ProviderSet getBasketProvider();

    app.custom.CustomProductManager getCheckoutRouter();

    app.offline.OfflineSyncSession getCostCalculator();

    DeliveryHelper getDeliveryHelper();

    DeliveryInteractor getDeliveryInteractor();

    app.ui.StringResolver getPaymentHelper();

    app.renritor.MediaImageLoader getTimeRouter();
}
