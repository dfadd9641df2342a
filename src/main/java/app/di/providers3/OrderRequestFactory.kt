/*
 * Builds a TaskRequest whose header carries the language, the welleLorId and either the client's
 * known versions or a noVersions flag.
 */
package app.di.providers3

import protocol.ClientMessage
import app.state3.Versions

class OrderRequestFactory {
    fun buildOrderRequest(
        versions: Versions?,
        language: String,
        welleLorId: String
    ): ClientMessage.TaskRequest {
        val headerBuilder = ClientMessage.RequestHeader.newBuilder()

        // With null versions, the header gets noVersions = true and no VersionsMessage. Otherwise
        // the values are copied into a VersionsMessage, for example rulesVersion 3 and
        // promoBannerVersion 7, and noVersions is left unset.
        if (versions == null) {
            headerBuilder.setNoVersions(true)
        } else {
            headerBuilder.setVersions(
                ClientMessage.VersionsMessage.newBuilder()
                    .setRulesVersion(versions.rulesVersion())
                    .setPromoBannerVersion(versions.promoBannerVersion())
                    .build()
            )
        }

        // Language and welleLorId are set on both branches.
        headerBuilder.setLanguage(language)
        headerBuilder.setWelleLorId(welleLorId)

        return ClientMessage.TaskRequest.newBuilder()
            .setHeader(headerBuilder.build())
            .build()
    }
}
