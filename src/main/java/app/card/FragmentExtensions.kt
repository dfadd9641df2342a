package app.card

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.core.args.FragmentLifecycleBinder
import app.core.args.ViewDebouncer
import app.ui.LifecycleListener
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import product.list.ui.LoadingDialogController

/**
 * Creates a property delegate providing a [ViewDebouncer] for this fragment's view.
 *
 * The debouncer is created through the fragment's view lifecycle and cancelled when that
 * lifecycle is destroyed.
 *
 * @param debounceMs Debounce interval in milliseconds for view interactions.
 * @return Property delegate providing a [ViewDebouncer] bound to the view lifecycle.
 */
fun Fragment.viewLifecycleProperty(
    debounceMs: Long = 500L,
): ReadOnlyProperty<Fragment, ViewDebouncer> =
    FragmentViewProperty(this, debounceMs)

/**
 * Marks this fragment to be presented full-screen.
 * Stores the flag in fragment arguments.
 *
 * @param isFullScreen Set to true to enable full-screen mode, false otherwise.
 * @return This fragment for chaining.
 */
fun Fragment.setFullScreen(isFullScreen: Boolean = true): Fragment {
    // Existing arguments are kept and only the flag is added, so other arguments set earlier
    // survive.
    arguments =
        (arguments ?: Bundle()).apply { putBoolean("args:is_full_screen", isFullScreen) }
    return this
}

/**
 * Converts density-independent pixels (dp) to pixels (px).
 *
 * @param dp The value in dp to convert.
 * @return The equivalent value in pixels.
 */
fun Fragment.dpToPx(dp: Float): Float = requireContext().dpToPx(dp)

/**
 * Converts density-independent pixels (dp) to integer pixel values.
 *
 * @param dp The value in dp to convert.
 * @return The equivalent value in integer pixels.
 */
fun Fragment.dpToPxInt(dp: Int): Int = requireContext().dpToPxInt(dp)

/**
 * Creates a property delegate for the loading dialog controller.
 *
 * @param isFullScreen Whether the loading dialog should be full-screen.
 */
internal fun Fragment.fullScreenValue(
    isFullScreen: Boolean = true,
): ReadOnlyProperty<Fragment, LoadingDialogController> =
    object : ReadOnlyProperty<Fragment, LoadingDialogController> {

        // A single controller is created with the delegate and returned for every read of the
        // property.
        private val value: LoadingDialogController = LoadingDialogController(
            dismissOnStart = isFullScreen,
            containerFragment = this@fullScreenValue,
        )

        override fun getValue(thisRef: Fragment, property: KProperty<*>): LoadingDialogController {
            return value
        }
    }

/**
 * Walks up the parent fragment chain to find a host that implements [LifecycleListener].
 *
 * @return The first ancestor that implements [LifecycleListener], or null if none found.
 */
fun Fragment.findParentHost(): LifecycleListener? {
    // Recurses up the parent chain; a top-level fragment ends the walk with null.
    return when (val parentFragment = parentFragment) {
        is LifecycleListener -> parentFragment
        else -> parentFragment?.findParentHost()
    }
}

/**
 * Checks whether this fragment is configured to be presented full-screen.
 *
 * Reads the "args:is_full_screen" flag from fragment arguments.
 *
 * @return True if the fragment is set to full-screen, false otherwise.
 */
fun Fragment.isFullScreen(): Boolean = arguments?.getBoolean("args:is_full_screen", false) ?: false

/**
 * Checks if a permission is granted.
 *
 * Returns true if the permission is granted, false otherwise.
 */
fun Fragment.hasPermission(permission: String): Boolean =
    requireContext().hasPermission(permission)

/**
 * Initializes full-screen handling for this fragment.
 *
 * If the fragment is configured as full-screen, creates a [FragmentLifecycleBinder] for it.
 */
fun Fragment.initFullScreen() {
    if (isFullScreen()) {
        // The binder is created only for its side effects; the instance is not kept.
        FragmentLifecycleBinder(this)
    }
}

/**
 * Creates a view-lifecycle-aware property delegate.
 *
 * The property is initialized when the view is created and cleared when the view is destroyed.
 *
 * @param initialise Callback that creates the value for the current view.
 * @return Property delegate providing the value bound to the view lifecycle.
 */
fun <T : ViewBinding> Fragment.viewBoundValue(
    initialise: () -> T,
): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {

        private var value: T? = null
        private val viewLifecycleObserver = Observer<LifecycleOwner?> {
            // A null owner means the view is gone, so the value is dropped and rebuilt for the
            // next view.
            value = if (it != null) initialise() else null
        }

        init {
            lifecycle.addObserver(this)
            viewLifecycleOwnerLiveData.observeForever(viewLifecycleObserver)
        }

        override fun getValue(
            thisRef: Fragment,
            property: KProperty<*>,
        ): T = requireNotNull(value)

        // At the fragment's destroy both registrations are removed, so initialise is never called
        // again.
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            viewLifecycleOwnerLiveData.removeObserver(viewLifecycleObserver)
            lifecycle.removeObserver(this)
        }
    }
