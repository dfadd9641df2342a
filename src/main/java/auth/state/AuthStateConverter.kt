/*
 * Converts the auth state to and from its protobuf message for the CartProtoConverter interface.
 * The untyped toProto and fromProto cast their argument and then delegate to the typed methods.
 * Each of the three states maps to its same-named enum value and back.
 */
package auth.state

import app.auth.AuthState
import app.banner.AuthStateProto
import app.banner.AuthStateProtoEnum
import app.datastore.CartProtoConverter

class AuthStateConverter : CartProtoConverter {
    /**
     * Throws ClassCastException if value is not an AuthState. The fromProto override has the same
     * behaviour for AuthStateProto.
     */
    override fun toProto(value: Any): Any = toProtoMessage(value as AuthState)

    override fun fromProto(value: Any): Any = toAuthState(value as AuthStateProto)

    // A missing or unrecognised state is treated as UNAUTHORIZED.
    fun toAuthState(value: AuthStateProto): AuthState = when(value.state) {
        AuthStateProtoEnum.AUTHORIZED -> AuthState.AUTHORIZED
        AuthStateProtoEnum.GUEST -> AuthState.GUEST
        else -> AuthState.UNAUTHORIZED
    }

    fun toProtoMessage(value: AuthState): AuthStateProto {
        // The when is used as a value and has no else, so adding an AuthState value stops
        // compilation here until it is mapped.
        val state = when (value) {
            AuthState.UNAUTHORIZED -> AuthStateProtoEnum.UNAUTHORIZED
            AuthState.AUTHORIZED -> AuthStateProtoEnum.AUTHORIZED
            AuthState.GUEST -> AuthStateProtoEnum.GUEST
        }
        return AuthStateProto.newBuilder()
            .setState(state)
            .build()
    }
}
