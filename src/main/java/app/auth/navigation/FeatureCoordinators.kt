package app.auth.navigation

import app.core.coordinator.MembersInjector
import app.core.viewmodel.BaseFeatureCoordinator

// Each feature's coordinator is the router held by the flow's cicerone.
class FeatureCoordinators : BaseFeatureCoordinator() {

    /**
     * Every method below returns the same c() result under a different name; the unchecked cast
     * throws ClassCastException if the cicerone's c() is not a MembersInjector.
     */
    fun sellaLiaCoordinator(cicerone: hE.b_2<*>): MembersInjector<*> =
        cicerone.c() as MembersInjector<*>

    fun comingSoonCoordinator(cicerone: hE.b_2<*>): MembersInjector<*> =
        cicerone.c() as MembersInjector<*>

    fun detectLocationCoordinator(cicerone: hE.b_2<*>): MembersInjector<*> =
        cicerone.c() as MembersInjector<*>

    fun enterAuthCodeCoordinator(cicerone: hE.b_2<*>): MembersInjector<*> =
        cicerone.c() as MembersInjector<*>

    fun forceUpdateCoordinator(cicerone: hE.b_2<*>): MembersInjector<*> =
        cicerone.c() as MembersInjector<*>

    fun guestCoordinator(cicerone: hE.b_2<*>): MembersInjector<*> =
        cicerone.c() as MembersInjector<*>

    fun mediaCaptureCoordinator(cicerone: hE.b_2<*>): MembersInjector<*> =
        cicerone.c() as MembersInjector<*>

    fun phoneEditorCoordinator(cicerone: hE.b_2<*>): MembersInjector<*> =
        cicerone.c() as MembersInjector<*>

    fun registrationCoordinator(cicerone: hE.b_2<*>): MembersInjector<*> =
        cicerone.c() as MembersInjector<*>
}
