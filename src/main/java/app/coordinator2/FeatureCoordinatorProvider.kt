/*
 * Exposes one Cicerone's router as a FeatureCoordinator typed for the referral, FAQ or guest-mode
 * feature actions.
 */
package app.coordinator2

import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.faq.FaqFeature
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.referral.ui.main.MainReferralFeature

/**
 * Each method casts the same router. Type arguments are erased at runtime, so the cast only checks
 * that the router is a FeatureCoordinator and throws ClassCastException if it is not.
 */
class FeatureCoordinatorProvider : BaseFeatureCoordinator() {
    fun referralCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<MainReferralFeature.Action> {
        return cicerone.router as FeatureCoordinator<MainReferralFeature.Action>
    }

    fun faqCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FaqFeature.Action> {
        return cicerone.router as FeatureCoordinator<FaqFeature.Action>
    }

    fun guestModeCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<GuestModeFeature.Action> {
        return cicerone.router as FeatureCoordinator<GuestModeFeature.Action>
    }
}
