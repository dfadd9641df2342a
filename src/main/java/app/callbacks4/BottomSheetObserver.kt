/*
 * Relays lifecycle events to a LifecycleContract: each resume calls refresh, and each pause calls
 * unregister with the reason last passed to setListener. A reason applies to one pause only,
 * because the pause swaps it back to the default.
 */
package app.callbacks4

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.chat.model.ChatVisibility
import app.lifecycle.LifecycleContract
import java.util.concurrent.atomic.AtomicReference

class BottomSheetObserver(
    private val bottomSheetInteractor: LifecycleContract,
) : DefaultLifecycleObserver, LifecycleHandler {

    // Reported on the next pause, then reset to the default reason
    private var pendingReason = AtomicReference<ChatVisibility>(ChatVisibility.DismissReasonDefaults)

    override fun addObserver(owner: LifecycleOwner) {
        owner.lifecycle.a(this)
    }

    override fun setListener(reason: ChatVisibility) {
        pendingReason.set(reason)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onPause(owner: LifecycleOwner) {
        // getAndSet reads and resets in one atomic step, so a reason set between the read and the
        // reset is not lost.
        val reason = pendingReason.getAndSet(ChatVisibility.DismissReasonDefaults)
        bottomSheetInteractor.unregister(reason)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onResume(owner: LifecycleOwner) {
        bottomSheetInteractor.refresh()
    }
}
