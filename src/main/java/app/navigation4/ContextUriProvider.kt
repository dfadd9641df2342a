/*
 * Supplies the resource URI for the default ringtone type, resolved from the provider's context on
 * first access and then cached.
 */
package app.navigation4

import android.net.Uri
import app.card.getResourceUri
import app.ringtone.RingtoneTypes
import app.ui.ContextProvider

class ContextUriProvider(private val contextManager: ContextProvider) : UriSource {

    private fun getContext() = contextManager.getContext()

    override val uri: Uri by lazy(LazyThreadSafetyMode.NONE) {
        getContext().getResourceUri(RingtoneTypes.DEFAULT)
    }
}
