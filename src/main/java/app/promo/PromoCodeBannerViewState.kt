/*
 * Describes one promo code banner block as an immutable BlockWrapper, from its background and
 * message to its optional label, code, timer and counter.
 */
package app.promo

import androidx.compose.ui.graphics.Color
import app.customizable.BlockWrapper
import app.customizable.NavigationAction
import daltetia.text.TextViewState
import ui.image.Background

/**
 * localizeTimer returns a copy of this with timerText set, or null once timerEnd has passed.
 */
data class PromoCodeBannerViewState(
    val image: List<Any>?,
    val background: Background,
    val label: TextViewState?,
    val message: TextViewState,
    val promoCode: PromoCodeViewState?,
    val timer: TimerViewState?,
    val navIconColor: Color,
    val counter: String?,
    override val id: String,
    override val action: NavigationAction? = null,
    override val isAllowScrollToBlock: Boolean = false,
) : BlockWrapper
