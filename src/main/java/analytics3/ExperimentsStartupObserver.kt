/*
 * Each time the given lifecycle owner reaches STARTED, collects the stream returned by getFirst
 * and saves every emitted value through the Mixpanel experiments interactor. Collection is
 * cancelled below STARTED and restarts on the next start.
 */
package analytics3

import experiments.MixpanelExperimentsInteractor
import app.callbacks4.LifecycleOwnerListener
import area.service.StreamProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class ExperimentsStartupObserver(
    private val mixpanelExperimentsInteractor: MixpanelExperimentsInteractor,
    private val welleLorRevampInteractor: StreamProvider
) : LifecycleOwnerListener {

    override fun onLifecycleChanged(processLifecycleOwner: LifecycleOwner) {
        processLifecycleOwner.lifecycleScope.launch {
            // The job lives in lifecycleScope, so it ends when the owner is destroyed; each call
            // to onLifecycleChanged launches a separate collector.
            processLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                welleLorRevampInteractor.getFirst().collect {
                    mixpanelExperimentsInteractor.saveWelleLor(it)
                }
            }
        }
    }
}
