package com.ixbevex.coreui

/**
 * The throttled click listeners keep their last click time in statics, which stay from one Robolectric test to the
 * next while the clock starts again: a test that clicks clears them first.
 */
fun resetClickThrottle() {
    for ((owner, field) in listOf(
        "com.ixbevex.coreui.utils.AppUtils" to "lastClickTimestamp",
        "com.ixbevex.coreui.utils.extensions.ToolbarExtensionsKt" to "lastClickTimestamp",
        "com.ixbevex.coreui.utils.extensions.ToolbarExtensionsKt" to "navigationLastClickTimestamp",
        "app.core.args.Throttler" to "lastRunTime",
        "app.ui.common.ViewExtensionsKt" to "lastClickTime",
    )) {
        Class.forName(owner).getDeclaredField(field).apply { isAccessible = true }.setLong(null, 0L)
    }
}
