package app.card

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.args.ViewDebouncer

/**
 * Lifecycle observer that binds a [ViewDebouncer] to a Fragment's view lifecycle.
 *
 * In [onCreate], creates a [ViewDebouncer] for the fragment's view.
 * On view destroy, cancels the debouncer and clears the reference.
 *
 * @property viewProperty The property delegate holding the binding reference.
 * @property fragment The Fragment providing the view.
 * @property debounceMs Debounce interval in milliseconds.
 */
internal class FragmentViewObserver(
    private val viewProperty: FragmentViewProperty,
    private val fragment: Fragment,
    private val debounceMs: Long,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        // fragment.view must already exist at this callback, or the !! throws.
        viewProperty.binding =
            fragment.view!!.let { view ->
                ViewDebouncer(view, debounceMs)
            }
    }

    /**
     * This assumes onCreate ran first for this view lifecycle; otherwise binding is null and the !!
     * throws.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        viewProperty.binding!!.cancel()
        // Clearing the reference stops the delegate from handing out a debouncer for a dead view.
        viewProperty.binding = null
    }
}
