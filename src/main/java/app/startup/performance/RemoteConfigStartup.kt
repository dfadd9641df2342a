/*
 * When it is notified with the process lifecycle owner, it collects the performance flag from
 * remote config and feeds each value to PerformanceFlagSubscriber.
 */
package app.startup.performance

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.callbacks4.LifecycleOwnerListener
import config.RemoteConfigSource
import kotlinx.coroutines.launch

class RemoteConfigStartup(
  private val remoteConfig: RemoteConfigSource,
) : LifecycleOwnerListener {
  override fun onLifecycleChanged(processLifecycleOwner: LifecycleOwner) {
    // Collection runs in the owner's lifecycleScope, so it stops when that scope is cancelled.
    processLifecycleOwner.lifecycleScope.launch {
      remoteConfig.getLong(PerformanceFlagSubscriber.REMOTE_CONFIG_KEY)
        .collect(PerformanceFlagSubscriber)
    }
  }
}
