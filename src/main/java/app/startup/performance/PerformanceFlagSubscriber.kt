/*
 * Switches Firebase Performance collection on or off for each boolean it collects;
 * REMOTE_CONFIG_KEY names the remote config entry that supplies those values.
 */
package app.startup.performance

import com.google.firebase.Firebase
import com.google.firebase.perf.performance
import kotlinx.coroutines.flow.FlowCollector

object PerformanceFlagSubscriber : FlowCollector<Boolean> {
  const val REMOTE_CONFIG_KEY = "Common_Performance"

  suspend fun setPerformanceEnabled(enabled: Boolean) {
      Firebase.performance.isPerformanceCollectionEnabled = enabled
  }

  /**
   * Every emitted value is applied right away, so the latest one decides the setting.
   */
  override suspend fun emit(value: Boolean) {
      setPerformanceEnabled(value)
  }
}
