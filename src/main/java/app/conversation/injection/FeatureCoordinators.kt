package app.conversation.injection

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator

class FeatureCoordinators : BaseFeatureCoordinator() {
    /**
     * All four methods cast c() unchecked; a result that is not a FeatureCoordinator throws
     * ClassCastException here, not at use.
     */
    fun payNowCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    fun payNowSubscriptionCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    fun payNowWidgetCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    fun selectPayNowPaymentCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }
}
