/*
 * Builds the pay-later banner state from a list of banner types, with header and subtext taken
 * from string resources and media produced by the list transformer.
 */
package app.paylater.banner

import app.payment3.PayLaterBannerState
import app.resources.ResourceIds
import app.ui.ListTransformer
import app.ui.StringResolver
import app.data.cache.CacheStore

class PayLaterBannerBuilder(private val payLaterBannerTypeConverter: ListTransformer,
                            private val resourceManager: StringResolver
) : CacheStore {
    override fun buildBanner(types: List<*>): PayLaterBannerState? {
        // An empty list yields null, meaning no banner, rather than a banner with no media.
        return if (types.isEmpty()) null else
            PayLaterBannerState(
                headerText = resourceManager.getString2(ResourceIds.payLaterBannerHeader),
                subText = resourceManager.getString2(ResourceIds.payLaterBannerSubtext),
                mediaList = payLaterBannerTypeConverter.transform(types))
    }
}
