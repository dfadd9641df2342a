package app.auth.navigation

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator

// Each feature's coordinator is the router held by the flow's cicerone.
class FeatureCoordinators : BaseFeatureCoordinator() {

    /**
     * Every method below returns the same c() result under a different name; the unchecked cast
     * throws ClassCastException if the cicerone's c() is not a FeatureCoordinator.
     */
    fun sellaLiaCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> =
        cicerone.router as FeatureCoordinator<*>

    fun comingSoonCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> =
        cicerone.router as FeatureCoordinator<*>

    fun detectLocationCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> =
        cicerone.router as FeatureCoordinator<*>

    fun enterAuthCodeCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> =
        cicerone.router as FeatureCoordinator<*>

    fun forceUpdateCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> =
        cicerone.router as FeatureCoordinator<*>

    fun guestCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> =
        cicerone.router as FeatureCoordinator<*>

    fun mediaCaptureCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> =
        cicerone.router as FeatureCoordinator<*>

    fun phoneEditorCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> =
        cicerone.router as FeatureCoordinator<*>

    fun registrationCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> =
        cicerone.router as FeatureCoordinator<*>
}
