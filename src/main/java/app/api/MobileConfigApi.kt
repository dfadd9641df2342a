/*
 * Fetches the version-check config and the card type rules. Both paths start with a slash, so
 * Retrofit resolves them from the host root.
 */
package app.api

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.VersionsConfig

import retrofit2.http.GET

import app.checkout.model2.CreditCardTypeRule

interface MobileConfigApi {

  @GET("/mobileconfig/versioncheck")
  suspend fun getVersionsConfig(): VersionsConfig

  @GET("/mobileconfig/v3/cardtyperules")
  suspend fun getCardTypeRules(): List<CreditCardTypeRule>
}
