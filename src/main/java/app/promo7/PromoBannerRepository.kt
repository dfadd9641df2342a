/*
 * Writes promo banners into the gateway from socket events, for only two of the event types. A
 * rules-changed event always stores its banner. A connect event stores its banner only when it
 * carries an explicit one. The remaining events leave storage untouched.
 */
package app.promo7

import announcement3.PromoBanner
import app.provider8.mapContent
import app.proto.message.EnvelopeMessage
import app.state3.EngagementWsEvent
import kotlinx.coroutines.flow.firstOrNull
import remote.Gateway
import kotlin.jvm.optionals.getOrNull

class PromoBannerRepository(
    private val promoBannerStorage: Gateway,
) : PaymentAction {
    /**
     * Null when nothing has been emitted or the latest value is empty.
     */
    override suspend fun fetch() = promoBannerStorage.updates.firstOrNull()?.getOrNull()?.version

    override suspend fun submit(event: EngagementWsEvent) {
        when (event) {
            is EngagementWsEvent.BannerCleared -> Unit
            is EngagementWsEvent.RulesReceived -> Unit
            is EngagementWsEvent.Idle -> Unit
            is EngagementWsEvent.WsConnectionClosed -> Unit
            is EngagementWsEvent.RulesChanged -> storeBanner(event)
            is EngagementWsEvent.WsConnected -> storeExplicitBanner(event)
        }
    }

    private suspend fun storeBanner(event: EngagementWsEvent.RulesChanged) {
        promoBannerStorage.process(event.banner.toBannerModel())
    }

    private suspend fun storeExplicitBanner(event: EngagementWsEvent.WsConnected) {
        // Other banner cases on connect keep whatever banner is already stored.
        if (event.promoBannerRules.promoBannerInfoCase == EnvelopeMessage.PromoBannerRules.PromoBannerInfoCase.EXPLICITBANNER) {
            promoBannerStorage.process(event.promoBannerRules.explicitBanner.toBannerModel())
        }
    }

    /**
     * The footnote becomes null when absent, because a protobuf getter would otherwise return its
     * default value.
     */
    private fun EnvelopeMessage.RemoteConfig.toBannerModel(): PromoBanner {
        return PromoBanner(
            version = version,
            language = language,
            footnote = if (hasFootnote()) footnote else null,
            bottomSheets = bottomSheetsMap.mapValues { it.value.mapContent() },
        )
    }
}
