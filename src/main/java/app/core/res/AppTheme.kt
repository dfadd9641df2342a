package app.core.res

import com.ixbevex.coreui.R

/**
 * Style ids of the shared dialogs: the router bottom sheet and the fullscreen progress.
 */
object AppTheme {
    val routerTheme: Int get() = R.style.Theme_ToYou_Router

    val progressTheme: Int get() = R.style.Theme_ToYou_Progress

    val bottomSheetDialog: Int get() = R.style.Theme_ToYou_BottomSheet
}
