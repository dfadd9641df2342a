package app.navigation

import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.auth.AuthFeature
import com.ixbevex.chatupdate.ForceUpdateFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.deeplink.DeeplinkFeature
import com.ixbevex.dp.checkout.DigitalProductPurchaseFeature
import com.ixbevex.rateorder.RateOrderFeature
import com.ixbevex.splash.SplashFeature
import com.ixbevex.toyou.android.ui.screens.main.MainScreenFeature
import app.messaging.b_2

/**
 * Each method casts the same c() result to a typed coordinator; the cast is unchecked because of
 * erasure, so a wrong action type fails only when an action is dispatched, not here.
 */
class FeatureCoordinators : BaseFeatureCoordinator() {

    /**
     * cicerone must be the instance whose c() returns a coordinator; any other value throws
     * ClassCastException here.
     */
    fun splashCoordinator(cicerone: b_2<*>): FeatureCoordinator<SplashFeature.Action> =
        cicerone.c() as FeatureCoordinator<SplashFeature.Action>

    fun authCoordinator(cicerone: b_2<*>): FeatureCoordinator<AuthFeature.Action> =
        cicerone.c() as FeatureCoordinator<AuthFeature.Action>

    fun mainScreenCoordinator(cicerone: b_2<*>): FeatureCoordinator<MainScreenFeature.Action> =
        cicerone.c() as FeatureCoordinator<MainScreenFeature.Action>

    fun forceUpdateCoordinator(cicerone: b_2<*>): FeatureCoordinator<ForceUpdateFeature.Action> =
        cicerone.c() as FeatureCoordinator<ForceUpdateFeature.Action>

    fun deeplinkCoordinator(cicerone: b_2<*>): FeatureCoordinator<DeeplinkFeature.Action> =
        cicerone.c() as FeatureCoordinator<DeeplinkFeature.Action>

    fun rateOrderCoordinator(cicerone: b_2<*>): FeatureCoordinator<RateOrderFeature.Action> =
        cicerone.c() as FeatureCoordinator<RateOrderFeature.Action>

    /**
     * Same pattern as the others: the cast is only checked against FeatureCoordinator, not its
     * action type.
     */
    fun digitalProductCoordinator(cicerone: b_2<*>): FeatureCoordinator<DigitalProductPurchaseFeature.Action> =
        cicerone.c() as FeatureCoordinator<DigitalProductPurchaseFeature.Action>

}
