package deeplink2

import android.net.Uri
import app.checkout.util2.getRequiredQueryParameter
import app.deeplink.Deeplink

class ScreenRequestParser {

    fun toScreenRequest(uri: Uri): Deeplink.DeeplinkAction.OpenUrl {
        return Deeplink.DeeplinkAction.OpenUrl(
            uri.getRequiredQueryParameter("screenRequestUrl"),
            uri.getQueryParameter("screenName")
        )
    }
}
