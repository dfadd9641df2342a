/*
 * One row of explanatory content: an icon with a title and subtitle.
 */
package app.more.navigation

import androidx.annotation.DrawableRes

data class Content(@DrawableRes val icon: Int, val title: String, val subtitle: String)
