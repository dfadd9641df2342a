package app.checkout2;

import app.availability.SlotSelection;

import kotlin.Pair;

public abstract class TimestampPairs {
    // First: epoch seconds (now, or the selected timestamp); second: the chosen time slot, if any.
    public static final Pair toPair(SlotSelection slotSelection) {
        return new Pair(slotSelection instanceof SlotSelection.SlotNone ? Long.valueOf(System.currentTimeMillis() / 1000) : slotSelection instanceof SlotSelection.Timestamped ? Long.valueOf(((SlotSelection.Timestamped) slotSelection).getTimestamp() / 1000) : null, slotSelection instanceof SlotSelection.SlotChosen ? ((SlotSelection.SlotChosen) slotSelection).getTimeSlot() : null);
    }
}
