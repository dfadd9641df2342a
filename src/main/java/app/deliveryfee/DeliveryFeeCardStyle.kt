/*
 * Defines three visual states for a delivery-fee card. Each state resolves its title, tint, line
 * and label colors from the current theme color scheme, and supplies an icon resource and an
 * active flag that the constructor can override. The color getters are composable, so they can
 * only be called during composition.
 */
package app.deliveryfee

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import app.resources.DrawableIds
import app.theme5.AppTheme

/**
 * The style states for [DeliveryFeeCard]
 */
interface DeliveryFeeCardStyle {
    /**
     * Colors come back as Long values read from AppTheme while composing, so each result follows
     * whichever theme is active at the time of the call.
     */
    @Composable fun colorTitle(): Long
    @Composable fun colorTint(): Long
    @Composable fun colorLine(): Long
    @Composable fun colorLabel(): Long
    @DrawableRes fun getIconRes(): Int
    /**
     * Defaults to true only for NotReachedInterval; both reached states default to false.
     */
    fun isActive(): Boolean

    /** the state when the interval is not reached yet **/
    class NotReachedInterval(
        private val iconRes: Int = DrawableIds.notReachedIcon,
        private val isActive: Boolean = true,
    ) : DeliveryFeeCardStyle {
        @Composable override fun colorTitle(): Long = AppTheme.getColorScheme().notReachedTitleColor()
        @Composable override fun colorTint(): Long = AppTheme.getColorScheme().notReachedAccentColor()
        /**
         * Tint and line share the not-reached accent color, while the label takes the contrast
         * color.
         */
        @Composable override fun colorLine(): Long = AppTheme.getColorScheme().notReachedAccentColor()
        @Composable override fun colorLabel(): Long = AppTheme.getColorScheme().contrastColor()
        @DrawableRes override fun getIconRes(): Int = iconRes
        override fun isActive(): Boolean = isActive

    }

    /**
     * Differs from ReachedLastInterval only in title and label, which use reachedColor rather than
     * lastReachedColor; the line color is the same in both.
     */
    class ReachedIntermediateInterval(
        private val iconRes: Int = DrawableIds.reachedIcon,
        private val isActive: Boolean = false,
    ) : DeliveryFeeCardStyle {
        @Composable override fun colorTitle(): Long = AppTheme.getColorScheme().reachedColor()
        /**
         * Both reached states put the contrast color on the tint, whereas NotReachedInterval puts
         * it on the label.
         */
        @Composable override fun colorTint(): Long = AppTheme.getColorScheme().contrastColor()
        @Composable override fun colorLine(): Long = AppTheme.getColorScheme().reachedColor()
        @Composable override fun colorLabel(): Long = AppTheme.getColorScheme().reachedColor()
        @DrawableRes override fun getIconRes(): Int = iconRes
        override fun isActive(): Boolean = isActive


    }

    class ReachedLastInterval(
        private val iconRes: Int = DrawableIds.reachedIcon,
        private val isActive: Boolean = false,
    ) : DeliveryFeeCardStyle {
        @Composable override fun colorTitle(): Long = AppTheme.getColorScheme().lastReachedColor()
        @Composable override fun colorTint(): Long = AppTheme.getColorScheme().contrastColor()
        @Composable override fun colorLine(): Long = AppTheme.getColorScheme().reachedColor()
        @Composable override fun colorLabel(): Long = AppTheme.getColorScheme().lastReachedColor()
        @DrawableRes override fun getIconRes(): Int = iconRes
        override fun isActive(): Boolean = isActive
    }
}
