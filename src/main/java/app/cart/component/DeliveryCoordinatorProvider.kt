/*
 * Supplies Dagger with four typed coordinators for address-delivery checkout, location change and
 * two payment sheets, all backed by the one router read from the injected Cicerone<*>. The
 * pay-later and top-up providers repeat bindings also declared in ContactCoordinatorProvider, so
 * Dagger reports duplicate bindings for a component that installs both modules.
 */
package app.cart.component

import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.delivery.ui.delivertoaddresscheckout.DeliverToAddressCheckoutFeature
import app.presenter2.PayLaterInfoBottomSheetFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

// Each feature's coordinator is the router held by the given cicerone.
@Module
internal class DeliveryCoordinatorProvider : BaseFeatureCoordinator() {

    /**
     * Like every provider here, this cast checks only the FeatureCoordinator interface, because
     * the action type is erased.
     */
    @Provides
    fun deliverToAddressCheckoutCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<DeliverToAddressCheckoutFeature.Action> =
        cicerone.router as FeatureCoordinator<DeliverToAddressCheckoutFeature.Action>

    @Provides
    fun changeLocationCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<ChangeDeliveryLocationFeature.Action> =
        cicerone.router as FeatureCoordinator<ChangeDeliveryLocationFeature.Action>

    @Provides
    fun payLaterInfoCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PayLaterInfoBottomSheetFeature.Action> =
        cicerone.router as FeatureCoordinator<PayLaterInfoBottomSheetFeature.Action>

    @Provides
    fun paymentMethodsTopUpCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PaymentMethodsTopUpFeature.Action> =
        cicerone.router as FeatureCoordinator<PaymentMethodsTopUpFeature.Action>
}
