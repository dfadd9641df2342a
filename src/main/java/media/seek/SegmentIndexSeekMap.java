/*
 * Seek table grown one (time, position) pair at a time. The constructor seeds time 0 at
 * firstOffset, and addPoint accepts further pairs only when they lie 100 ms or more after the last
 * one. setDurationUs may revise the duration afterwards. c(timeUs) starts from the entry Util.f
 * picks in timesUs, and g(position) reads the time at the index Util.f picks in positions.
 */
package media.seek;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.LongArray;

import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.SeekMap;

final class SegmentIndexSeekMap implements g_2 {
    private final long subsegmentDuration;
    private final LongArray timesUs;
    private final LongArray positions;
    /**
     * Not final, because setDurationUs can replace the value given to the constructor.
     */
    private long durationUs;

    public SegmentIndexSeekMap(long durationUs, long firstOffset, long subsegmentDuration) {
        this.durationUs = durationUs;
        this.subsegmentDuration = subsegmentDuration;
        this.timesUs = new LongArray();
        this.positions = new LongArray();
        // The seed pair means both arrays hold at least one entry, so the c() - 1 reads below
        // never see an empty array.
        this.timesUs.a(0L);
        this.positions.a(firstOffset);
    }

    // True when the time lies less than 100 ms after the last indexed point.
    public boolean isNearLastTime(long timeUs) {
        LongArray times = this.timesUs;
        // The last entry is read at index c() - 1. A time earlier than it gives a negative
        // difference and so also counts as near.
        return timeUs - times.b(times.c() - 1) < 100L * 1000L;
    }

    public void addPoint(long timeUs, long lastOffset) {
        // Dropping near or earlier points keeps timesUs ascending, which the Util.f searches rely
        // on.
        if (!isNearLastTime(timeUs)) {
            this.timesUs.a(timeUs);
            this.positions.a(lastOffset);
        }
    }

    @Override
    public long e() {
        return this.subsegmentDuration;
    }

    @Override
    public SeekMap.SeekPoints c(long timeUs) {
        int i = Util.f(this.timesUs, timeUs, true, true);
        SeekPoint seekPoint = new SeekPoint(this.timesUs.b(i), this.positions.b(i));
        // An exact hit needs no second point, and at index c() - 1 there is no later entry to pair
        // with.
        if (seekPoint.a == timeUs || i == this.timesUs.c() - 1) {
            return new SeekMap.SeekPoints(seekPoint);
        }
        int next = i + 1;
        // Otherwise the chosen entry and the one after it are both returned. For example, entries
        // (0, 500) and (2000000, 9000) come back for a request at 1000000.
        return new SeekMap.SeekPoints(seekPoint, new SeekPoint(this.timesUs.b(next), this.positions.b(next)));
    }

    @Override
    public long g(long position) {
        // The time is read at the index found in positions, so both arrays must stay the same
        // length and in step, as addPoint keeps them by adding to both together.
        return this.timesUs.b(Util.f(this.positions, position, true, true));
    }

    void setDurationUs(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public boolean f() {
        return true;
    }

    @Override
    public long i() {
        return this.durationUs;
    }
}
