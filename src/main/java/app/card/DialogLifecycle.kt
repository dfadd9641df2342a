package app.card

import android.app.Dialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Attaches automatic lifecycle-based dismissal management to a [Dialog].
 *
 * When the [lifecycleOwner] is destroyed:
 * - If the dialog is still showing, invokes [onDestroyIfShowing] then dismisses the dialog.
 * - If the dialog is not showing, no action is taken.
 *
 * @param lifecycleOwner Lifecycle owner to observe for destruction.
 * @param onDestroyIfShowing Optional callback invoked before dismissing if dialog is showing.
 */
fun Dialog.dismissOnDestroy(
    lifecycleOwner: LifecycleOwner,
    onDestroyIfShowing: () -> Unit = {},
) {
    // The observer is never removed; it acts once, at the owner's destroy.
    lifecycleOwner.lifecycle.addObserver(
        object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Checking isShowing first means the callback runs only when there is something to
                // dismiss.
                if (this@dismissOnDestroy.isShowing) {
                    // The callback runs before dismiss, so it still sees the dialog showing.
                    onDestroyIfShowing()
                    dismiss()
                }
            }
        },
    )
}
