package com.ixbevex.coreui.utils.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.ixbevex.coreui.utils.ActionDelayer

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun Fragment.isPermissionGranted(permission: String) = requireContext().isPermissionGranted(permission)

/**
 * Stores view binding in current view fragment lifecycle and clears all references to it in [onDestroyView].
 *
 * @param initialise function to initialise view binding
 */
inline fun <T: ViewBinding> Fragment.viewBindings(crossinline initialise: () -> T): ReadOnlyProperty<Fragment, T> = object: ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {

    /**
     * We need to clear binding when view is destroyed,
     * view binding is only available between [Fragment.onCreateView] and [Fragment.onDestroyView]
     */
    private var binding: T? = null

    /**
     * Create binding when view is created and clear when view is destroyed
     */
    private val observer = Observer<LifecycleOwner?> { newLifecycleOwner ->
        binding = when (newLifecycleOwner) {
            // A null owner means the view is destroyed, so the binding is dropped to avoid holding
            // stale views.
            null -> null
            else -> initialise()
        }
    }

    init {
        // The fragment lifecycle is observed so the forever observer below can be removed in
        // onDestroy; otherwise it would outlive the fragment.
        lifecycle.addObserver(this)
        viewLifecycleOwnerLiveData.observeForever(observer)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        viewLifecycleOwnerLiveData.removeObserver(observer)
        lifecycle.removeObserver(this)
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Reading the binding outside the view's lifetime throws rather than returning a stale
        // binding.
        return binding ?: throw IllegalArgumentException("Required value was null.")
    }
}

fun Fragment.dpToPx(dp: Float) = requireContext().dpToPx(dp)

fun Fragment.spToPx(sp: Float) = requireContext().spToPx(sp)

fun Fragment.dpToPx(dp: Int) = requireContext().dpToPx(dp)

fun Fragment.spToPx(sp: Int) = requireContext().spToPx(sp)

fun Fragment.actionDelayer(delayMs: Long = ActionDelayer.DEFAULT_DELAY_MS): ReadOnlyProperty<Fragment, ActionDelayer> {
    return object: ReadOnlyProperty<Fragment, ActionDelayer> {

        private var actionDelayer: ActionDelayer? = null

        private val viewLifecycleObserver = object: DefaultLifecycleObserver {
            // This onCreate belongs to the view lifecycle, so the view is non-null here.
            override fun onCreate(owner: LifecycleOwner) {
                /* Will create `actionDelayer` on fragment's `view` creation */
                actionDelayer = ActionDelayer(
                    view = this@actionDelayer.view!!,
                    delayMs = delayMs
                )
            }

            override fun onDestroy(owner: LifecycleOwner) {
                /* Will release `actionDelayer` on fragment's `view` destruction */
                actionDelayer!!.release()
                // Cleared so getValue throws after the view is gone and no released delayer is
                // reused.
                actionDelayer = null
            }
        }

        init {
            /* Observes and adds lifecycle observer on fragment's `view` appearance */
            this@actionDelayer.viewLifecycleOwnerLiveData.observeForever {
                // This observeForever is never removed, so the delegate lives as long as the
                // fragment's LiveData.
                it?.lifecycle?.addObserver(viewLifecycleObserver)
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): ActionDelayer {
            return actionDelayer ?: throw IllegalArgumentException("Required value was null.")
        }
    }
}

/**
 * Ensures actions will not be executed when fragment's view is already destroyed
 *
 * @param action will be executed if fragment's view exists
 */
fun Fragment.runIfViewStillExists(action: () -> Unit): () -> Unit {
    // Without a view there is no view lifecycle to watch, so a no-op is returned.
    if (getView() == null) return {}
    var actionRef: (() -> Unit)? = action
    val observer = object: DefaultLifecycleObserver {
        /* Releases action reference on fragment's view destruction */
        override fun onDestroy(owner: LifecycleOwner) {
            actionRef = null
        }
    }
    val viewLifecycle = viewLifecycleOwner.lifecycle
    viewLifecycle.addObserver(observer)
    return {
        // After the view is destroyed the returned function does nothing, even if it is called
        // later.
        if (actionRef != null && viewLifecycle.currentState != Lifecycle.State.DESTROYED) {
            actionRef!!()
            // The observer is removed only after a successful run, so calling the function again
            // runs the action again.
            viewLifecycle.removeObserver(observer)
        }
    }
}
