/*
 * Fetches the rules version first, then the promo banner version; if either is null, load returns
 * null, and a null rules result skips the banner fetch entirely.
 */
package app.promo7

import app.state3.Versions
import app.content3.RulesRepository

class RulesPromoLoader(
    private val rulesRepository: RulesRepository,
    private val promoBannerRepository: PromoBannerRepository,
) : Loader {

    override suspend fun load(): Versions? {
        val rules = rulesRepository.fetch() ?: return null
        val promo = promoBannerRepository.fetch() ?: return null
        return Versions(
            rulesVersion = rules,
            promoBannerVersion = promo,
        )
    }
}
