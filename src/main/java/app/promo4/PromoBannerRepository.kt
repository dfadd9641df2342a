package app.promo4

import announcement3.AnnouncementContent
import app.catalog.model.CatalogItemLabel
import app.payment.api.TokenProvider
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.C3Response
import com.squareup.moshi.Moshi
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import remote.Gateway

class PromoBannerRepository(
    private val promoBannerStorage: Gateway,
    moshi: Moshi
) : TokenProvider {

    private val moshiAdapter = moshi.adapter(C3Response::class.java)

    // Emits the first block parsed from the stored banner's JSON, or null
    override fun getScope(): Flow<CatalogItemLabel?> {
        // A null at any step yields a null emission: no banner, no footnote, no blocks, or an
        // empty block list. Malformed JSON makes fromJson throw, which terminates the flow.
        return promoBannerStorage.updates.map { optional ->
            val banner = optional.getOrNull()
            val jsonString = banner?.footnote
            jsonString?.let {
                moshiAdapter.fromJson(it)?.c3Alias?.blocks?.firstOrNull()
            }
        }
    }

    override suspend fun requestToken(key: String): AnnouncementContent? {
        // first() suspends until the gateway emits once, then stops collecting, so only the
        // current snapshot is read.
        val optionalBanner = promoBannerStorage.updates.first()
        // Returns null when no banner is stored or the key has no bottom sheet.
        return optionalBanner.getOrNull()?.bottomSheets?.get(key)
    }
}
