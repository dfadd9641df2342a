/*
 * Fetches the order for a deeplink string and opens it as a digital or regular product, keyed by
 * the order's id.
 */
package deeplink2

import app.deeplink.Deeplink
import app.service.UserService

class ProductDeeplinkResolver(
        private val deeplinkInteractor: UserService
) {

    suspend fun resolveProduct(deeplink: String): Deeplink {
        val order = deeplinkInteractor.fetchOrder(deeplink)

        return when {
            order.isDigital -> Deeplink.DeeplinkAction.OpenProduct.DigitalProduct2(order.id)
            else -> Deeplink.DeeplinkAction.OpenProduct.RegularProduct(order.id)
        }
    }
}
