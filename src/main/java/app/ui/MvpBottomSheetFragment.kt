package app.ui

import android.os.Bundle
import app.action2.ReadinessChecker
import app.navigation9.BackPressable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import moxy.MvpDelegate
import moxy.MvpDelegateHolder
import kotlin.LazyThreadSafetyMode

/**
 * Bottom sheet that drives a Moxy delegate through the fragment lifecycle.
 */
abstract class MvpBottomSheetFragment : BottomSheetDialogFragment(), BackPressable, MvpDelegateHolder, ReadinessChecker {

    private val mvpDelegate by lazy(LazyThreadSafetyMode.NONE) {
        MvpDelegate(this)
    }

    override fun getMvpDelegate() = mvpDelegate

    override fun onBackPressed() {
        super<BackPressable>.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Presenters are destroyed only on final removal, not on configuration changes, so state
        // survives rotation.
        if (isFinishingPermanently()) {
            mvpDelegate.onDestroy()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mvpDelegate.onDetach()
        // The view is detached before the delegate drops it.
        mvpDelegate.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Views attach on resume and detach on stop or state save, so commands are not applied
        // after state is saved.
        mvpDelegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvpDelegate.onSaveInstanceState(outState)
        mvpDelegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }

    override suspend fun check() = super<ReadinessChecker>.check()

    // True when the fragment goes away for good rather than being recreated.
    private fun isFinishingPermanently(): Boolean {
        val activity = requireActivity()
        // A configuration change always means recreation, even if the fragment is also removing.
        if (activity.isChangingConfigurations) return false
        if (activity.isFinishing || isRemoving) return true
        var anyParentRemoving = false
        var parent = parentFragment
        // Walks up the parent chain and stops at the first parent being removed.
        while (!anyParentRemoving && parent != null) {
            anyParentRemoving = parent.isRemoving
            parent = parent.parentFragment
        }
        return anyParentRemoving
    }
}
