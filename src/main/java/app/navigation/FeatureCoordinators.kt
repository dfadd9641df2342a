/*
 * Gives each feature a FeatureCoordinator typed to its own Action class, all taken from the router
 * of the Cicerone passed in, so every feature sends its actions to that one router. Because of
 * type erasure, each cast checks only that the router is a FeatureCoordinator; the Action type
 * argument is not checked at runtime. A router of any other type makes the call throw
 * ClassCastException.
 */
package app.navigation

import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.auth.AuthFeature
import com.ixbevex.chatupdate.ForceUpdateFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.deeplink.DeeplinkFeature
import com.ixbevex.dp.checkout.DigitalProductPurchaseFeature
import com.ixbevex.rateorder.RateOrderFeature
import app.inject.factory.SplashFeature
import com.ixbevex.toyou.android.ui.screens.main.MainScreenFeature
import ru.terrakok.cicerone.Cicerone

class FeatureCoordinators : BaseFeatureCoordinator() {

    /**
     * Calling two of these methods with the same Cicerone returns the same router object under two
     * different Action types.
     */
    fun splashCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<SplashFeature.Action> =
        cicerone.router as FeatureCoordinator<SplashFeature.Action>

    fun authCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<AuthFeature.Action> =
        cicerone.router as FeatureCoordinator<AuthFeature.Action>

    fun mainScreenCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<MainScreenFeature.Action> =
        cicerone.router as FeatureCoordinator<MainScreenFeature.Action>

    fun forceUpdateCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<ForceUpdateFeature.Action> =
        cicerone.router as FeatureCoordinator<ForceUpdateFeature.Action>

    fun deeplinkCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<DeeplinkFeature.Action> =
        cicerone.router as FeatureCoordinator<DeeplinkFeature.Action>

    fun rateOrderCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<RateOrderFeature.Action> =
        cicerone.router as FeatureCoordinator<RateOrderFeature.Action>

    fun digitalProductCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<DigitalProductPurchaseFeature.Action> =
        cicerone.router as FeatureCoordinator<DigitalProductPurchaseFeature.Action>

}
