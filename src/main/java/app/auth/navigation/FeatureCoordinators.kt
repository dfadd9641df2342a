package app.auth.navigation

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator

// Each feature's coordinator is the router held by the flow's cicerone.
class FeatureCoordinators : BaseFeatureCoordinator() {

    /**
     * Every method below returns the same c() result under a different name; the unchecked cast
     * throws ClassCastException if the cicerone's c() is not a FeatureCoordinator.
     */
    fun sellaLiaCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<*> =
        cicerone.c() as FeatureCoordinator<*>

    fun comingSoonCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<*> =
        cicerone.c() as FeatureCoordinator<*>

    fun detectLocationCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<*> =
        cicerone.c() as FeatureCoordinator<*>

    fun enterAuthCodeCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<*> =
        cicerone.c() as FeatureCoordinator<*>

    fun forceUpdateCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<*> =
        cicerone.c() as FeatureCoordinator<*>

    fun guestCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<*> =
        cicerone.c() as FeatureCoordinator<*>

    fun mediaCaptureCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<*> =
        cicerone.c() as FeatureCoordinator<*>

    fun phoneEditorCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<*> =
        cicerone.c() as FeatureCoordinator<*>

    fun registrationCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<*> =
        cicerone.c() as FeatureCoordinator<*>
}
