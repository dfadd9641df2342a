/*
 * Ties a fragment's view lifecycle to its parent host. Each time the fragment gets a new view, an
 * observer is attached to that view's lifecycle. When the view starts, the host found by
 * findParentHost receives onPause, and when the view stops, the host receives onResume.
 */
package app.core.args

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.card.findParentHost

class FragmentLifecycleBinder(private val fragment: Fragment) {

    init {
        // Every non-null view lifecycle owner gets its own new observer, and the null emitted
        // while no view exists is ignored.
        fragment.viewLifecycleOwnerLiveData.observeForever {
            it?.lifecycle?.addObserver(
                ContextLifecycleObserver(
                    binder = this
                )
            )
        }
    }

    class ContextLifecycleObserver(
        private val binder: FragmentLifecycleBinder
    ) : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            val listener =
                binder.fragment.findParentHost()
            listener?.onPause()
        }

        override fun onStop(owner: LifecycleOwner) {
            val listener =
                binder.fragment.findParentHost()
            listener?.onResume()
        }
    }
}
