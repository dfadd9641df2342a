package app.chatshare

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

class ContactShareCoordinators : BaseFeatureCoordinator() {
    fun provideAllowContactCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        // Every provider returns the same handle source, cast unchecked; a source that is not a
        // FeatureCoordinator throws ClassCastException here.
        return cicerone.source as FeatureCoordinator<*>
    }

    fun provideForceUpdateCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }

    fun providePermissionDeniedCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }


    /**
     * Shares the one coordinator of the given handle with the other providers, so all of them
     * drive the same navigation.
     */
    fun provideGuestModeCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }

    fun provideChatShareListCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }


}
