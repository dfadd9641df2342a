/*
 * Hosts a nested Cicerone navigation stack inside a bottom-sheet fragment, showing child screens
 * in the container view and taking commands from the host activity's shared Cicerone instance. A
 * lifecycle callback on the parent manager attaches the navigator to the shared NavigatorHolder
 * each time this fragment resumes, and onPause detaches it, so only the resumed container receives
 * commands. Subclasses supply the host, the initial screen, the screen factory and the root-exit
 * behaviour. SupportNavigator sends its factory and exit calls back to those members.
 */
package app.ui

import com.ixbevex.coreui.R

import analytics2.ValueSource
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
import app.core.res.AppTheme
import app.core.viewmodel.BaseComponentActivity
import app.navigation9.BackPressable
import navigation.BaseScreenRouter
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.android.SupportAppNavigator
import ru.terrakok.cicerone.commands.Command

abstract class ExtendedRouterFragment : MvpBottomSheetFragment(), ValueSource {

    /**
     * Registered without recursion on the parent manager, so it also sees sibling fragments
     * resuming; the identity check keeps their resumes from attaching this navigator.
     */
    private val backStackListener = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            if (f === this@ExtendedRouterFragment) {
                attachNavigator()
            }
        }
    }
    /**
     * Read from the host on every access, so router and navigatorHolder always follow whatever
     * Cicerone instance the host currently exposes.
     */
    private val ciceroneHolder: Cicerone<*>
        get() = ciceroneHost.userRepository2
    private val navigatorHolder: NavigatorHolder
        get() = ciceroneHolder.navigatorHolder
    /**
     * Built on the first resume and reused after that; requireActivity inside the factory succeeds
     * because the fragment is attached by then.
     */
    private val navigator: Navigator by lazy {
        createNavigatorHolder(this)
    }

    abstract val ciceroneHost: BaseComponentActivity

    abstract val initialScreen: String?

    protected open val routerData: Any? get() = null

    /**
     * The host's Cicerone must hold a BaseScreenRouter, or any access to this property throws
     * ClassCastException.
     */
    protected val router: BaseScreenRouter
        get() = ciceroneHolder.router as BaseScreenRouter

    override fun getTheme(): Int {
        return AppTheme.routerTheme
    }

    abstract fun createFragment(screenKey: String?, data: Any?): Fragment

    protected open fun onCommand(action: ProductListView) {}

    protected open fun createActivityIntent(screenKey: String?, data: Any?): Intent? {
        return null
    }

    /**
     * An empty container means the nested stack has no screens left, so the whole sheet exits. A
     * BackPressable child handles the key itself, and any other child leaves the press to the
     * activity's dispatcher.
     */
    override fun onBackPressed() {
        val currentFragment =
            childFragmentManager.findFragmentById(R.id.container_id)
        if (currentFragment == null) {
            onRootScreenExit()
        } else if (currentFragment is BackPressable) {
            (currentFragment as BackPressable).onBackPressed()
        } else {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragmentManager.registerFragmentLifecycleCallbacks(backStackListener, false)
        // After recreation the restored child fragments already form the stack, so the initial
        // screen is pushed only on a fresh start. No navigator is attached yet at this point, so
        // Cicerone buffers the command until setNavigator runs on resume.
        if (childFragmentManager.fragments.isEmpty()) {
            val initialScreen = initialScreen
            if (initialScreen != null) {
                router.navigateTo(initialScreen, routerData)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.router_layout, container, false)
    }

    override fun onDestroy() {
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(backStackListener)
        super.onDestroy()
    }

    /**
     * Detaching before the superclass pause makes commands sent while paused wait in Cicerone's
     * buffer until a navigator is attached again.
     */
    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    abstract fun onRootScreenExit()

    protected open fun attachNavigator() {
        navigatorHolder.setNavigator(navigator)
    }

    private fun createNavigatorHolder(fragment: ExtendedRouterFragment): SupportNavigator {
        return SupportNavigator(
            fragment,
            fragment.requireActivity(),
            fragment.childFragmentManager,
            R.id.container_id
        )
    }

    class SupportNavigator(
        private val fragment: ExtendedRouterFragment,
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        containerId: Int
    ) : SupportAppNavigator(activity, fragmentManager, containerId) {

        /**
         * ProductListView commands skip fragment transactions and go to the owner's onCommand;
         * every other command gets SupportAppNavigator's default handling.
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
         * Replaces the library's default exit with the owner's root-exit handling, which back
         * presses on an empty container also reach.
         */
        override fun exit() {
            fragment.onRootScreenExit()
        }

        override fun createActivityIntent(context: Context?, screenKey: String?, data: Any?): Intent? {
            return fragment.createActivityIntent(screenKey, data)
        }
    }
}
