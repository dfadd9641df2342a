package app.restart

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import androidx.lifecycle.Lifecycle

/**
 * Wraps a SavedStateRegistry for one owner: it attaches the registry to the owner's lifecycle,
 * restores from a Bundle before the owner starts, and writes the state back out on save.
 */
class SavedStateController private constructor(private val owner: SavedStateRegistryOwner) {
    private var restored = false
    private val _savedStateRegistry: SavedStateRegistry = SavedStateRegistry()

    val registry
        get() = _savedStateRegistry

    fun attachToLifecycle() {
        val lifecycle: Lifecycle = owner.lifecycle
        // Attaching is only allowed while the lifecycle is still INITIALIZED, so restore must come
        // before the owner's first state change.
        if (lifecycle.currentState !== Lifecycle.State.INITIALIZED) {
            throw IllegalStateException(
                "Restarter must be created only during "
                        + "owner's initialization stage"
            )
        }
        lifecycle.addObserver(RestartObserver(owner))
        _savedStateRegistry.attach(lifecycle)
        // Marks the registry as attached, which stops performRestore from attaching it a second
        // time.
        restored = true
    }

    fun performRestore(savedState: Bundle?) {
        if (!restored) {
            attachToLifecycle()
        }
        val lifecycle: Lifecycle = owner.lifecycle
        // Restoring is only allowed before STARTED; from STARTED onward it throws. A null bundle
        // is still passed to consumeRestoredState.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            _savedStateRegistry.consumeRestoredState(savedState)
        } else {
            throw IllegalStateException(
                "performRestore cannot be called when owner is ${lifecycle.currentState}"
            )
        }
    }

    /**
     * No lifecycle or attach check is made before saving.
     */
    fun performSave(outBundle: Bundle) {
        _savedStateRegistry.saveState(outBundle)
    }

    companion object {
        fun create(owner: SavedStateRegistryOwner): SavedStateController = SavedStateController(owner)
    }
}
