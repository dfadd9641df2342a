/*
 * Both methods return the given Cicerone's router cast to FeatureCoordinator. They share no state
 * and behave identically.
 */
package app.courier.pickup

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class CoordinatorProvider : BaseFeatureCoordinator() {

    fun addressMapCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<*> {
        // Unchecked cast; throws ClassCastException if source is not a FeatureCoordinator.
        return cicerone.router as FeatureCoordinator<*>
    }

    fun selectContactCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        // This is the same unchecked cast as in addressMapCoordinator, so it fails the same way.
        return cicerone.router as FeatureCoordinator<*>
    }
}
