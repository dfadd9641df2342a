/*
 * Turns an envelope received from the backend into an EngagementWsEvent in two steps. map reads
 * the envelope's message-type case and hands the response or event part to a private mapper. That
 * mapper reads the part's own type case and wraps its payload in the matching event: responses
 * become WsConnected or WsError, and rules updates become WsPromoBannerUpdated or WsRulesUpdated.
 */
package backend.mapper

import app.proto.message.EnvelopeMessage
import app.state3.EngagementWsEvent

class BackendMessageMapper {

    fun map(backendMessage: EnvelopeMessage): EngagementWsEvent = when (backendMessage.messageTypeCase) {
        EnvelopeMessage.MessageTypeCase.RESPONSE -> mapResponse(backendMessage.response)
        EnvelopeMessage.MessageTypeCase.EVENT -> mapEvent(backendMessage.event)
        // Null is listed beside the unset case so the when over the generated enum stays
        // exhaustive. Both throw IllegalArgumentException, so a caller must catch it for any
        // envelope that has no payload set.
        EnvelopeMessage.MessageTypeCase.MESSAGETYPE_NOT_SET, null ->
            throw IllegalArgumentException("Unknown message type: ${backendMessage.messageTypeCase}")
    }

    private fun mapResponse(response: EnvelopeMessage.ConnectResponse): EngagementWsEvent {
        return when (response.typeCase) {
            EnvelopeMessage.ConnectResponse.ConnectResponseTypeCase.CONNECTRESPONSE -> {
                EngagementWsEvent.WsConnected(response.connectResponse)
            }

            EnvelopeMessage.ConnectResponse.ConnectResponseTypeCase.ERROR -> {
                EngagementWsEvent.WsError(response.error)
            }

            EnvelopeMessage.ConnectResponse.ConnectResponseTypeCase.TYPE_NOT_SET, null ->
                throw IllegalArgumentException("Unknown response type: ${response.typeCase}")
        }
    }

    private fun mapEvent(event: EnvelopeMessage.RulesUpdate): EngagementWsEvent =
        when (event.typeCase) {
            EnvelopeMessage.RulesUpdate.RulesUpdateTypeCase.PROMOBANNERUPDATED -> {
                EngagementWsEvent.WsPromoBannerUpdated(event.promoBannerUpdated)
            }

            EnvelopeMessage.RulesUpdate.RulesUpdateTypeCase.RULESUPDATED -> {
                EngagementWsEvent.WsRulesUpdated(event.rulesUpdated)
            }

            EnvelopeMessage.RulesUpdate.RulesUpdateTypeCase.TYPE_NOT_SET, null ->
                throw IllegalArgumentException("Unknown event type: ${event.typeCase}")
        }
}
