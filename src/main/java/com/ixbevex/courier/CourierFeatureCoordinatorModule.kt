/*
 * Binds the router held by the injected Cicerone as the FeatureCoordinator of each nested courier
 * screen, with one provider per screen Action type. Every screen therefore reports its actions to
 * that same router object, and routing depends on the router handling all of these action types.
 * The module extends HostModule and is listed in CourierFeature.Component next to
 * CourierFeature.Module.
 */
package com.ixbevex.courier

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.courier.ui.checkout.CourierCheckoutFeature
import com.ixbevex.courier.ui.productlist.ChangeProductListFeature
import com.ixbevex.courier.ui.privotra.PrivoTraFeature
import com.ixbevex.courier.ui.selectdropoff.SelectDropOffFeature
import com.ixbevex.courier.ui.selectpickup.delivery.SelectDeliveryPickUpFeature
import com.ixbevex.courier.ui.selectpickup.parcel.SelectParcelPickUpFeature
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class CourierFeatureCoordinatorModule : HostModule() {

    /**
     * Not scoped, so Dagger calls this on every request, but the result is still the router held
     * by cicerone, not a new object.
     */
    @Provides
    fun provideSelectParcelPickUpFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<SelectParcelPickUpFeature.Action> {
        // Generic types are erased at runtime, so this cast checks only that the router is a
        // FeatureCoordinator; the Action type argument is never verified.
        return cicerone.router as FeatureCoordinator<SelectParcelPickUpFeature.Action>
    }

    @Provides
    fun provideSelectDeliveryPickUpFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<SelectDeliveryPickUpFeature.Action> {
        return cicerone.router as FeatureCoordinator<SelectDeliveryPickUpFeature.Action>
    }

    @Provides
    fun provideSelectDropOffFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<SelectDropOffFeature.Action> {
        return cicerone.router as FeatureCoordinator<SelectDropOffFeature.Action>
    }

    @Provides
    fun provideCourierCheckoutFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<CourierCheckoutFeature.Action> {
        return cicerone.router as FeatureCoordinator<CourierCheckoutFeature.Action>
    }

    @Provides
    fun providePaymentMethodsTopUpFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<PaymentMethodsTopUpFeature.Action> {
        return cicerone.router as FeatureCoordinator<PaymentMethodsTopUpFeature.Action>
    }

    @Provides
    fun provideChangeProductListFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<ChangeProductListFeature.Action> {
        return cicerone.router as FeatureCoordinator<ChangeProductListFeature.Action>
    }

    @Provides
    fun provideGuestModeFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<GuestModeFeature.Action> {
        return cicerone.router as FeatureCoordinator<GuestModeFeature.Action>
    }

    /**
     * A screen added to the component's list of Dependencies interfaces needs a matching provider
     * like this one if it requests its own FeatureCoordinator.
     */
    @Provides
    fun providePrivoTraFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<PrivoTraFeature.Action> {
        return cicerone.router as FeatureCoordinator<PrivoTraFeature.Action>
    }
}
