/*
 * Declares one suspending POST to the relative path tokens, resolved against the Retrofit base
 * URL, that sends a PaymentTokenRequest body and returns the parsed PaymentTokenResponse.
 */
package app.checkout3

import com.ixbevex.coreimpl.model.data.network.api.checkout.response.PaymentTokenResponse
import com.ixbevex.coreimpl.model.data.network.api.checkout.request.PaymentTokenRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit interface for the Checkout payment token endpoint.
 */
interface CheckoutTokenApi {
    /**
     * Retrofit sends the Authorization value exactly as passed, so the caller must include any
     * scheme prefix.
     */
    @POST("tokens")
    suspend fun createToken(
        @Header("Authorization") token: String,
        @Body tokenRequest: PaymentTokenRequest
    ): PaymentTokenResponse
}
