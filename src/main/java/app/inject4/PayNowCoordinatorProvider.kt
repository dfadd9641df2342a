/*
 * Hands out one Cicerone router under several FeatureCoordinator types, one for each feature's
 * Action type. Each method reads the router from the Cicerone it is given and casts it, so every
 * coordinator obtained from the same Cicerone is the same router object, and actions from all of
 * these features end up on that one router. The class keeps no state of its own beyond what it
 * inherits from BaseFeatureCoordinator, and its methods can be called in any order.
 */
package app.inject4

import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.chatshare.ShareDialogFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature
import com.ixbevex.productoptions.ProductOptionsDialogFeature
import com.ixbevex.alsalor.AlsalorWidgetFeature
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router

/**
 * Exposes the cicerone router as the coordinator of each feature
 * opened from product details.
 */
class PayNowCoordinatorProvider : BaseFeatureCoordinator() {
    /**
     * The cast checks only that the router is a FeatureCoordinator; because the Action type
     * argument is erased, it is not verified at runtime, and a router that is not a
     * FeatureCoordinator fails here with ClassCastException.
     */
    fun providePayNowCoordinator(cicerone: Cicerone<Router>): FeatureCoordinator<PayNowFeature.Action> =
        cicerone.router as FeatureCoordinator<PayNowFeature.Action>

    /**
     * Returns the same router as providePayNowCoordinator when given the same Cicerone, only typed
     * for subscription actions.
     */
    fun providePayNowSubscriptionCoordinator(cicerone: Cicerone<Router>): FeatureCoordinator<PayNowSubscriptionFeature.Action> =
        cicerone.router as FeatureCoordinator<PayNowSubscriptionFeature.Action>

    /**
     * The widget coordinator likewise shares the single router.
     */
    fun providePayNowWidgetCoordinator(cicerone: Cicerone<Router>): FeatureCoordinator<PayNowWidgetFeature.Action> =
        cicerone.router as FeatureCoordinator<PayNowWidgetFeature.Action>

    /**
     * The product options dialog reaches the router through this typed view.
     */
    fun provideProductOptionsDialogCoordinator(cicerone: Cicerone<Router>): FeatureCoordinator<ProductOptionsDialogFeature.Action> =
        cicerone.router as FeatureCoordinator<ProductOptionsDialogFeature.Action>

    /**
     * The payment selection screen reaches the router through this typed view.
     */
    fun provideSelectPayNowPaymentCoordinator(cicerone: Cicerone<Router>): FeatureCoordinator<SelectPayNowPaymentFeature.Action> =
        cicerone.router as FeatureCoordinator<SelectPayNowPaymentFeature.Action>

    /**
     * The share dialog reaches the router through this typed view; as with the others, nothing
     * here checks which actions the router handles.
     */
    fun provideShareDialogCoordinator(cicerone: Cicerone<Router>): FeatureCoordinator<ShareDialogFeature.Action> =
        cicerone.router as FeatureCoordinator<ShareDialogFeature.Action>

    /**
     * Same router, typed for alsalor widget actions.
     */
    fun provideAlsalorWidgetCoordinator(cicerone: Cicerone<Router>): FeatureCoordinator<AlsalorWidgetFeature.Action> =
        cicerone.router as FeatureCoordinator<AlsalorWidgetFeature.Action>
}
