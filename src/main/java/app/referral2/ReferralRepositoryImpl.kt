/*
 * Serves referral data from the server API. Both referral submissions hand ReferralJoinManager a
 * lambda that takes a code, builds a usage request from the installation id and that code, and
 * returns the reward from the response. The link and info lookups wrap the API result in Result:
 * they rethrow coroutine cancellation and turn any other throwable into a failure.
 */
package app.referral2

import app.api.IxbevexApi2
import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor
import app.referral.ReferralRepository
import app.referral3.ReferralJoinManager
import com.ixbevex.coreentity.entity.referral.ReferralInfo
import com.ixbevex.coreentity.entity.referral.ReferralLink
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ReferralUsageRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.tasks.await

/**
 * 리퍼럴 시스템 Repository 구현체
 *
 * 서버 API를 통해 리퍼럴 링크 사용, 링크 및 정보 조회를 담당
 */
class ReferralRepositoryImpl(
    private val installationIdInteractor: InstallationIdInteractor,
    private val ixbeVexApi: IxbevexApi2,
    private val referralJoinManager: ReferralJoinManager
) : ReferralRepository {

    private suspend fun createReferralUsageRequest(referralCode: String): ReferralUsageRequest {
        // await suspends until the installation id task finishes and throws if that task fails, so
        // no usage request is sent without an id.
        val installationId: String = installationIdInteractor.getInstallationId().await()
        return ReferralUsageRequest(installationId, referralCode)
    }

    override suspend fun submitReferralUsage(referralCode: String) {
        referralJoinManager.join(referralCode) { code ->
            ixbeVexApi.useReferral(createReferralUsageRequest(code)).reward
        }
    }

    override suspend fun submitReferralUsageDirect(referralCode: String) {
        referralJoinManager.joinDirect(referralCode) { code ->
            ixbeVexApi.useReferralDirect(createReferralUsageRequest(code)).reward
        }
    }

    override suspend fun getReferralLink(): Result<ReferralLink> {
        return try {
            Result.success(ixbeVexApi.getReferralLink())
        } catch (e: CancellationException) {
            // 코루틴 취소는 그대로 전파
            throw e
        } catch (e: Throwable) {
            // Any other throwable from the API call is returned as a failure, so callers must
            // check the Result.
            Result.failure(e)
        }
    }

    override suspend fun getReferralInfo(): Result<ReferralInfo> {
        return try {
            Result.success(ixbeVexApi.getReferralInfo())
        } catch (e: CancellationException) {
            // 코루틴 취소는 그대로 전파
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
