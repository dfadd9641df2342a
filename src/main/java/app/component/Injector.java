/*
 * Assigns PaymentMethodsFragment's presenter and coordinator fields; ComponentFactory's component
 * calls both from attach, presenter first.
 */
package app.component;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import com.ixbevex.coreui.ui.UiLocalizator;

public abstract class Injector {
    public static void injectCoordinator(PaymentMethodsFragment instance, FeatureCoordinator coordinator) {
        instance.coordinator = coordinator;
    }

    public static void injectPresenter(PaymentMethodsFragment instance, UiLocalizator presenter) {
        instance.presenter = presenter;
    }
}
