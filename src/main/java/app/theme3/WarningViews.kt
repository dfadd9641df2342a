/*
 * Renders payment info sections and warnings on WarningView in two layouts. showWarning takes a
 * ThemeColors accent and uses offset 0. showWarningBanner takes a ThemeVariant accent and uses
 * offset 180. Both use the warning icon and mine_shaft text colour.
 */
package app.theme3

import com.ixbevex.coreui.R

import app.checkout.model2.BannerStyle
import com.ixbevex.coreentity.entity.payment.InfoSection
import com.ixbevex.coreui.views.WarningView

fun WarningView.bindInfoSection(infoSection: InfoSection) {
    // ERROR and SECONDARY use the plain warning, with AMARANTH and MINE_SHAFT accents
    // respectively. PRIMARY and SUCCESS use the banner, with CERULEAN and DE_YORK variants
    // respectively.
    when (infoSection.messageType) {
        BannerStyle.ERROR -> showWarning(infoSection.infoMessage)
        BannerStyle.PRIMARY -> showWarningBanner(infoSection.infoMessage)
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

fun WarningView.showWarning(message: CharSequence, accent: ThemeColors = ThemeColors.AMARANTH) {
    // The accent supplies both sizeRes, from its main colour, and the background colour.
    showWarning(
        message = message,
        iconRes = R.drawable.warning_icon,
        sizeRes = accent.mainColorResId,
        offset = 0f,
        textRes = R.color.mine_shaft,
        backgroundRes = accent.backgroundColorResId
    )
}

fun WarningView.showWarningBanner(
    message: CharSequence,
    accent: ThemeVariant = ThemeVariant.CERULEAN
) {
    // Both whens cover the two ThemeVariant values, so each variant picks a matching pair of
    // colours. For example, DE_YORK gives de_york_color on de_york_background_color.
    val backgroundColor = when (accent) {
        ThemeVariant.CERULEAN -> {
            R.color.cerulean_background_color
        }
        ThemeVariant.DE_YORK -> R.color.de_york_background_color
    }
    val accentColor = when (accent) {
        ThemeVariant.CERULEAN -> {
            R.color.cerulean_color
        }
        ThemeVariant.DE_YORK -> R.color.de_york_color
    }
    val iconRes = R.drawable.warning_icon

    showWarning(
        message = message,
        iconRes = iconRes,
        sizeRes = accentColor,
        offset = 180f,
        textRes = R.color.mine_shaft,
        backgroundRes = backgroundColor
    )
}
