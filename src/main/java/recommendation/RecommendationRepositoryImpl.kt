/*
 * Builds a product recommendations request around the area from the first status emitted by
 * welleLorStorage, then calls the API and maps its blocks and metadata. requestRecommendations
 * resolves the area and delegates to fetchRecommendations, and nothing is stored between calls.
 */
package recommendation

import app.api.IxbevexApi
import app.di.SearchResponseMapper
import app.order.api.OrderApi
import app.recommendation.ProductRecommendationsResponse
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ProductRecommendationsRequest
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asObservable
import locale.Currency
import com.ixbevex.coreentity.entity.locale.Language
import repository.RecommendationRepository
import java.util.Optional

class RecommendationRepositoryImpl(
    private val ixbeVexApi: IxbevexApi,
    private val c3BlocksResponseMapper: SearchResponseMapper,
    private val welleLorStorage: OrderApi
) : RecommendationRepository {

    /**
     * Only the first emitted status is used, so the Single yields one response per subscription,
     * and a flow that completes empty fails it through firstOrError.
     */
    override fun requestRecommendations(
        location: Location,
        merchantId: String,
        productId: String,
        cartProducts: Set<String>,
        languageCode: Language?
    ): Single<ProductRecommendationsResponse> = welleLorStorage.getStatusFlow()
        // Rx streams can't carry null, so the current area is wrapped in an Optional
        .map { Optional.ofNullable(it) }
        .asObservable()
        .toFlowable(BackpressureStrategy.LATEST)
        .firstOrError()
        .flatMap {
            // A null status or a null id gives an empty areaId rather than an error, and the last
            // argument is passed as null by position.
            val request = ProductRecommendationsRequest(
                location = location,
                areaId = it.orElse(null)?.id.orEmpty(),
                merchantId = merchantId,
                currency = Currency.default(),
                productId = productId,
                cartProducts = cartProducts,
                null
            )
            fetchRecommendations(languageCode, request)
        }

    /**
     * Passes the language code or null, then splits the API result into blocks for the search
     * mapper and metadata that stays null when absent.
     */
    private fun fetchRecommendations(
        languageCode: Language?,
        request: ProductRecommendationsRequest
    ): Single<ProductRecommendationsResponse> =

        ixbeVexApi.getProductRecommendations(languageCode?.code, request)
            .map { (c3, metaData) ->
                ProductRecommendationsResponse(
                    blocks = c3BlocksResponseMapper.mapBlocks(c3),
                    metadata = metaData?.toExperimentMetadata()
                )
            }
}
