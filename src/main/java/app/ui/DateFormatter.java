/*
 * Declares a formatting contract that turns numbers, BigDecimal amounts, dates, times, instants
 * and durations into display strings. It also offers text-direction and character-sequence
 * helpers, and switching the locale is returned as a Completable. The nested DateFormatterDefaults
 * fills in an omitted boolean for formatDay and then forwards to the instance.
 */
package app.ui;

import io.reactivex.Completable;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Locale;

public interface DateFormatter
{
    boolean isRtl() ;

    CharSequence trimSequence(CharSequence seq) ;

    CharSequence subSequence(int start, int end) ;

    String formatFloat(float value) ;

    String formatDouble(double value);

    String formatDoubleCompact(double value) ;

    String formatDoubleShort(double value) ;

    String formatLongPlain(long value) ;

    String formatLongCount(long value) ;

    String formatLong(long value) ;

    String formatLongCompact(long value) ;

    String formatInt(int value) ;

    String formatString(String format, Object ... args) ;

    /**
     * Returns an io.reactivex.Completable value rather than a new DateFormatter.
     */
    Completable withLocale(java.util.Locale locale) ;

    String formatBigDecimalPlain(BigDecimal value) ;

    String formatBigDecimal(BigDecimal value) ;

    String formatBigDecimalShort(BigDecimal value) ;

    String formatCurrency(BigDecimal value) ;

    String formatAmount(BigDecimal value) ;

    String formatMoney(BigDecimal value) ;

    String formatPercent(float value) ;

    String formatRatio(float value) ;

    String formatDateShort(LocalDate date) ;

    String formatDate(LocalDate date) ;

    String formatLocalDate(LocalDate date) ;

    String formatTime(LocalTime time) ;

    String formatInstantTime(Instant value) ;

    String formatInstantDate(Instant value) ;

    String formatInstant(Instant value) ;

    String formatDay(Instant value, boolean super_) ;

    String formatInstantFull(Instant value) ;

    String formatInstantRelative(Instant value) ;

    String formatInstantOptional(Instant value, boolean super_) ;

    String formatInstantAgo(Instant value) ;

    String formatDateTime(LocalDateTime value) ;

    String formatDuration(long value) ;

    String formatDurationSpan(Duration duration) ;

    String formatDateRange(LocalDate start, LocalDate end) ;

    boolean isEnabled() ;
    /**
     * Holds only a static helper and declares nothing else; being abstract, it cannot be
     * instantiated directly.
     */
    abstract class DateFormatterDefaults
    {
        // Default-argument bridge: bit 0x2 of mask means the boolean argument was omitted.
        public static String formatDayWithDefaults(DateFormatter instance, Instant value, boolean super_, int mask, Object handler) {
            // Example: mask 2 or 3 gives a nonzero test and forces super_ to false whatever the
            // caller passed; mask 0 or 1 keeps the caller's value.
            if ((mask & 0x2) != 0)
                super_ = false;

            // Checked after the default is applied; any non-null handler aborts the call, so
            // callers must pass null.
            if (handler != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: formatDay");

            // Dispatches through the interface, so the implementation's formatDay does the actual
            // formatting.
            return instance.formatDay(value, super_);
        }

    }
}
