/*
 * On each onLifecycleChanged call, launches a coroutine in the owner's lifecycleScope that sends
 * every sessionState value to both repositories' onWsEvent. While the owner is at least STARTED,
 * it also calls injectAction when the error-simulation toggle is on. Everything stops when that
 * scope is cancelled.
 */
package app.engagement

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.callbacks4.LifecycleOwnerListener
import kotlinx.coroutines.launch
import app.network4.EngagementWsClient
import app.promo7.PromoBannerRepository
import app.content3.RulesRepository

class EngagementWsObserver(
    private val engagementWsClient: EngagementWsClient,
    private val rulesRepository: RulesRepository,
    private val promoBannerRepository: PromoBannerRepository,
    private val releaseFeatureTogglesManager: ReleaseFeatureTogglesManager
) : LifecycleOwnerListener {

    override fun onLifecycleChanged(processLifecycleOwner: LifecycleOwner) {
        processLifecycleOwner.lifecycleScope.launch {
            // Each collector gets its own child coroutine because collect suspends and would block
            // the steps after it.
            launch {
                engagementWsClient.sessionState
                    .collect(rulesRepository::onWsEvent)
            }

            launch {
                engagementWsClient.sessionState
                    .collect(promoBannerRepository::onWsEvent)
            }

            // The toggle is checked again each time the owner re-enters STARTED. injectAction
            // receives a scope that is cancelled when the owner drops below STARTED.
            processLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (releaseFeatureTogglesManager.toggles().isScErrorSimulationEnabled()) {
                    engagementWsClient.injectAction(this)
                }
            }
        }
    }
}
