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
import navigation.ExtendedRouter

abstract class ExtendedRouterFragment : MvpBottomSheetFragment(), ValueSource {

    /**
     * This re-attaches the navigator each time this fragment resumes in its parent, pairing with
     * the detach in onPause.
     */
    private val backStackListener = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            // The parent manager reports every fragment it holds, so only this one counts.
            if (f === this@ExtendedRouterFragment) {
                attachNavigator()
            }
        }
    }
    /**
     * The holder is read through ciceroneHost on each access, so it must not be touched before the
     * host is available.
     */
    private val ciceroneHolder: hE.b_2
        get() = ciceroneHost.userRepository2
    private val navigatorHolder: hE.e_2
        get() = ciceroneHolder.b()
    /**
     * The navigator is built once, on first attach, because it needs requireActivity() and
     * childFragmentManager.
     */
    private val navigator: hE.d_2 by lazy {
        createNavigatorHolder(this)
    }

    abstract val ciceroneHost: BaseComponentActivity

    abstract val initialScreen: String?

    protected open val routerData: Any? get() = null

    protected val router: ExtendedRouter
        get() = ciceroneHolder.c() as ExtendedRouter

    override fun getTheme(): Int {
        return AppTheme.routerTheme
    }

    abstract fun createFragment(screenKey: String?, data: Any?): Fragment

    protected open fun onCommand(action: ProductListView) {}

    protected open fun createActivityIntent(screenKey: String?, data: Any?): Intent? {
        return null
    }

    /**
     * An empty container means the root screen is leaving. Otherwise the child handles back if it
     * can, and the activity dispatcher gets it if not.
     */
    override fun onBackPressed() {
        val currentFragment =
            childFragmentManager.findFragmentById(R.dimen.container_id)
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
        // This is registered non-recursively, so only direct children of the parent manager are
        // reported.
        parentFragmentManager.registerFragmentLifecycleCallbacks(backStackListener, false)
        // The child manager is non-empty after a restore, so the initial screen is opened only on
        // a fresh start and the restored stack is not duplicated.
        if (childFragmentManager.fragments.isEmpty()) {
            val initialScreen = initialScreen
            if (initialScreen != null) {
                router.l(initialScreen, routerData)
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
     * The navigator is detached before pausing so that no commands reach a paused fragment
     * manager.
     */
    override fun onPause() {
        navigatorHolder.a()
        super.onPause()
    }

    abstract fun onRootScreenExit()

    protected open fun attachNavigator() {
        navigatorHolder.b(navigator)
    }

    private fun createNavigatorHolder(fragment: ExtendedRouterFragment): SupportNavigator {
        return SupportNavigator(
            fragment,
            fragment.requireActivity(),
            fragment.childFragmentManager,
            R.dimen.container_id
        )
    }

    /**
     * This forwards the navigator hooks to the owning fragment so subclasses decide which screens,
     * intents and custom commands apply.
     */
    class SupportNavigator(
        private val fragment: ExtendedRouterFragment,
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        containerId: Int
    ) : iE.a_2(activity, fragmentManager, containerId) {

        override fun b(command: jE.c_2?) {
            // ProductListView commands go to onCommand and are not passed to the base navigator.
            if (command is ProductListView) {
                fragment.onCommand(command)
            } else {
                super.b(command)
            }
        }

        override fun h(screenKey: String?, data: Any?): Fragment {
            return fragment.createFragment(screenKey, data)
        }

        override fun i() {
            fragment.onRootScreenExit()
        }

        override fun o(context: Context, screenKey: String?, data: Any?): Intent? {
            return fragment.createActivityIntent(screenKey, data)
        }
    }
}
