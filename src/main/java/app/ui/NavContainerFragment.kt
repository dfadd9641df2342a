package app.ui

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
import navigation.ExtendedRouter
import navigation.FragmentScreenNavigator

abstract class NavContainerFragment : BaseMvpFragment(), ValueSource {

    private val containerLayoutId = R.layout.container_layout
    /**
     * When this is false, onCreate skips the initial screen and subclasses must call
     * openInitialScreen themselves.
     */
    open val isUseBackStack = true

    /**
     * This re-attaches the navigator when this fragment resumes in its parent; onPause detaches
     * it.
     */
    private val backStackListener = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            // The parent manager reports all its fragments, so only this one triggers attach.
            if (f === this@NavContainerFragment) {
                attachNavigator()
            }
        }
    }
    private val ciceroneHolder: hE.b_2
        get() = ciceroneHost.userRepository2
    private val navigatorHolder: hE.e_2
        get() = ciceroneHolder.b()
    /**
     * The navigator is created once, lazily, through the overridable createNavigator, so a
     * subclass's override takes effect.
     */
    private val navigator: hE.d_2 by lazy {
        createLazyNavigator(this)
    }

    abstract val ciceroneHost: BaseComponentActivity

    abstract val initialScreen: String?

    protected open val routerData: Any? get() = null

    protected val router: ExtendedRouter
        get() = ciceroneHolder.c() as ExtendedRouter

    override fun getLayoutRes(): Int = containerLayoutId

    abstract fun createFragment(screenKey: String?, data: Any?): Fragment?

    abstract fun onRootScreenExit()

    protected open fun onCommand(action: ProductListView) {}

    /**
     * Override this to swap navigators; it is called only once, on first attach.
     */
    protected open fun createNavigator(): iE.a_2 {
        return ExtendedNavigator(
            requireActivity(),
            childFragmentManager,
            R.dimen.container_id
        )
    }

    protected open fun createActivityIntent(screenKey: String?, data: Any?): Intent? {
        return null
    }

    /**
     * An empty container calls onRootScreenExit. Otherwise the child handles back if it can, or
     * the activity dispatcher does.
     */
    override fun onBackPressed() {
        val currentFragment =
            childFragmentManager.findFragmentById(R.dimen.container_id)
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
        parentFragmentManager.registerFragmentLifecycleCallbacks(backStackListener, false)
        if (isUseBackStack) {
            openInitialScreen()
        }
    }

    override fun onDestroy() {
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(backStackListener)
        super.onDestroy()
    }

    override fun onPause() {
        navigatorHolder.a()
        super.onPause()
    }

    /**
     * Nothing happens if children already exist, for example after a restore, or if initialScreen
     * is null.
     */
    protected fun openInitialScreen() {
        if (childFragmentManager.fragments.isEmpty()) {
            val initialScreen = initialScreen
            if (initialScreen != null) {
                router.l(initialScreen, routerData)
            }
        }
    }

    protected open fun attachNavigator() {
        navigatorHolder.b(navigator)
    }

    private fun createLazyNavigator(fragment: NavContainerFragment): iE.a_2 {
        return fragment.createNavigator()
    }

    inner class ExtendedNavigator(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        containerId: Int
    ) : FragmentScreenNavigator(activity, fragmentManager, containerId) {

        override fun b(command: jE.c_2?) {
            if (command is ProductListView) {
                this@NavContainerFragment.onCommand(command)
            } else {
                super.b(command)
            }
        }

        /**
         * Unknown screens are logged and not thrown.
         */
        override fun m(command: jE.c_2?) {
            Logger.sink.log("Unknown screen: $command.")
        }

        /**
         * This may return null, which FragmentScreenNavigator has to tolerate.
         */
        override fun h(screenKey: String?, data: Any?): Fragment? {
            return this@NavContainerFragment.createFragment(screenKey, data)
        }

        override fun i() {
            this@NavContainerFragment.onRootScreenExit()
        }

        override fun o(context: Context, screenKey: String?, data: Any?): Intent? {
            return this@NavContainerFragment.createActivityIntent(screenKey, data)
        }
    }
}
