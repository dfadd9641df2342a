/*
 * Wraps the interactor's banner in an announcement rule with priority 1, no trigger, the "Home"
 * screen as its recommended page, zero for both expiry fields and session and daily caps of
 * Long.MAX_VALUE.
 */
package app.promo5

import announcement3.AnnouncementRule
import announcement3.AnnouncementTrigger
import announcement3.LimitCapsModel
import banner.PromoBannerSource
import interactor.PromoBannerInteractor

class PromoBannerLoader(
	private val promoBannerInteractor: PromoBannerInteractor
): PromoBannerSource {
	override suspend fun loadPromoBanner(id: String): AnnouncementRule? {
		val banner = promoBannerInteractor.getPromoBanner(id)
		// When getPromoBanner returns null for the id, no rule is built and the caller gets null.
		return banner?.let {
			AnnouncementRule(
				ruleId = id,
				priority = 1,
				trigger = listOf(
					AnnouncementTrigger.NoTrigger(
						recommendedAppPages = listOf(
							AnnouncementTrigger.ScreenInfo(
								screenType = "Home",
								emptyList()
							)
						)
					)
				),
				expirationAt = 0,
				content = banner,
				limiters = LimitCapsModel(
					maxSessionCap = Long.MAX_VALUE,
					maxDailyCap = Long.MAX_VALUE,
					minCooldown = 0
				),
				ruleExpireAt = 0
			)
		}
	}
}
