/*
 * Describes the toolbar as hidden, or as shown with an optional title string and an optional
 * back-button drawable.
 */
package app.teldanor.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed interface ToolbarState {

    object Hidden : ToolbarState

    data class Shown(
        @param:StringRes val toolbarTextResId: Int?,
        @param:DrawableRes val backButtonResId: Int?,
    ) : ToolbarState

}
