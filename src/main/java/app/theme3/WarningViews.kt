package app.theme3

import app.checkout.model2.BannerStyle
import app.resources.ColorIds
import app.resources.DrawableIds
import com.ixbevex.coreentity.entity.payment.InfoSection
import com.ixbevex.coreui.views.WarningView

/**
 * Every BannerStyle has a branch, so a new style fails to compile until it is mapped here.
 */
fun WarningView.bindInfoSection(infoSection: InfoSection) {
    when (infoSection.messageType) {
        BannerStyle.ERROR -> showWarning(infoSection.infoMessage)
        BannerStyle.PRIMARY -> showWarningBanner(infoSection.infoMessage)
        // SECONDARY keeps the plain warning layout but swaps the default red accent for
        // MINE_SHAFT.
        BannerStyle.SECONDARY -> showWarning(
            infoSection.infoMessage,
            ThemeColors.MINE_SHAFT
        )

        BannerStyle.SUCCESS -> showWarningBanner(
            infoSection.infoMessage,
            ThemeVariant.DE_YORK
        )
    }
}

/**
 * The icon, its backdrop and the message background all take their tint from one accent, so any
 * ThemeColors value gives a matching set.
 */
fun WarningView.showWarning(message: CharSequence, accent: ThemeColors = ThemeColors.AMARANTH) {
    showWarning(
        infoMessage = message,
        iconRes = DrawableIds.warningIcon,
        iconTint = accent.mainColorResId,
        rotation = 0f,
        iconBackgroundColorTint = accent.mainColorResId,
        backgroundColorTint = accent.backgroundColorResId
    )
}

fun WarningView.showWarningBanner(
    message: CharSequence,
    accent: ThemeVariant = ThemeVariant.CERULEAN
) {
    // Background and accent are picked by separate exhaustive whens, so a new ThemeVariant needs a
    // case in both.
    val backgroundColor = when (accent) {
        ThemeVariant.CERULEAN -> {
            ColorIds.ceruleanBackgroundColor
        }
        ThemeVariant.DE_YORK -> ColorIds.deYorkBackgroundColor
    }
    val accentColor = when (accent) {
        ThemeVariant.CERULEAN -> {
            ColorIds.ceruleanColor
        }
        ThemeVariant.DE_YORK -> ColorIds.deYorkColor
    }
    val iconRes = DrawableIds.warningIcon

    // The same warning icon is turned 180 degrees here, which sets banners apart from plain
    // warnings at rotation 0.
    showWarning(
        infoMessage = message,
        iconRes = iconRes,
        iconTint = accentColor,
        rotation = 180f,
        iconBackgroundColorTint = accentColor,
        backgroundColorTint = backgroundColor
    )
}
