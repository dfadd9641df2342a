package com.ixbevex.coreui.ui

import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The exact-time sheet of the checkouts offers times inside this window: bounds on five-minute marks, high demand. */
class ExactTimePeriodCheckerTest {

    @Test
    fun windowIsRoundedUpToFiveMinuteMarks() {
        val checker = ExactTimePeriodChecker(600, 3 * 3600, null)

        for (bound in listOf(checker.startPeriod, checker.endPeriod)) {
            assertEquals(0, bound.minute % 5)
            assertEquals(0, bound.second)
        }
        // Both ends move by the same offset from now, so rounding keeps their distance.
        assertEquals(Duration.ofMinutes(170), Duration.between(checker.startPeriod, checker.endPeriod))
        assertFalse(checker.isHighDemand)
        assertTrue(checker.isCorrectPeriod())
        assertTrue(checker.isDateTimeSuitable(checker.startPeriod))
        assertTrue(checker.isDateTimeSuitable(checker.endPeriod))
        assertFalse(checker.isDateTimeSuitable(checker.endPeriod.plusMinutes(5)))
    }

    @Test
    fun highDemandMovesTheStartOrLeavesNoSlot() {
        val now = Instant.now().epochSecond

        val later = ExactTimePeriodChecker(0, 3 * 3600, now + 3600)
        assertTrue(later.isHighDemand)
        assertTrue(later.isCorrectPeriod())
        val shift = Duration.between(ExactTimePeriodChecker(0, 3 * 3600, null).startPeriod, later.startPeriod)
        assertTrue(shift.toMinutes() in 55..65)
        assertFalse(later.isDateTimeSuitable(later.startPeriod.minusMinutes(5)))

        assertFalse(ExactTimePeriodChecker(0, 3600, now + 2 * 3600).isCorrectPeriod())
    }

    @Test
    fun theWindowNeverStartsBeforeOrdersOpenAgain() {
        // Orders open again 42 s past a five-minute mark; the first slot is the next mark.
        val opens = LocalDateTime.now().plusHours(1).truncatedTo(ChronoUnit.HOURS).plusMinutes(5).plusSeconds(42)
        val checker = ExactTimePeriodChecker(0, 3 * 3600, opens.atZone(ZoneId.systemDefault()).toEpochSecond())

        assertEquals(opens.withSecond(0).plusMinutes(5), checker.startPeriod)
    }
}
