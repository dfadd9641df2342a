package app.conversation.injection

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator

class FeatureCoordinators : BaseFeatureCoordinator() {
    /**
     * All four methods cast c() unchecked; a result that is not a FeatureCoordinator throws
     * ClassCastException here, not at use.
     */
    fun payNowCoordinator(cicerone: hE.b_2): FeatureCoordinator<*> {
        return cicerone.c() as FeatureCoordinator<*>
    }

    fun payNowSubscriptionCoordinator(cicerone: hE.b_2): FeatureCoordinator<*> {
        return cicerone.c() as FeatureCoordinator<*>
    }

    fun payNowWidgetCoordinator(cicerone: hE.b_2): FeatureCoordinator<*> {
        return cicerone.c() as FeatureCoordinator<*>
    }

    fun selectPayNowPaymentCoordinator(cicerone: hE.b_2): FeatureCoordinator<*> {
        return cicerone.c() as FeatureCoordinator<*>
    }
}
