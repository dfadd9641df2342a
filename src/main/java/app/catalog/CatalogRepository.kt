/*
 * Implements MerchantApi by calling the coroutine API client and turning its responses into screen
 * data models. Most methods send the language code (null when no language is given) and the
 * location's latitude and longitude. They then pass the response's c3 payload through
 * C3ResponseMapper.mapBlocks and pair the result with titles, hints or parameters from the
 * response. One method instead delegates to the injected MerchantRepository and waits on its Rx
 * result.
 */
package app.catalog

import kotlinx.coroutines.rx2.await
import app.api.CoroutineIxbeVexApi
import app.catalog.model.AnyScreenData
import app.catalog.model.CategoryDetailsData
import app.catalog.model.DirectLinkData
import app.catalog.model.MainScreenData
import app.catalog.model.MerchantDetailsData
import app.catalog.model.VersatileData
import app.di.C3ResponseMapper
import com.ixbevex.coreentity.entity.locale.Language
import app.merchant4.MerchantApi
import app.merchant4.MerchantRepository
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.C3DirectLinkResponse

class CatalogRepository(
    private val catalogInteractor: MerchantRepository,
    private val ixbeVexApi: CoroutineIxbeVexApi,
    private val c3ResponseMapper: C3ResponseMapper,
) : MerchantApi {

    /**
     * If the screen attributes or their title text are missing, the title becomes an empty string
     * rather than null.
     */
    override suspend fun fetchMerchantByName(name: String, location: Location, languageCode: Language?): DirectLinkData =
        ixbeVexApi.getC3DirectLink(
            languageCode = languageCode?.code,
            screenName = name,
            coordinateLatitude = location.lat,
            coordinateLongitude = location.lng,
        ).let { C3DirectLinkResponse ->
            DirectLinkData(
                title = C3DirectLinkResponse.screenAttributes?.title?.text.orEmpty(),
                data = c3ResponseMapper.mapBlocks(C3DirectLinkResponse.c3),
            )
        }

    /**
     * Returns the raw block list from the response without passing it through the mapper, whereas
     * deleteMerchant maps the c3 payload of the same call.
     */
    override suspend fun fetchMerchantById(id: String, languageCode: Language?): Any =
        ixbeVexApi.getC3Response(languageCode?.code, id).c3.blocks

    /**
     * Passes null as the first argument, so this asks for the category with no name at the given
     * coordinates, while searchMerchantsNear makes the same call with a name.
     */
    override suspend fun fetchNearbyMerchants(location: Location): Any =
        ixbeVexApi.getC3Category(null, location.lat, location.lng).let { response ->
            MainScreenData(response.screenAttributes?.searchAttributes?.hint,
                c3ResponseMapper.mapBlocks(response.c3))
        }

    /**
     * await suspends the coroutine until the Rx result of getMerchant arrives, then resumes with
     * its value or throws its error.
     */
    override suspend fun fetchMerchantReviews(id: String, languageCode: Language?): Any =
        catalogInteractor.getMerchant(id, languageCode).await()

    override suspend fun registerMerchant(name: String, logo: String, desc: String, extra: String?, location: Location, languageCode: Language?): MerchantDetailsData =
        ixbeVexApi.getC3Merchant(
            languageCode = languageCode?.code,
            screenName = name,
            desc = desc,
            logo = logo,
            extra = extra,
            coordinateLatitude = location.lat,
            coordinateLongitude = location.lng
        ).let{
            // The search hint stays null when the response has no screen attributes or no search
            // attributes.
            response -> MerchantDetailsData(response.merchant,
                response.bannerTitle,
                c3ResponseMapper.mapBlocks(response.c3),
                response.screenAttributes?.searchAttributes?.hint)
        }

    override suspend fun deleteMerchant(id: String, languageCode: Language?): Any =
        c3ResponseMapper.mapBlocks(ixbeVexApi.getC3Response(languageCode?.code, id).c3)

    override suspend fun searchMerchantsNear(name: String, location: Location): Any =
        ixbeVexApi.getC3Category(name, location.lat, location.lng).let {
            // Throws NullPointerException when the response carries no categoryDetails, because of
            // the non-null assertion on it.
            response ->
            VersatileData(CategoryDetailsData(response.categoryDetails!!.name),
                c3ResponseMapper.mapBlocks(response.c3),
                response.screenAttributes?.searchAttributes?.hint)
        }

    /**
     * Unlike the other methods, this one takes a non-null Language, so a language code is always
     * sent.
     */
    override suspend fun updateMerchantLocation(name: String, location: Location, languageCode: Language): AnyScreenData =
        ixbeVexApi.getC3AnyScreen(
            languageCode = languageCode.code,
            screenName = name,
            coordinateLatitude = location.lat,
            coordinateLongitude = location.lng,
        ).let { response ->
            AnyScreenData(c3ResponseMapper.mapBlocks(response.c3),
                response.screenParameters)
        }
}
