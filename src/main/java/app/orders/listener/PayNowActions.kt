package app.orders.listener

import androidx.fragment.app.FragmentManager

// Runs the fallback only when no dialog wrapper consumed the back press.
fun SettingsDialogView.dismissOrFallback(fragmentManager: FragmentManager, fallback: () -> Unit) {
    // The back press is consumed only when a wrapper dialog took it, so the fallback never runs
    // alongside it.
    if (!isAvailable(fragmentManager)) {
        fallback.invoke()
    }
}
