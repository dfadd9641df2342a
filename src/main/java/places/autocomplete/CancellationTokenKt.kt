/*
 * Creates a Play services cancellation token that is cancelled when this continuation is
 * cancelled, so SDK tasks stop along with their calling coroutine.
 */
package places.autocomplete

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.CancellableContinuation

internal fun CancellableContinuation<*>.cancellationToken(): CancellationToken {
    val tokenSource = CancellationTokenSource()
    invokeOnCancellation { tokenSource.cancel() }
    return tokenSource.token
}
