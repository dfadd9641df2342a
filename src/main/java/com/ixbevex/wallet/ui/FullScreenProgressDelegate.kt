/*
 * Shows and hides a full-screen progress dialog in the fragment's child fragment manager, either
 * at once or after a delay posted to a main-thread Handler. A delayed show is a
 * MESSAGE_SHOW_PROGRESS message whose obj is the dialog text, which the handler passes to
 * showDialog. Each new view lifecycle hides any leftover dialog on create and cancels a pending
 * delayed show on stop.
 */
package com.ixbevex.wallet.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.FullscreenProgressDialogFragment

class FullScreenProgressDelegate(private val containerFragment: Fragment) {
	private val handler = Handler(Looper.getMainLooper()) { message: Message ->
		if (message.what == MESSAGE_SHOW_PROGRESS) {
			showDialog((message.obj as String))
		}
		true
	}

	init {
		containerFragment.viewLifecycleOwnerLiveData.observeForever { viewLifecycleOwner: LifecycleOwner? ->
			viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
				override fun onCreate(owner: LifecycleOwner) {
					hideDialog()
				}

				override fun onStop(owner: LifecycleOwner) {
					handler.removeMessages(MESSAGE_SHOW_PROGRESS)
				}
			})
		}
	}

	private val fragmentManager: FragmentManager
		get() = containerFragment.childFragmentManager

	fun showDialog(message: String = containerFragment.getString(R.string.common_loading)) {
		// Only one dialog at a time: the tag lookup turns repeat calls into no-ops.
		if (findProgressDialog() != null) return

		handler.removeMessages(MESSAGE_SHOW_PROGRESS)
		val dialog = FullscreenProgressDialogFragment.create(message)
		// showNow commits synchronously, so the next findProgressDialog already sees this dialog.
		dialog.showNow(fragmentManager, TAG)
	}

	fun showDialogDeferred(
		message: String = containerFragment.getString(R.string.common_loading),
		delay: Long = DEFAULT_DEFERRED_DELAY_MS
	) {
		// A show already pending for the same message object keeps its original timer; otherwise
		// any pending show is replaced and the delay, 500 ms by default, starts again.
		if (findProgressDialog() != null || handler.hasMessages(
				MESSAGE_SHOW_PROGRESS,
				message
			)
		) return

		handler.removeMessages(MESSAGE_SHOW_PROGRESS)
		handler.sendMessageDelayed(
			Message.obtain(handler, MESSAGE_SHOW_PROGRESS, message),
			delay
		)
	}

	fun hideDialog() {
		handler.removeMessages(MESSAGE_SHOW_PROGRESS)
		findProgressDialog()?.dismissAllowingStateLoss()
	}

	private fun findProgressDialog(): DialogFragment? {
		return fragmentManager.findFragmentByTag(TAG) as DialogFragment?
	}

	private companion object {
		const val MESSAGE_SHOW_PROGRESS: Int = 1
		const val DEFAULT_DEFERRED_DELAY_MS: Long = 500

		val TAG: String = FullscreenProgressDialogFragment::class.toString()
	}
}
