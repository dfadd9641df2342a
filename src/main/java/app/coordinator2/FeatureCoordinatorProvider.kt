package app.coordinator2

import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.faq.FaqFeature
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.referral.ui.main.MainReferralFeature

/**
 * Exposes the shared navigation handle's source as typed coordinators for each feature.
 */
class FeatureCoordinatorProvider : BaseFeatureCoordinator() {
    /**
     * Unchecked cast: the generic action type is erased, so a wrong source only fails later on
     * use.
     */
    fun referralCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<MainReferralFeature.Action> {
        return cicerone.source as FeatureCoordinator<MainReferralFeature.Action>
    }

    fun faqCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<FaqFeature.Action> {
        return cicerone.source as FeatureCoordinator<FaqFeature.Action>
    }

    fun guestModeCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<GuestModeFeature.Action> {
        return cicerone.source as FeatureCoordinator<GuestModeFeature.Action>
    }
}
