package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.navigation3.ScreenNavigationKey
import ru.terrakok.cicerone.android.SupportAppNavigator
import ru.terrakok.cicerone.commands.Command

abstract class FragmentScreenNavigator : SupportAppNavigator {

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

    protected abstract override fun createFragment(screenId: String?, argument: Any?): Fragment?

    private fun showScreen(key: ScreenNavigationKey) {
        // An Activity intent wins over a fragment; the fragment lookup runs only when createActivityIntent returns
        // null.
        val intent = createActivityIntent(activity, key.screenKey, key.argument)
        if (intent != null) {
            val bundle = createStartActivityOptions(key, intent)
            activity.startActivity(intent, bundle)
        } else {
            val fragment = createFragment(key.screenKey, key.argument)
            if (fragment != null) {
                // The current fragment in the container is read before the replace so setupFragmentTransactionAnimation can set up
                // the transition from it.
                val transaction = fragmentManager.beginTransaction()
                val current = fragmentManager.findFragmentById(containerId)
                setupFragmentTransactionAnimation(key, current, fragment, transaction)
                transaction.replace(containerId, fragment)
                    .addToBackStack(key.screenKey)
                    .commit()
            } else {
                // Neither an intent nor a fragment matched the key, so unknownScreen handles it.
                unknownScreen(key)
            }
        }
    }

    /**
     * Only ScreenNavigationKey events are handled here; others go to the parent navigator.
     */
    override fun applyCommand(event: Command?) {
        if (event is ScreenNavigationKey) {
            showScreen(event)
        } else {
            super.applyCommand(event)
        }
    }
}
