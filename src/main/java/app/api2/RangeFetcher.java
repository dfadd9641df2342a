/*
 * Kotlin suspend contract taking a limit, a list of ids and a LocalDate range.
 */
package app.api2;

import java.time.LocalDate;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface RangeFetcher {
    Object fetchInRange(int limit, List ids, LocalDate from, LocalDate to, Continuation continuation);
}
