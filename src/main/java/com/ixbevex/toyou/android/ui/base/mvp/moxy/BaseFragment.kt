package com.ixbevex.toyou.android.ui.base.mvp.moxy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackScreenOpenedEvent
import com.ixbevex.toyou.android.ui.dialog.DialogFactory
import moxy.MvpAppCompatFragment
import timber.log.Timber

abstract class BaseFragment : MvpAppCompatFragment(), BaseView {

    /**
     * Used by [onCreate] for tracking analytics events by name
     */
    protected open val screenName: String? = null
    private var isFragmentStateSaved: Boolean = false

    /**
     * Should be used to set layout id. Will be called in [onCreateView] callback
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate: $this")

        // Tracks the screen only on first creation, not when it is restored after recreation or
        // process death.
        if (savedInstanceState == null) screenName?.let { Analytics.trackScreenOpenedEvent(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(getLayoutId(), container, false)

    protected fun showProgressDialog(progress: Boolean) {}

    /**
     * Needs the fragment to be attached, or requireContext throws.
     */
    protected fun showMessageDialog(msg: String) =
            DialogFactory.confirmDialog(requireContext(), null, msg).show(requireFragmentManager(), MESSAGE_DIALOG_TAG)

    open fun onBackPressed() {
        // stub method, should be implemented at child
    }

    protected fun showKeyboard(view: View, show: Boolean) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show)
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        else
            imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onStart() {
        super.onStart()
        // Cleared on start and resume because the fragment is live again and any earlier saved
        // state no longer applies.
        isFragmentStateSaved = false
    }

    override fun onResume() {
        super.onResume()
        isFragmentStateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isFragmentStateSaved = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // A finishing activity finishes all its fragments.
        if (requireActivity().isFinishing) {
            onFragmentCompletelyFinish()
        } else {
            // A destroy after a state save is a recreation, not a final removal, so nothing is
            // finished; the flag is reset.
            if (isFragmentStateSaved) {
                isFragmentStateSaved = false
            } else {
                // Check recursive for all parent fragments. If any of all is in removing process this means that current fragment is also
                // will be removed with all it's children.
                var isParentRemoving = false
                var parent = parentFragment
                // Walks up every ancestor and stops at the first one being removed.
                while (!isParentRemoving && parent != null) {
                    isParentRemoving = parent.isRemoving
                    parent = parent.parentFragment
                }

                if (isRemoving || isParentRemoving) {
                    onFragmentCompletelyFinish()
                }
            }
        }
    }

    /**
     * Called from [onDestroy] when the fragment is completely finished: its activity is finishing,
     * or it or one of its parent fragments is being removed.
     */
    protected open fun onFragmentCompletelyFinish() {
        // stub method, can be implemented by child
    }

    companion object {
        private const val MESSAGE_DIALOG_TAG = "message_dialog"
    }
}
