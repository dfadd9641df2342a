package app.card

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.core.args.ViewDebouncer
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that manages [ViewDebouncer] lifecycle bound to a Fragment's view.
 *
 * Listens to view lifecycle changes and adds a [FragmentViewObserver] to each new view lifecycle.
 *
 * @property fragment The Fragment providing the view lifecycle.
 * @property debounceMs Debounce interval in milliseconds.
 */
internal class FragmentViewProperty(
    fragment: Fragment,
    debounceMs: Long,
) : ReadOnlyProperty<Fragment, ViewDebouncer> {

    /**
     * Set and cleared by FragmentViewObserver; null whenever no view exists.
     */
    internal var binding: ViewDebouncer? = null
    private val observer = FragmentViewObserver(
        viewProperty = this,
        fragment = fragment,
        debounceMs = debounceMs,
    )

    init {
        // Each new view lifecycle gets the same observer, which builds a fresh debouncer for that
        // view.
        fragment.viewLifecycleOwnerLiveData
            .observeForever(
                object : Observer<LifecycleOwner?> {
                    override fun onChanged(viewLifecycleOwner: LifecycleOwner?) {
                        // A null owner signals view teardown; nothing is added then.
                        viewLifecycleOwner?.lifecycle?.addObserver(observer)
                    }
                },
            )
    }

    /**
     * Throws when read while no view exists or before the observer has set the binding.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewDebouncer =
        requireNotNull(binding)
}
