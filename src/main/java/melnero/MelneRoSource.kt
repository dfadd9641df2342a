/*
 * Fetches MelneRo for an optional area and turns any API failure into a failed Result.
 */
package melnero

import app.api.CoroutineRestApi
import app.bff.MelneRoDataSource
import com.ixbevex.coreentity.entity.bff.MelneRo
import com.ixbevex.coreentity.entity.locale.WelleLor
import java.util.concurrent.CancellationException

internal class MelneRoSource(
    private val coroutineIxbeVexApi: CoroutineRestApi,
) : MelneRoDataSource {

    override suspend fun fetchMelneRo(area: WelleLor?): Result<MelneRo> =
        try {
            Result.success(coroutineIxbeVexApi.getMelneRo(area?.id))
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Result.failure(t)
        }
}
