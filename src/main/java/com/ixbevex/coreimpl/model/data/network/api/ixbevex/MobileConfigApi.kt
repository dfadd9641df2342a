/*
 * Declares two Retrofit GET endpoints that each return an RxJava Single: one loads the
 * version-check config, the other loads the list of card type rules.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex

import com.ixbevex.coreentity.entity.payment.CreditCardTypeRule
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.VersionsConfig
import io.reactivex.Single
import retrofit2.http.GET

internal interface MobileConfigApi {

    @GET("/mobileconfig/versioncheck")
    fun getVersionsConfig(): Single<VersionsConfig>

    @GET("/mobileconfig/v2/cardtyperules")
    fun getCardTypeRules(): Single<List<CreditCardTypeRule>>
}
