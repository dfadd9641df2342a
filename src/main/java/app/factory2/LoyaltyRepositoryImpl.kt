/*
 * Adapts ServiceApi loyalty calls to the LoyaltyInteractor contract. fetchLoyaltyData returns the
 * API value directly, so its errors reach the caller as thrown exceptions. exchangePoints,
 * fetchLevelsWithDescriptions and redeemPackages each wrap the response in a Result and turn any
 * non-cancellation Throwable into Result.failure.
 */
package app.factory2

import app.api.ServiceApi
import app.loyalty.LoyaltyInteractor
import com.ixbevex.coreentity.entity.loyalty.ExchangePointsResult
import com.ixbevex.coreentity.entity.loyalty.LevelsWithDescriptionsData
import com.ixbevex.coreentity.entity.loyalty.RedeemPackagesData
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ExchangePointsRequest
import java.util.concurrent.CancellationException

class LoyaltyRepositoryImpl(private val ixbeVexApi: ServiceApi) : LoyaltyInteractor {
    /**
     * There is no try/catch here, so any exception from getLoyaltyLevel reaches the caller instead
     * of becoming a Result.failure.
     */
    override suspend fun fetchLoyaltyData() = ixbeVexApi.getLoyaltyLevel()

    override suspend fun exchangePoints(redeemPackageId: String): Result<ExchangePointsResult> {
        return try {
            val request = ExchangePointsRequest(redeemPackageId)
            // Any non-cancellation exception from this call becomes Result.failure, so callers
            // check the returned Result rather than catching.
            val response = ixbeVexApi.redeemPointsInit(request)
            Result.success(response)
        } catch (throwable: Throwable) {
            // Preserve coroutine cancellation so coroutine machinery can properly handle it
            if (throwable is CancellationException) throw throwable
            Result.failure(throwable)
        }
    }

    override suspend fun fetchLevelsWithDescriptions(): Result<LevelsWithDescriptionsData> {
        return try {
            val response = ixbeVexApi.getLoyaltyInfo()
            Result.success(response)
        } catch (throwable: Throwable) {
            // This uses the same rethrow rule as exchangePoints, so a cancelled caller stops
            // instead of receiving a failed Result.
            if (throwable is CancellationException) throw throwable
            Result.failure(throwable)
        }
    }

    override suspend fun redeemPackages(): Result<RedeemPackagesData> {
        return try {
            val response = ixbeVexApi.getActiveConversionPackages()
            Result.success(response)
        } catch (throwable: Throwable) {
            // Preserve coroutine cancellation so coroutine machinery can properly handle it
            if (throwable is CancellationException) throw throwable
            Result.failure(throwable)
        }
    }
}
