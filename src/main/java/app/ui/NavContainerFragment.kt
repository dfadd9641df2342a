/*
 * Hosts a nested Cicerone navigation stack inside a plain layout fragment, with the same
 * attach-on-resume and detach-on-pause handling of the host's shared NavigatorHolder. Two points
 * differ from the bottom-sheet version. Subclasses can replace the navigator through
 * createNavigator. They can also turn off the automatic initial screen and call openInitialScreen
 * later. ExtendedNavigator is an inner class, so it reads this fragment's overrides directly. It
 * logs unknown screens instead of letting them fail.
 */
package app.ui

import ui.BaseFragment
import com.ixbevex.coreui.R

import analytics2.ValueSource
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import logging.Logger
import app.navigation9.BackPressable
import navigation.BaseScreenRouter
import navigation.FragmentScreenNavigator
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.android.SupportAppNavigator
import ru.terrakok.cicerone.commands.Command

abstract class NavContainerFragment : BaseFragment(), ValueSource {

    private val containerLayoutId = R.layout.container_layout
    /**
     * When false, onCreate opens no screen, and the subclass must call openInitialScreen once it
     * is ready.
     */
    open val isUseBackStack = true

    /**
     * Sees all fragments resumed in the parent manager; the identity check attaches this navigator
     * only when this container resumes.
     */
    private val backStackListener = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            if (f === this@NavContainerFragment) {
                attachNavigator()
            }
        }
    }
    private val ciceroneHolder: Cicerone<*>
        get() = ciceroneHost.userRepository2
    private val navigatorHolder: NavigatorHolder
        get() = ciceroneHolder.navigatorHolder
    /**
     * createNavigator is called only once, at the first resume, so overriding it later in the
     * lifecycle has no effect.
     */
    private val navigator: Navigator by lazy {
        createLazyNavigator(this)
    }

    abstract val ciceroneHost: BaseComponentActivity

    abstract val initialScreen: String?

    protected open val routerData: Any? get() = null

    protected val router: BaseScreenRouter
        get() = ciceroneHolder.router as BaseScreenRouter

    override val layoutRes: Int get() = containerLayoutId

    /**
     * May return null, as the stub subclass always does; the navigator then has no fragment to
     * show for that key.
     */
    abstract fun createFragment(screenKey: String?, data: Any?): Fragment?

    abstract fun onRootScreenExit()

    protected open fun onCommand(action: ProductListView) {}

    /**
     * Default navigator. Overrides can return any SupportAppNavigator, but they then give up the
     * ProductListView routing and the unknown-screen logging below.
     */
    protected open fun createNavigator(): SupportAppNavigator {
        return ExtendedNavigator(
            requireActivity(),
            childFragmentManager,
            R.id.container_id
        )
    }

    protected open fun createActivityIntent(screenKey: String?, data: Any?): Intent? {
        return null
    }

    /**
     * An empty container triggers root exit. A BackPressable child handles the key itself, and any
     * other child passes the press to the activity's dispatcher.
     */
    override fun onBackPressed() {
        val currentFragment =
            childFragmentManager.findFragmentById(R.id.container_id)
        if (currentFragment == null) {
            onRootScreenExit()
        } else if (currentFragment is BackPressable) {
            currentFragment.onBackPressed()
        } else {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the initial navigation so that the first resume is sure to attach a
        // navigator for the buffered command.
        parentFragmentManager.registerFragmentLifecycleCallbacks(backStackListener, false)
        if (isUseBackStack) {
            openInitialScreen()
        }
    }

    override fun onDestroy() {
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(backStackListener)
        super.onDestroy()
    }

    /**
     * Detaching here keeps commands sent while this container is paused buffered instead of
     * applied to its child manager.
     */
    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    protected fun openInitialScreen() {
        // Restored children after recreation mean the stack already exists, so calling this again
        // does not push a duplicate initial screen.
        if (childFragmentManager.fragments.isEmpty()) {
            val initialScreen = initialScreen
            if (initialScreen != null) {
                router.navigateTo(initialScreen, routerData)
            }
        }
    }

    protected open fun attachNavigator() {
        navigatorHolder.setNavigator(navigator)
    }

    private fun createLazyNavigator(fragment: NavContainerFragment): SupportAppNavigator {
        return fragment.createNavigator()
    }

    inner class ExtendedNavigator(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        containerId: Int
    ) : FragmentScreenNavigator(activity, fragmentManager, containerId) {

        override fun applyCommand(command: Command?) {
            // ProductListView commands go to the fragment's onCommand instead of becoming fragment
            // transactions.
            if (command is ProductListView) {
                this@NavContainerFragment.onCommand(command)
            } else {
                super.applyCommand(command)
            }
        }

        /**
         * Unknown screens are only logged, so a bad screen key is dropped without throwing.
         */
        override fun unknownScreen(command: Command?) {
            Logger.sink.log("Unknown screen: $command.")
        }

        override fun createFragment(screenKey: String?, data: Any?): Fragment? {
            return this@NavContainerFragment.createFragment(screenKey, data)
        }

        /**
         * Routes the library's exit to the fragment's root-exit handling instead of the default.
         */
        override fun exit() {
            this@NavContainerFragment.onRootScreenExit()
        }

        override fun createActivityIntent(context: Context?, screenKey: String?, data: Any?): Intent? {
            return this@NavContainerFragment.createActivityIntent(screenKey, data)
        }
    }
}
