/*
 * Supplies Dagger with four typed coordinators for the contact-delivery checkout and its two
 * payment sheets. Each coordinator is the same router object read from the injected Cicerone<*>,
 * so actions from all of these features reach one router. The component that installs this module
 * must bind a Cicerone<*>, and each provider only reads its router and creates nothing.
 */
package app.cart.component

import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.delivery.SelectDeliveryFriendFlowFeature
import com.ixbevex.delivery.ui.delivertofriendcheckout.DeliverToContactCheckoutFeature
import app.presenter2.PayLaterInfoBottomSheetFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

// Each feature's coordinator is the router held by the given cicerone.
@Module
internal class ContactCoordinatorProvider : BaseFeatureCoordinator() {

    /**
     * The cast checks only that the router implements FeatureCoordinator. The action type argument
     * is erased and not checked at runtime, and a router of another class throws
     * ClassCastException here.
     */
    @Provides
    fun deliverToContactCheckoutCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<DeliverToContactCheckoutFeature.Action> =
        cicerone.router as FeatureCoordinator<DeliverToContactCheckoutFeature.Action>

    @Provides
    fun payLaterInfoCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PayLaterInfoBottomSheetFeature.Action> =
        cicerone.router as FeatureCoordinator<PayLaterInfoBottomSheetFeature.Action>

    @Provides
    fun paymentMethodsTopUpCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PaymentMethodsTopUpFeature.Action> =
        cicerone.router as FeatureCoordinator<PaymentMethodsTopUpFeature.Action>

    @Provides
    fun selectDeliveryFriendFlowCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action> =
        cicerone.router as FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action>
}
