/*
 * Dialog fragment that hosts its own Cicerone navigation stack inside a child container.
 * Subclasses supply the component holding the Cicerone instance, the start screen, and fragment
 * factories for screen keys. The navigator is attached when this fragment resumes, detected
 * through a callback on the parent manager, and removed in onPause. Back presses, including those
 * from the dialog window, go first to the current child screen if it is BackClickable and
 * otherwise to the activity.
 */
package com.ixbevex.coreui.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

abstract class FlowDialogFragment : BaseDialogFragment(), ComponentOwner {
    abstract override val component: HostComponent

    abstract fun onExit()

    abstract fun createFragment(screenKey: String, data: Any?): Fragment?

    abstract val startScreen: String?

    protected open val startData: Any? get() = null

    /**
     * Default ignores feature actions; subclasses override it to handle FeatureAction commands
     * intercepted by the navigator.
     */
    protected open fun executeFeatureAction(action: FeatureAction) = Unit

    @Suppress("UNUSED")
    protected open fun createActivityIntent(screenKey: String, data: Any?): Intent? = null

    private val cicerone: Cicerone<HostRouter> get() = component.cicerone

    /**
     * Created lazily on first navigation, when the fragment is attached, since it needs the
     * activity and the child fragment manager.
     */
    private val navigator: Navigator by lazy {
        object : SupportAppNavigator(
            requireActivity(),
            childFragmentManager,
            R.id.container
        ) {
            override fun exit() {
                this@FlowDialogFragment.onExit()
            }

            override fun showSystemMessage(message: String?) {
                this@FlowDialogFragment.showSystemMessage(message)
            }

            override fun createFragment(screenKey: String, data: Any?): Fragment? {
                return this@FlowDialogFragment.createFragment(screenKey, data)
            }

            override fun createActivityIntent(screenKey: String, data: Any?): Intent? {
                return this@FlowDialogFragment.createActivityIntent(screenKey, data)
            }

            /**
             * FeatureAction commands never reach the standard navigator; everything else is
             * applied normally.
             */
            override fun applyCommand(command: Command) {
                if (command is FeatureAction) executeFeatureAction(command)
                else super.applyCommand(command)
            }
        }
    }

    private val navigatorHolder: NavigatorHolder
        get() = cicerone.navigatorHolder

    protected val router: Router
        get() = cicerone.router

    /**
     * Registered without recursion, so it sees fragments of the parent manager, and only this
     * fragment's own resume triggers navigation setup.
     */
    private val lifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)

            if (f == this@FlowDialogFragment) {
                onReadyToNavigate()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false)

        // Only an empty child stack gets the start screen, so a restored stack after recreation is
        // not replaced; the command is issued before a navigator is set and relies on Cicerone
        // holding it until one is attached.
        if (childFragmentManager.fragments.isEmpty()) {
            startScreen?.let { startScreenKey ->
                router.replaceScreen(startScreenKey, startData)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_layout_container, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            /**
             * The super call is skipped on purpose, so the dialog is not dismissed directly and
             * back handling goes through this fragment's logic.
             */
            @SuppressLint("MissingSuperCall")
            override fun onBackPressed() {
                this@FlowDialogFragment.onBackPressed()
            }
        }
    }

    protected fun showSystemMessage(message: String?) = Unit

    override fun onBackPressed() {
        // The current screen is whatever child fragment occupies the container.
        val currentFragment = childFragmentManager.findFragmentById(R.id.container)
        if (currentFragment is BackClickable) {
            currentFragment.onBackPressed()
        } else {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    protected open fun onReadyToNavigate() {
        navigatorHolder.setNavigator(navigator)
    }

    /**
     * The navigator is removed before pausing so commands issued while paused are not applied to a
     * fragment that is not resumed.
     */
    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onDestroy() {
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks)
        super.onDestroy()
    }

}
