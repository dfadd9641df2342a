/*
 * Injection component for the taxi flow: it fills dependencies into taxi activities and
 * presenters, exposes TaxiRequestData directly, and is assembled from a ComponentModule through
 * its Builder.
 */
package app.injection8;

import app.driver.view.TaxiRidePresenter;

import app.taxi.ridelater.TaxiRideLaterPresenter;

import app.taxi.pickup.TaxiPickupPresenter;

import app.order.cost.TaxiCheckoutPresenter;

import com.ixbevex.toyou.android.controller.repository.taxi.TaxiRequestData;

import com.ixbevex.toyou.android.ui.screens.taxi.TaxiActivity;
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiCompletingActivity;

public interface TaxiComponent {

    void injectCompleting(TaxiCompletingActivity taxiCompletingActivity);

    /**
     * Hands out the request data object itself, for code that asks the component instead of being
     * injected.
     */
    TaxiRequestData getReferrerComponent();

    void injectTaxi(TaxiActivity taxiActivity);

    void injectCheckout(TaxiCheckoutPresenter taxiCheckoutPresenter);

    void injectRideLater(TaxiRideLaterPresenter taxiRideLaterPresenter);

    void injectRide(TaxiRidePresenter taxiPresenter);

    void injectPickup(TaxiPickupPresenter taxiPickupPresenter);

    /**
     * withModule returns the builder so calls can be chained before build yields the component.
     */
    public interface Builder {
        Builder withModule(ComponentModule componentModule);

        TaxiComponent build();
    }
}
