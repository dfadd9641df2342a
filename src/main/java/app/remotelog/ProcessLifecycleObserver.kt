package app.remotelog

import app.callbacks4.LifecycleOwnerListener
import app.logs.RemoteLogsInteractor
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class ProcessLifecycleObserver(
    private val remoteLogsInteractor: RemoteLogsInteractor
) : LifecycleOwnerListener {

    private var retryMultiplier = 1

    override fun onLifecycleChanged(processLifecycleOwner: LifecycleOwner) {
        processLifecycleOwner.lifecycleScope.launch {
            // Try to send pending logs each time the process drops back to CREATED, skipping the first time
            processLifecycleOwner.lifecycle.currentStateFlow
                .filter { it == Lifecycle.State.CREATED }
                .drop(1)
                .collect {
                    remoteLogsInteractor.trySendLogs()
                }
        }

        processLifecycleOwner.lifecycleScope.launch {
            processLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // While STARTED, keep trying to send logs, doubling the wait after each failure
                while (true) {
                    // The multiplier is a field, so the backoff carries over across restarts.
                    // Waits run 10 s, 20 s, 40 s while sends fail and return to 10 s after one
                    // succeeds.
                    retryMultiplier = if (remoteLogsInteractor.trySendLogs()) 1 else retryMultiplier * 2
                    delay(
                        TimeUnit.SECONDS.toMillis(10L) * retryMultiplier
                    )
                }
            }
        }

        //Also try sending pending logs at startup
        processLifecycleOwner.lifecycleScope.launch {
            remoteLogsInteractor.sendLogs()
        }
    }
}
