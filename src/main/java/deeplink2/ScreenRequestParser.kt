/*
 * Maps a URI to an OpenAnyC3 action, with screenRequestUrl read through getRequiredQueryParameter
 * and screenName left null when absent.
 */
package deeplink2

import android.net.Uri
import app.checkout.util2.getRequiredQueryParameter
import app.deeplink.Deeplink

class ScreenRequestParser {

    fun toScreenRequest(uri: Uri): Deeplink.DeeplinkAction.OpenAnyC3 {
        return Deeplink.DeeplinkAction.OpenAnyC3(
            uri.getRequiredQueryParameter("screenRequestUrl"),
            uri.getQueryParameter("screenName")
        )
    }
}
