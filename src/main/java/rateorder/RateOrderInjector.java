package rateorder;

import app.core.coordinator.Coordinator;

/**
 * Sets the coordinator field of the fragment directly; the field must be accessible from this
 * package.
 */
public abstract class RateOrderInjector {
    public static void injectPresenter(WalletFragment instance,
            Coordinator presenter) {
        instance.coordinator = presenter;
    }
}
