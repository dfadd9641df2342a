/*
 * Maps a WarningInfo onto a WarningView through WarningViews.
 */
package app.payment.adapter

import app.theme3.WarningViews
import com.ixbevex.coreui.views.WarningView
import payment.checkout.state.WarningInfo

fun WarningView.bindWarning(warningInfo: WarningInfo) {
    // Attention warnings use showWarning and information warnings use the banner form; both pass
    // message and accent.
    when (warningInfo) {
        is WarningInfo.AttentionWarningInfo -> {
            WarningViews.showWarning(this, warningInfo.message, warningInfo.accent)
        }

        is WarningInfo.InformationWarningInfo -> {
            WarningViews.showWarningBanner(this, warningInfo.message, warningInfo.accent)
        }
    }
}
