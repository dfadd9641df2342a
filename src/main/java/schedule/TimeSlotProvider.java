package schedule;

import aB.u_2;

import java.time.LocalDateTime;

/**
 * Supplies time slots; getSlotFor picks one for a given date and time.
 */
public interface TimeSlotProvider {

  u_2 getMorningSlot();

  u_2 getAfternoonSlot();

  u_2 getEveningSlot();

  u_2 getNightSlot();

  u_2 getSlotFor(LocalDateTime dateTime);

  u_2 getWeekSlot();

  u_2 getMonthSlot();

  u_2 getYearSlot();
}
