/*
 * Retrofit interface that posts a card payment request to the "tokens" endpoint and emits the
 * returned token and card brand once, as an RxJava Single.
 */
package com.ixbevex.coreimpl.model.data.network.api.checkout

import com.ixbevex.coreimpl.model.data.network.api.checkout.request.PaymentTokenRequest
import com.ixbevex.coreimpl.model.data.network.api.checkout.response.PaymentTokenResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface CheckoutApi {
    @POST("tokens")
    fun getCheckoutToken(@Body paymentToken: PaymentTokenRequest) : Single<PaymentTokenResponse>
}
