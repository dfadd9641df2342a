/*
 * Maps network recommendation metadata to the app's model, renaming the experiment fields.
 */
package recommendation

import app.recommendation.ProductRecommendationsMetadata
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.MetadataResponse

fun MetadataResponse.toExperimentMetadata(): ProductRecommendationsMetadata {
    // With no experiment info, name, version and group become null, while the product ids still
    // pass through.
    val exp = this.experimentInfo
    return ProductRecommendationsMetadata(
        recommendedProductIds = this.recommendedProductIds,
        experimentName = exp?.experimentId,
        experimentVersion = exp?.modelId,
        experimentGroup = exp?.group
    )
}
