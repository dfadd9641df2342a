package app.command

import app.catalogcompose.ui.CatalogNewFeature
import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.deeplink.ui.process.DeeplinkProcessFeature
import app.dporders.TeldaNorNotificationFeature
import app.messaging.ConsumerHandle
import app.navigationflow.NavigationFlowFeature
import app.ordercancelled.OrderCancelledFeature
import app.payment.confirmation.PaymentConfirmationFlowFeature
import com.ixbevex.paymentfailed.PaymentFailedFeature
import com.ixbevex.share.ShareFeature
import com.ixbevex.wallet.WalletSubscriptionsFeature
import com.ixbevex.wallet.WalletTopUpFeature

/**
 * Typed views of a consumer handle's sender, one accessor for each feature whose actions this
 * coordinator routes.
 */
class FeatureCoordinators : BaseFeatureCoordinator() {
    /**
     * The cast is unchecked because the action type is erased at runtime, so a sender of another
     * feature passes here and fails only when an action is delivered.
     */
    fun catalogNewFeature(cicerone: ConsumerHandle): FeatureCoordinator<CatalogNewFeature.Action> =
        cicerone.sender as FeatureCoordinator<CatalogNewFeature.Action>

    /**
     * Same unchecked cast as above; the caller must pass the handle registered for the deeplink
     * processing feature.
     */
    fun deeplinkProcessFeature(cicerone: ConsumerHandle): FeatureCoordinator<DeeplinkProcessFeature.Action> =
        cicerone.sender as FeatureCoordinator<DeeplinkProcessFeature.Action>

    /**
     * Returns the sender typed for digital order notification actions; no check is made that it
     * handles them.
     */
    fun teldaNorNotificationFeature(
        cicerone: ConsumerHandle,
    ): FeatureCoordinator<TeldaNorNotificationFeature.Action> =
        cicerone.sender as FeatureCoordinator<TeldaNorNotificationFeature.Action>

    fun navigationFlowFeature(cicerone: ConsumerHandle): FeatureCoordinator<NavigationFlowFeature.Action> =
        cicerone.sender as FeatureCoordinator<NavigationFlowFeature.Action>

    fun orderCancelledFeature(cicerone: ConsumerHandle): FeatureCoordinator<OrderCancelledFeature.Action> =
        cicerone.sender as FeatureCoordinator<OrderCancelledFeature.Action>

    /**
     * Returns the sender typed for payment confirmation flow actions; a mismatched handle is not
     * detected here.
     */
    fun paymentConfirmationFlowFeature(
        cicerone: ConsumerHandle,
    ): FeatureCoordinator<PaymentConfirmationFlowFeature.Action> =
        cicerone.sender as FeatureCoordinator<PaymentConfirmationFlowFeature.Action>

    fun paymentFailedFeature(cicerone: ConsumerHandle): FeatureCoordinator<PaymentFailedFeature.Action> =
        cicerone.sender as FeatureCoordinator<PaymentFailedFeature.Action>

    fun shareFeature(cicerone: ConsumerHandle): FeatureCoordinator<ShareFeature.Action> =
        cicerone.sender as FeatureCoordinator<ShareFeature.Action>

    /**
     * Both wallet accessors read the same sender property, so the handle passed decides which
     * feature actually receives the actions.
     */
    fun walletSubscriptionsFeature(cicerone: ConsumerHandle): FeatureCoordinator<WalletSubscriptionsFeature.Action> =
        cicerone.sender as FeatureCoordinator<WalletSubscriptionsFeature.Action>

    fun walletTopUpFeature(cicerone: ConsumerHandle): FeatureCoordinator<WalletTopUpFeature.Action> =
        cicerone.sender as FeatureCoordinator<WalletTopUpFeature.Action>
}
