/*
 * Gathers the loyalty screen's wiring in one stateless object: a LoyaltyComponentFactory builds
 * the abstract component from LoyaltyDependencies, NavigationSourceFactory pairs a KeyStore2 cache
 * with an AppScreen into a NavigationSourceStateHolder, and LoyaltyFlow variants describe what the
 * flow carries. Every value comes from callers.
 */
package app.component6

import androidx.fragment.app.Fragment
import app.autosave.SupportTopic
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.di.components.FaqNavigator
import app.faq.FaqScreen
import app.guest.mode.GuestModeViewModel
import app.keystore.KeyStore2
import app.presenter.creator.NavigationSourceStateHolder
import app.route.AppScreen
import interactor.SessionRevampInteractor
import loyalty.ui.main.MainFragmentFactory

object LoyaltyNavigator {

	fun createFragment(): Fragment {
		// Delegates to the factory held on LoyaltyFragment, so the concrete fragment is decided
		// there.
		return LoyaltyFragment.factory.createFragment()
	}

	abstract class LoyaltyComponent : BaseComponentActivity(), MainFragmentFactory.Dependencies, FaqScreen.FaqDependencies, FaqNavigator.FaqDependencies {

		interface LoyaltyComponentFactory {
			fun create(dependencies: LoyaltyDependencies): LoyaltyComponent
		}

		abstract fun getViewModel(): GuestModeViewModel

		abstract fun setContent(content: LoyaltyFragment)
	}

	interface LoyaltyDependencies : AppComponent {

		fun getClock(): KeyStore2

		fun getHttpClient2(): SessionRevampInteractor
	}

	class NavigationSourceFactory {

		/**
		 * Returns the LOYALTY_SCREEN constant on every call, usable as the appScreen argument of
		 * createNavigationSource.
		 */
		fun getLoyaltyScreen(): AppScreen {
			return AppScreen.LOYALTY_SCREEN
		}

		fun createNavigationSource(
			navigationSourceCache: KeyStore2,
			appScreen: AppScreen
		): NavigationSourceStateHolder {
			return NavigationSourceStateHolder(
				navigationSourceCache,
				appScreen
			)
		}
	}

	interface LoyaltyFlow : ProductListView {

		class LoyaltyFlowPreview : LoyaltyFlow

		class LoyaltyFlowFake : LoyaltyFlow

		/**
		 * The event may be null, so consumers must handle a flow that carries no support topic.
		 */
		class LoyaltyFlowEventHolder(val event: SupportTopic?) : LoyaltyFlow
	}
}
