/*
 * Bundles a merchant with an optional banner title, an optional search hint and catalog data.
 */
package app.catalog.model

import com.ixbevex.coreentity.entity.catalog.Merchant

data class C3MerchantDetailsData(
    val merchant: Merchant,
    val bannerTitle: String?,
    val data: C3Data,
    val searchHint: String?,
)
