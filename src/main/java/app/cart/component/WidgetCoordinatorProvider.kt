/*
 * Supplies Dagger with eight typed coordinators for the cart's widgets and dialogs: the address
 * toolbar, the pay-now widget, flow, subscription and payment choice, product options, the alsalor
 * widget and the remove-all confirmation. Every provider returns the one router read from the
 * injected Cicerone<*>, so the actions of all these features land on a single router.
 */
package app.cart.component

import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.widgets.ui.deliveryaddress.DeliveryAddressToolbarFeature
import com.ixbevex.delivery.ShoppingCartRemoveAllConfirmationFeature
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature
import com.ixbevex.productoptions.ProductOptionsDialogFeature
import com.ixbevex.alsalor.AlsalorWidgetFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

// Each feature's coordinator is the router held by the given cicerone.
@Module
internal class WidgetCoordinatorProvider : BaseFeatureCoordinator() {

    /**
     * The cast checks only that the router implements FeatureCoordinator, and a router of another
     * class throws ClassCastException. A wrong action type argument is not caught, because it is
     * erased at runtime.
     */
    @Provides
    fun deliveryAddressToolbarCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<DeliveryAddressToolbarFeature.Action> =
        cicerone.router as FeatureCoordinator<DeliveryAddressToolbarFeature.Action>

    @Provides
    fun payNowWidgetCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PayNowWidgetFeature.Action> =
        cicerone.router as FeatureCoordinator<PayNowWidgetFeature.Action>

    @Provides
    fun payNowCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PayNowFeature.Action> =
        cicerone.router as FeatureCoordinator<PayNowFeature.Action>

    @Provides
    fun payNowSubscriptionCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PayNowSubscriptionFeature.Action> =
        cicerone.router as FeatureCoordinator<PayNowSubscriptionFeature.Action>

    @Provides
    fun selectPayNowPaymentCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<SelectPayNowPaymentFeature.Action> =
        cicerone.router as FeatureCoordinator<SelectPayNowPaymentFeature.Action>

    /**
     * Product options dialog actions reach the same router as the pay-now features above.
     */
    @Provides
    fun productOptionsDialogCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<ProductOptionsDialogFeature.Action> =
        cicerone.router as FeatureCoordinator<ProductOptionsDialogFeature.Action>

    /**
     * Alsalor widget actions share it too.
     */
    @Provides
    fun alsalorWidgetCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<AlsalorWidgetFeature.Action> =
        cicerone.router as FeatureCoordinator<AlsalorWidgetFeature.Action>

    /**
     * Remove-all confirmation actions go to that shared router as well.
     */
    @Provides
    fun removeAllConfirmationCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<ShoppingCartRemoveAllConfirmationFeature.Action> =
        cicerone.router as FeatureCoordinator<ShoppingCartRemoveAllConfirmationFeature.Action>
}
