/*
 * Hosts a nested Cicerone navigation flow in a container, with subclasses supplying the DI
 * component, the screen factory and the exit behavior. The component's Cicerone provides both the
 * router and the navigator holder. A lazily built SupportAppNavigator turns router commands into
 * child-fragment transactions or activity intents by calling back into the subclass. The navigator
 * is attached only after the parent FragmentManager reports this fragment resumed, and is detached
 * in onPause, so commands issued in between wait in Cicerone's buffer.
 */
package com.ixbevex.coreui.ui

import ui.BaseFragment
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.R
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.HostRouter
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.SupportAppNavigator
import ru.terrakok.cicerone.commands.Command

abstract class FlowFragment: BaseFragment(), ComponentOwner {

    abstract fun getComponent(): HostComponent

    abstract fun createFragment(screenKey: String?, data: Any?): Fragment?

    protected open fun createActivityIntent(screenKey: String?, data: Any?): Intent? = null

    protected open fun getStartData(): Any? = null

    abstract fun getStartScreen(): String?

    protected open fun executeFeatureAction(action: FeatureAction) {
    }

    abstract fun onExit()

    override val layoutRes: Int = R.layout.layout_container

    /**
     * Registered on the parent manager, so it sees every sibling fragment resume; the identity
     * check reacts only to this fragment's own resume.
     */
    private val lifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            if (f == this@FlowFragment) {
                onReadyToNavigate()
            }
        }
    }

    /**
     * Lazy because requireActivity and childFragmentManager need the fragment to be attached; the
     * first access comes from onReadyToNavigate.
     */
    private val navigator: Navigator by lazy {
        object : SupportAppNavigator(requireActivity(), childFragmentManager, R.id.container) {
            override fun exit() {
                onExit()
            }

            override fun showSystemMessage(message: String?) {
                this@FlowFragment.showSystemMessage(message)
            }

            override fun createFragment(screenKey: String?, data: Any?): Fragment? {
                return this@FlowFragment.createFragment(screenKey, data)
            }

            override fun createActivityIntent(screenKey: String?, data: Any?): Intent? {
                return this@FlowFragment.createActivityIntent(screenKey, data)
            }

            /**
             * Commands that are a FeatureAction go to the subclass hook instead of the navigator's
             * default handling.
             */
            override fun applyCommand(command: Command?) {
                if (command is FeatureAction) {
                    executeFeatureAction(command)
                } else {
                    super.applyCommand(command)
                }
            }
        }
    }

    /**
     * Read through getComponent on every access, so the router and the holder always come from the
     * current component.
     */
    private val cicerone: Cicerone<in HostRouter>
        get() = getComponent().cicerone

    private val navigatorHolder: NavigatorHolder
        get() = cicerone.getNavigatorHolder()

    protected val router: Router
        get() = cicerone.getRouter() as Router


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false)
        // A non-empty child manager means fragments were restored from saved state, so the start
        // screen opens only in a fresh container; a null start screen opens nothing.
        if (childFragmentManager.fragments.isEmpty()) {
            getStartScreen()?.let { startScreen -> router.replaceScreen(startScreen, getStartData()) }
        }
    }

    override fun onBackPressed() {
        // An empty container ends the flow through onExit, and a BackClickable screen handles back
        // itself; any other screen passes back to the activity's dispatcher.
        val currentFragment = childFragmentManager.findFragmentById(R.id.container)
        when (currentFragment) {
            null -> onExit()
            is BackClickable -> {
                currentFragment.onBackPressed()
            }
            else -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    protected fun showSystemMessage(message: String?) {
    }

    protected open fun onReadyToNavigate() {
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onDestroy() {
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks)
        super.onDestroy()
    }
}
