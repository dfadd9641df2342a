/*
 * Hands each feature a coordinator typed to that feature's Action by casting the router held by
 * the given Cicerone to FeatureCoordinator. Every method reads the same router property, so all
 * features given one Cicerone share one router object and differ only in their static type. Type
 * arguments are erased at runtime, so each cast checks only that the router is a
 * FeatureCoordinator. A router of any other class throws ClassCastException at the call.
 */
package app.command

import app.catalogcompose.ui.CatalogNewFeature
import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.deeplink.ui.process.DeeplinkProcessFeature
import app.dporders.TeldaNorNotificationFeature
import ru.terrakok.cicerone.Cicerone
import app.navigationflow.NavigationFlowFeature
import app.ordercancelled.OrderCancelledFeature
import app.payment.confirmation.PaymentConfirmationFlowFeature
import com.ixbevex.paymentfailed.PaymentFailedFeature
import com.ixbevex.share.ShareFeature
import com.ixbevex.wallet.WalletSubscriptionsFeature
import com.ixbevex.wallet.WalletTopUpFeature

/**
 * Holds no fields of its own, so its methods depend only on the Cicerone passed in and can be
 * called in any order.
 */
class FeatureCoordinators : BaseFeatureCoordinator() {
    /**
     * Unchecked cast: the Action type argument is not verified here. A mismatch could only surface
     * later, where an action value is used as a concrete type.
     */
    fun catalogNewFeature(cicerone: Cicerone<*>): FeatureCoordinator<CatalogNewFeature.Action> =
        cicerone.router as FeatureCoordinator<CatalogNewFeature.Action>

    fun deeplinkProcessFeature(cicerone: Cicerone<*>): FeatureCoordinator<DeeplinkProcessFeature.Action> =
        cicerone.router as FeatureCoordinator<DeeplinkProcessFeature.Action>

    fun teldaNorNotificationFeature(
        cicerone: Cicerone<*>,
    ): FeatureCoordinator<TeldaNorNotificationFeature.Action> =
        cicerone.router as FeatureCoordinator<TeldaNorNotificationFeature.Action>

    fun navigationFlowFeature(cicerone: Cicerone<*>): FeatureCoordinator<NavigationFlowFeature.Action> =
        cicerone.router as FeatureCoordinator<NavigationFlowFeature.Action>

    fun orderCancelledFeature(cicerone: Cicerone<*>): FeatureCoordinator<OrderCancelledFeature.Action> =
        cicerone.router as FeatureCoordinator<OrderCancelledFeature.Action>

    fun paymentConfirmationFlowFeature(
        cicerone: Cicerone<*>,
    ): FeatureCoordinator<PaymentConfirmationFlowFeature.Action> =
        cicerone.router as FeatureCoordinator<PaymentConfirmationFlowFeature.Action>

    fun paymentFailedFeature(cicerone: Cicerone<*>): FeatureCoordinator<PaymentFailedFeature.Action> =
        cicerone.router as FeatureCoordinator<PaymentFailedFeature.Action>

    fun shareFeature(cicerone: Cicerone<*>): FeatureCoordinator<ShareFeature.Action> =
        cicerone.router as FeatureCoordinator<ShareFeature.Action>

    fun walletSubscriptionsFeature(cicerone: Cicerone<*>): FeatureCoordinator<WalletSubscriptionsFeature.Action> =
        cicerone.router as FeatureCoordinator<WalletSubscriptionsFeature.Action>

    /**
     * Same pattern as the methods above. Adding a feature means adding one more method that casts
     * the same router.
     */
    fun walletTopUpFeature(cicerone: Cicerone<*>): FeatureCoordinator<WalletTopUpFeature.Action> =
        cicerone.router as FeatureCoordinator<WalletTopUpFeature.Action>
}
