/*
 * Builds the request body for a merchant's products from the group's merchantId and productIds.
 */
package app.request

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.MerchantProductsRequestBody
import catalog.MerchantProductGroup

fun MerchantProductGroup.toRequestBody(): MerchantProductsRequestBody {
    return MerchantProductsRequestBody(merchantId, productIds)
}
