/*
 * Converts between Optional<AuthTokens> and the Outcome protobuf, using the message's data case
 * for present tokens and its null case for absent ones. Encoding and decoding mirror each other
 * through the private Detail mappers, so a round trip keeps all five fields. A missing route stays
 * missing because it is written only when non-null.
 */
package app.di17

import app.auth2.AuthTokens
import app.banner.Detail
import app.banner.Outcome
import app.datastore.core.CartProtoConverter
import app.datastore.mapper.toStringValue
import com.google.protobuf.NullValue
import java.util.Optional

class OptionalAuthSerializer : CartProtoConverter<Optional<AuthTokens>, Outcome> {

    override fun encode(value: Optional<AuthTokens>): Outcome =
        Outcome.newBuilder()
            .apply {
                if (value.isPresent) setData(value.get().toProto())
                else setNull(NullValue.NULL_VALUE)
            }.build()

    /**
     * Any case other than DATA, including the null-case default from the DataStore serializer,
     * decodes to an empty Optional.
     */
    override fun decode(value: Outcome): Optional<AuthTokens> =
        if (value.valueCase == Outcome.ValueCase.DATA) Optional.of(value.data.fromProto())
        else Optional.empty()

    private fun Detail.fromProto(): AuthTokens =
        AuthTokens(
            authToken = this.authToken,
            refreshToken = this.refreshToken,
            route = if (hasRoute()) this.route.value else null,
            authTokenExpiration = this.authTokenExpiration,
            refreshTokenExpiration = this.refreshTokenExpiration
        )

    private fun AuthTokens.toProto(): Detail =
        Detail.newBuilder()
            .setAuthToken(authToken)
            .setRefreshToken(refreshToken)
            .setAuthTokenExpiration(authTokenExpiration)
            .setRefreshTokenExpiration(refreshTokenExpiration)
            .apply{route?.let { setRoute(toStringValue(it)) }}
            .build()
}
