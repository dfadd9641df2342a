package app.component6

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

/**
 * All three getters return the same handle source, cast without a check.
 */
class CoordinatorProvider : BaseFeatureCoordinator() {

	fun getFaqCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> {
		// Throws ClassCastException when source is not a FeatureCoordinator.
		return cicerone.source as FeatureCoordinator<*>
	}

	fun getGuestModeCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> {
		return cicerone.source as FeatureCoordinator<*>
	}

	fun getLoyaltyCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> {
		return cicerone.source as FeatureCoordinator<*>
	}
}
