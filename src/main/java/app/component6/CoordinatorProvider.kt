/*
 * Hands out feature coordinators by casting the router of the given Cicerone; all three getters
 * perform the same cast and fail with a ClassCastException when that router does not implement
 * FeatureCoordinator.
 */
package app.component6

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class CoordinatorProvider : BaseFeatureCoordinator() {

	fun getFaqCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {
		return cicerone.router as FeatureCoordinator<*>
	}

	fun getGuestModeCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {
		return cicerone.router as FeatureCoordinator<*>
	}

	fun getLoyaltyCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {
		return cicerone.router as FeatureCoordinator<*>
	}
}
