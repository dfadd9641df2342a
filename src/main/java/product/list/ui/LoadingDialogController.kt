/*
 * Shows a full-screen progress dialog in the container fragment's child fragment manager, either
 * at once or after a delay. Delayed shows are queued as a single MSG_ID message on a main-thread
 * Handler. The dialog is looked up by a fixed tag, so at most one is tracked at a time. A
 * lifecycle observer on each view lifecycle cancels pending shows on stop and can also dismiss the
 * dialog on start.
 */
package product.list.ui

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

internal class LoadingDialogController(
  dismissOnStart: Boolean,
  private val containerFragment: Fragment
) {
  /**
   * A delayed MSG_ID message carries its dialog text in obj, and that text is passed to show.
   */
  private val handler = Handler(Looper.getMainLooper()) { message ->
    if (message.what == MSG_ID) {
      show(message.obj as String)
    }
    true
  }

  init {
    // A new observer is added for each view lifecycle the fragment creates, and a null owner (no
    // view) is skipped.
    containerFragment.viewLifecycleOwnerLiveData.observeForever { owner ->
      owner?.lifecycle?.addObserver(LifecycleDismissObserver(dismissOnStart))
    }
  }

  private fun getChildFragmentManager(): FragmentManager = containerFragment.childFragmentManager

  private fun findDialog() = getChildFragmentManager()
    .findFragmentByTag(fragmentTag) as DialogFragment?

  fun dismiss() {
    // The pending delayed show is cancelled first, so that the dialog does not reappear after
    // being dismissed.
    handler.removeMessages(MSG_ID)

    findDialog()?.dismissAllowingStateLoss()
  }

  fun show(message: String = containerFragment.getString(R.string.default_loading_message)) {
    if (findDialog() != null) {
      return
    }

    handler.removeMessages(MSG_ID)

    // showNow commits synchronously, so findDialog finds the dialog right away and a second call
    // returns early.
    FullscreenProgressDialogFragment.create(message)
      .showNow(getChildFragmentManager(), fragmentTag)
  }

  fun showDelayed(message: String = containerFragment.getString(R.string.default_loading_message), delay: Long = 500) {
    if (findDialog() != null) {
      return
    }

    // The pending message is matched on its obj. A different message falls through and replaces
    // the queued one, which restarts the delay. For example, showDelayed("A") at 0 ms followed by
    // showDelayed("B") at 300 ms shows "B" at 800 ms.
    if (handler.hasMessages(MSG_ID, message)) {
      // Delayed already :)
      return
    }

    handler.removeMessages(MSG_ID)

    handler.sendMessageDelayed(Message.obtain(handler, MSG_ID, message), delay)
  }

  private companion object {
    private const val MSG_ID = 1
    private val fragmentTag = FullscreenProgressDialogFragment::class.toString()
  }

  private inner class LifecycleDismissObserver(private val dismissOnStart: Boolean) : DefaultLifecycleObserver {
    // Lifecycle callback that dismisses the dialog when requested
    override fun onStart(owner: LifecycleOwner) {
      if (dismissOnStart) {
        dismiss()
      }
    }

    /**
     * Only the pending delayed show is cancelled, and a dialog that is already visible stays.
     */
    override fun onStop(owner: LifecycleOwner) {
      handler.removeMessages(MSG_ID)
    }
  }
}
