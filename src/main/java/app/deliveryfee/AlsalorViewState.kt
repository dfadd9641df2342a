/*
 * Holds immutable display values for a progress bar item; iconTint, conditionLabel and
 * subscriptionName default to null and can be omitted.
 */
package app.deliveryfee

import androidx.annotation.DrawableRes
import app.daltetia.theme.AppColor

data class AlsalorViewState(
    val progress: Float,
    val title: CharSequence,
    @DrawableRes
    val iconResId: Int,
    val iconTint: AppColor? = null,
    val alsalorBottomBarStyle: ProgressColorStyle,
    val conditionLabel: CharSequence? = null,
    val subscriptionName: CharSequence? = null,
    val isClickable: Boolean
)
