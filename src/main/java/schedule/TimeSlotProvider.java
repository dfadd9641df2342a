/*
 * Exposes RxJava Singles for day parts, a given LocalDateTime, and the week, month and year; the
 * raw Single type leaves the element type unstated.
 */
package schedule;

import io.reactivex.Single;

import java.time.LocalDateTime;

public interface TimeSlotProvider {

  Single getMorningSlot();

  Single getAfternoonSlot();

  Single getEveningSlot();

  Single getNightSlot();

  Single getSlotFor(LocalDateTime dateTime);

  Single getWeekSlot();

  Single getMonthSlot();

  Single getYearSlot();
}
