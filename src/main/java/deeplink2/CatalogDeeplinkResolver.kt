/*
 * Turns an incoming catalog deeplink into an app action. resolve picks the branch with
 * isMerchantDeeplink: merchant links suspend for the UserService call and become an OpenUrl web
 * link built from the current area, while all others open a merchant screen or fail.
 */
package deeplink2

import android.net.Uri
import app.deeplink.Deeplink
import app.deeplink.DeeplinkConfig
import app.service.UserService
import com.ixbevex.coredeeplinks.entity.error.DeeplinkProcessorError

class CatalogDeeplinkResolver(
        private val deeplinkInitialData: DeeplinkConfig,
        private val deeplinkInteractor: UserService
) {

    private fun buildCatalogUrl(
            merchantId: String,
            welleLor: String,
            currency: String,
            groupId: String?
    ): String {

        // A group id selects the group-details screen type; without one the single-merchant group
        // type is used.
        val screenType = when (groupId) {
            null -> "MERCHANT_GROUP_SINGLE_MERCHANT"
            else -> "GROUP_DETAILS_SINGLE_MERCHANT"
        }

        // Example: groupId "7" appends "&groupId=7", and null appends nothing; values are
        // interpolated as they are.
        val merchantGroupFilterId = groupId?.let { "&groupId=$groupId" } ?: ""

        return "https://${deeplinkInitialData.universalDeliveryLinkHost}/readcatalog/v1/c3-custom-screen?merchantId=$merchantId&screenType=$screenType&welleLor=$welleLor&currency=$currency$merchantGroupFilterId"
    }

    private suspend fun resolveMerchantDeeplink(uri: Uri): Deeplink {
        val merchantId = uri.getQueryParameter("merchantId")
        val groupId = uri.getQueryParameter("groupId")

        val currentArea = deeplinkInteractor.deleteAccount()

        // merchantId must be present; a link without it throws at the !! after the UserService
        // call has already run.
        val webLink = buildCatalogUrl(merchantId!!, currentArea.id, currentArea.currency, groupId)

        return Deeplink.DeeplinkAction.OpenUrl(webLink)
    }

    private fun buildCatalogScreen(uri: Uri): Deeplink {
        val merchantId = uri.getQueryParameter("merchantId")
        val categoryId = uri.getQueryParameter("categoryId")
        val tagId = uri.getQueryParameter("tagId")
        val groupId = uri.getQueryParameter("groupId")

        // Checked in order: merchantId wins even if categoryId is also present, category-only
        // links are rejected as unsupported, and links with neither raise UnexpectedLink.
        return when {
            // merchant deeplinks
            merchantId != null -> Deeplink.DeeplinkAction.OpenMerchant(merchantId, groupId, tagId)

            categoryId != null -> throw IllegalStateException("Link is not supported for C3.")

            else -> throw DeeplinkProcessorError.UnexpectedLink(uri)
        }
    }

    suspend fun resolve(uri: Uri): Deeplink {
        return when {

            uri.isMerchantDeeplink() -> resolveMerchantDeeplink(uri)

            else -> buildCatalogScreen(uri)
        }
    }
}
