/*
 * Hosts a nested Cicerone navigation stack inside a dialog-style fragment that uses the host
 * activity's plain Router. A parent-manager lifecycle callback attaches the navigator to the
 * shared NavigatorHolder each time this fragment resumes, and onPause detaches it, so commands
 * reach only the resumed container. The dialog's own back key is redirected into the same back
 * handling as the fragment's. Unlike the other containers, an empty stack does not trigger root
 * exit on back; DialogNavigator's exit still calls it.
 */
package app.ui

import com.ixbevex.coreui.R

import analytics2.ValueSource
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.navigation9.BackPressable
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.SupportAppNavigator
import ru.terrakok.cicerone.commands.Command

abstract class RouterFragment : InsetsMvpFragment(), ValueSource {

    /**
     * Registered without recursion on the parent manager; the identity check ignores sibling
     * fragments' resumes.
     */
    private val backStackListener = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            if (f === this@RouterFragment) {
                attachNavigator()
            }
        }
    }
    private val ciceroneHolder: Cicerone<*>
        get() = ciceroneHost.userRepository2
    private val navigatorHolder: NavigatorHolder
        get() = ciceroneHolder.navigatorHolder
    /**
     * Created on the first resume and reused; requireActivity in the factory succeeds once the
     * fragment is attached.
     */
    private val navigator: Navigator by lazy {
        createNavigatorHolder(this)
    }

    abstract val ciceroneHost: BaseComponentActivity

    abstract val initialScreen: String?

    protected open val routerData: Any? get() = null

    /**
     * Only Cicerone's base Router is needed here, so any router the host provides passes the cast.
     */
    protected val router: Router
        get() = ciceroneHolder.router as Router

    abstract fun createFragment(screenKey: String?, data: Any?): Fragment

    protected open fun onCommand(action: ProductListView) {}

    protected open fun createActivityIntent(screenKey: String?, data: Any?): Intent? {
        return null
    }

    override fun onBackPressed() {
        // With no child in the container, the check below fails and the press goes to the
        // activity's dispatcher rather than to onRootScreenExit.
        val currentFragment = childFragmentManager.findFragmentById(R.id.container_id)
        if (currentFragment is BackPressable) {
            currentFragment.onBackPressed()
        } else {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragmentManager.registerFragmentLifecycleCallbacks(backStackListener, false)
        // Restored children after recreation mean the stack already exists. On a fresh start the
        // command is buffered by Cicerone until resume attaches the navigator.
        if (childFragmentManager.fragments.isEmpty()) {
            val initialScreen = this.initialScreen
            if (initialScreen != null) {
                router.navigateTo(initialScreen, routerData)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog's back key would otherwise use Dialog's default cancel behaviour; overriding
        // it sends the press through this fragment's nested-stack logic.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                this@RouterFragment.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_router_layout, container, false)
    }

    override fun onDestroy() {
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(backStackListener)
        super.onDestroy()
    }

    /**
     * Detaching first keeps commands sent while paused buffered until a navigator is attached
     * again.
     */
    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    abstract fun onRootScreenExit()

    protected open fun attachNavigator() {
        navigatorHolder.setNavigator(navigator)
    }

    private fun createNavigatorHolder(fragment: RouterFragment): DialogNavigator {
        return DialogNavigator(
            fragment,
            fragment.requireActivity(),
            fragment.childFragmentManager,
            R.id.container_id
        )
    }

    class DialogNavigator(
        private val fragment: RouterFragment,
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        containerId: Int
    ) : SupportAppNavigator(activity, fragmentManager, containerId) {

        /**
         * ProductListView commands go to the owner's onCommand; all others get
         * SupportAppNavigator's default handling.
         */
        override fun applyCommand(command: Command?) {
            if (command is ProductListView) {
                fragment.onCommand(command)
            } else {
                super.applyCommand(command)
            }
        }

        override fun createFragment(screenKey: String?, data: Any?): Fragment {
            return fragment.createFragment(screenKey, data)
        }

        /**
         * Replaces the library's default exit with the owner's root-exit handling.
         */
        override fun exit() {
            fragment.onRootScreenExit()
        }

        override fun createActivityIntent(context: Context?, screenKey: String?, data: Any?): Intent? {
            return fragment.createActivityIntent(screenKey, data)
        }
    }
}
