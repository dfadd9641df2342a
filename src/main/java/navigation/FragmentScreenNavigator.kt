package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.navigation3.ScreenNavigationKey
import jE.c_2

abstract class FragmentScreenNavigator : iE.a_2 {

    private val activity: FragmentActivity
    private val containerId: Int
    private val fragmentManager: FragmentManager

    constructor(activity: FragmentActivity, containerId: Int) : super(activity, containerId) {
        this.activity = activity
        fragmentManager = activity.supportFragmentManager
        this.containerId = containerId
    }

    constructor(activity: FragmentActivity, fragmentManager: FragmentManager, containerId: Int) : super(
        activity,
        fragmentManager,
        containerId
    ) {
        this.activity = activity
        this.fragmentManager = fragmentManager
        this.containerId = containerId
    }

    protected abstract override fun h(screenId: String, argument: Any?): Fragment?

    private fun showScreen(key: ScreenNavigationKey) {
        // An Activity intent wins over a fragment; the fragment lookup runs only when o returns
        // null.
        val intent = o(activity, key.screenKey, key.argument)
        if (intent != null) {
            val bundle = p(key, intent)
            activity.startActivity(intent, bundle)
        } else {
            val fragment = h(key.screenKey, key.argument)
            if (fragment != null) {
                // The current fragment in the container is read before the replace so l can set up
                // the transition from it.
                val transaction = fragmentManager.beginTransaction()
                val current = fragmentManager.findFragmentById(containerId)
                l(key, current, fragment, transaction)
                transaction.c(containerId, fragment)
                    .i(key.screenKey)
                    .j()
            } else {
                // Neither an intent nor a fragment matched the key, so m handles it.
                m(key)
            }
        }
    }

    /**
     * Only ScreenNavigationKey events are handled here; others go to the parent navigator.
     */
    override fun b(event: c_2) {
        if (event is ScreenNavigationKey) {
            showScreen(event)
        } else {
            super.b(event)
        }
    }
}
