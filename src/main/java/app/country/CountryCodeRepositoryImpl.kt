/*
 * Fetches country codes from the API as an Rx Single. It returns either the full list or one
 * default code matched to the device's network country. Both calls subscribe on the getCacheStore
 * scheduler and deliver on getRemoteStore.
 */
package app.country

import io.reactivex.Single
import app.api.IxbevexApi
import app.callbacks4.ProviderSet
import app.device.TelephonyProvider
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreentity.entity.country.CountryCodes
import q9.CountryCodeRepository

class CountryCodeRepositoryImpl(
    private val ixbeVexApi: IxbevexApi,
    private val telephonyDataSource: TelephonyProvider,
    private val schedulerProvider: ProviderSet
): CountryCodeRepository {

    override fun getCountryCodes(): Single<List<CountryCode>> {
        return ixbeVexApi.getCountryCodes()
            .map { countryCodes: CountryCodes -> countryCodes.codesList }
            .subscribeOn(schedulerProvider.getCacheStore())
            .observeOn(schedulerProvider.getRemoteStore())
    }

    override fun getDefaultCountryCode(): Single<CountryCode> {
        return ixbeVexApi.getCountryCodes()
            .map { resp ->
                val countryIso = telephonyDataSource.getNetworkCountryIso()
                // Matching falls back in order: the network ISO ignoring case, then "SA", then the
                // first entry. A null ISO matches nothing. An empty list makes codesList[0] throw,
                // which fails the Single.
                resp.codesList.firstOrNull { it.iso2.equals(countryIso, true) }
                    ?: resp.codesList.firstOrNull { it.iso2.equals("SA", true) }
                    ?: resp.codesList[0]
            }
            .subscribeOn(schedulerProvider.getCacheStore())
            .observeOn(schedulerProvider.getRemoteStore())
    }
}
