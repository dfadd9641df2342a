/*
 * Exposes two URLs built from the configured scheme: card-payment completion as title,
 * card-registration completion as subtitle.
 */
package app.deeplink2

import app.deeplink.DeeplinkConfig
import app.identity.NamedValue

class CardResultUrlProvider(private val dataSource: DeeplinkConfig) : NamedValue {

    override val title: String
        get() = "${dataSource.uriScheme}://cardPaymentCompleted"

    override val subtitle: String
        get() = "${dataSource.uriScheme}://cardRegistrationCompleted"
    
}
