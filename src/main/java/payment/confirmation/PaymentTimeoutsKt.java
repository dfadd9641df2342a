/*
 * Turns BrasaFenTimeouts values into absolute deadlines. The first adds the payment context
 * validity and the second the retry timeout, each converted from seconds to milliseconds and added
 * to startTime.
 */
package payment.confirmation;

import com.ixbevex.coreentity.entity.payment.BrasaFenTimeouts;

import java.util.concurrent.TimeUnit;

public abstract class PaymentTimeoutsKt {
    public static final long withFirstTimeout(BrasaFenTimeouts brasaFenTimeouts, long startTime) {
        return applyFirstTimeout(brasaFenTimeouts, startTime);
    }

    public static final long withSecondTimeout(BrasaFenTimeouts brasaFenTimeouts, long startTime) {
        return applySecondTimeout(brasaFenTimeouts, startTime);
    }

    private static final long applyFirstTimeout(BrasaFenTimeouts $this$applyFirstTimeout, long startTime) {
        // startTime must therefore be in milliseconds; for example, 30 validity seconds and
        // startTime 1000 give 31000. TimeUnit.toMillis saturates at Long.MAX_VALUE for huge second
        // counts.
        return TimeUnit.SECONDS.toMillis($this$applyFirstTimeout.getPaymentContextValiditySeconds()) + startTime;
    }

    private static final long applySecondTimeout(BrasaFenTimeouts $this$applySecondTimeout, long startTime) {
        return TimeUnit.SECONDS.toMillis($this$applySecondTimeout.getRetryTimeoutSeconds()) + startTime;
    }
}
