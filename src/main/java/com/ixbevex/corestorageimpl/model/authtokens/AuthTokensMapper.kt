/*
 * Converts persisted auth tokens between the protobuf form and the app's AuthTokens entity. A
 * oneof either holds DATA or a null marker, and that choice maps to a present or empty Optional in
 * both directions. The two private extensions copy the token fields one by one.
 */
package com.ixbevex.corestorageimpl.model.authtokens

import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.corestorageimpl.StorageAuthTokensOuterClass.OptionalStorageAuthTokens
import com.ixbevex.corestorageimpl.StorageAuthTokensOuterClass.StorageAuthTokens
import com.ixbevex.corestorageimpl.base.StorageMapper
import com.ixbevex.corestorageimpl.utils.setValue
import com.google.protobuf.NullValue

import java.util.Optional

import javax.inject.Inject

internal class AuthTokensMapper @Inject constructor(): StorageMapper<OptionalStorageAuthTokens, Optional<AuthTokens>>
{
    override fun toAppEntity
                (
                    value: OptionalStorageAuthTokens,
                ): Optional<AuthTokens>
    {
        // Any case other than DATA, including the null marker and VALUE_NOT_SET on an unset
        // message, gives an empty Optional.
        return if(value.valueCase ==  OptionalStorageAuthTokens.ValueCase.DATA)
        {
            val data = value.data

            Optional.of(data.toAppEntity())
        }
        else{
            Optional.empty()
        }

    }

    override fun toStorageEntity
                (
                    value: Optional<AuthTokens>,
                ): OptionalStorageAuthTokens
    {
        return OptionalStorageAuthTokens.newBuilder()
            .run {
                if(value.isPresent){
                    // Setting one branch of the oneof clears the other, so the built message never
                    // holds both.
                    setData(value.get().toStorageEntity())
                }
                else{
                    // An empty Optional is written as the null marker, which toAppEntity reads
                    // back as empty.
                    setNull(NullValue.NULL_VALUE)
                }
            }.build()
    }

    private fun StorageAuthTokens.toAppEntity(): AuthTokens
    {
        // route is a wrapper field, so hasRoute tells an unset route apart from a set one. An
        // unset route becomes null here rather than the wrapper's default value.
        return AuthTokens(
            authToken = authToken,
            refreshToken = refreshToken,
            route = if(hasRoute()) this.route.value else null,
            authTokenExpiration = authTokenExpiration,
            refreshTokenExpiration = refreshTokenExpiration,
        )
    }

    private fun AuthTokens.toStorageEntity(): StorageAuthTokens
    {
        return StorageAuthTokens
            .newBuilder()
            .setAuthToken(authToken)
            .setRefreshToken(refreshToken)
            .setAuthTokenExpiration(authTokenExpiration)
            .setRefreshTokenExpiration(refreshTokenExpiration)
            .apply{
                // route is nullable and is handed to setValue together with the builder's
                // setRoute. That is the write path for the wrapper that toAppEntity reads through
                // hasRoute.
                this.setValue(this@toStorageEntity.route, this::setRoute)
            }
            .build()
    }
}
