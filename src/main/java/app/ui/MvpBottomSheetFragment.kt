/*
 * A bottom sheet fragment that forwards its lifecycle to a Moxy MvpDelegate. The delegate is
 * created on onCreate, attached on onResume, and detached on onStop, onSaveInstanceState and
 * onDestroyView. It is destroyed only when the fragment is leaving for good, which lets presenters
 * outlive configuration changes.
 */
package app.ui

import android.os.Bundle
import app.action2.ReadinessChecker
import app.navigation9.BackPressable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import moxy.MvpDelegate
import moxy.MvpDelegateHolder
import kotlin.LazyThreadSafetyMode

abstract class MvpBottomSheetFragment : BottomSheetDialogFragment(), BackPressable, MvpDelegateHolder, ReadinessChecker {

    /**
     * Created lazily without synchronization.
     */
    private val lazyMvpDelegate by lazy(LazyThreadSafetyMode.NONE) {
        MvpDelegate(this)
    }

    override fun getMvpDelegate() = lazyMvpDelegate

    override fun onBackPressed() {
        BackPressable.BackPressHelper.attach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lazyMvpDelegate.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipping this during configuration changes keeps presenter state alive for the recreated
        // fragment.
        if (isFinishingPermanently()) {
            lazyMvpDelegate.onDestroy()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lazyMvpDelegate.onDetach()
        lazyMvpDelegate.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        lazyMvpDelegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        lazyMvpDelegate.onSaveInstanceState(outState)
        // Detaching after saving means no view commands are delivered once the state is saved.
        lazyMvpDelegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        lazyMvpDelegate.onDetach()
    }

    /**
     * The default readiness check returns null.
     */
    override suspend fun check(): Any? = null

    // True when the fragment goes away for good rather than being recreated.
    private fun isFinishingPermanently(): Boolean {
        val activity = requireActivity()
        // A configuration change is checked first, so it returns false even if the activity
        // reports finishing.
        if (activity.isChangingConfigurations) return false
        if (activity.isFinishing || isRemoving) return true
        var anyParentRemoving = false
        var parent = parentFragment
        // Walks up the ancestors and stops at the first one being removed.
        while (!anyParentRemoving && parent != null) {
            anyParentRemoving = parent.isRemoving
            parent = parent.parentFragment
        }
        return anyParentRemoving
    }
}
