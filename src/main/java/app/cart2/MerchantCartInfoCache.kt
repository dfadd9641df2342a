package app.cart2

import com.ixbevex.core.cart.MerchantCartInfo
import kotlinx.coroutines.flow.Flow

/**
 * In-memory cache of the cart info of each merchant, keyed by merchant id.
 */
interface MerchantCartInfoCache {
    val merchantCartInfoFlow: Flow<Map<String, MerchantCartInfo>>

    fun putMerchantCartInfo(merchantId: String, merchantCartInfo: MerchantCartInfo)

    fun observeMerchantCartInfo(merchantId: String): Flow<MerchantCartInfo?>

    fun clear()

    fun removeMerchantCartInfo(merchantId: String)
}
