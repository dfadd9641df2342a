/*
 * Hands out the router of a given Cicerone as a FeatureCoordinator for five contact-sharing
 * screens. Every method performs the same cast, so for one Cicerone all of them return the same
 * router object.
 */
package app.chatshare

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class ContactShareCoordinators : BaseFeatureCoordinator() {
    fun provideAllowContactCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        // The as cast throws ClassCastException when the router is not a FeatureCoordinator, and
        // the star projection leaves its type argument unchecked.
        return cicerone.router as FeatureCoordinator<*>
    }

    fun provideForceUpdateCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    fun providePermissionDeniedCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }


    fun provideGuestModeCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    fun provideChatShareListCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }


}
