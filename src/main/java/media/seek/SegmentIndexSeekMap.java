package media.seek;

import iv.N_2;
import iv.r_2;

import xu.A_2;
import xu.z_2;

final class SegmentIndexSeekMap implements g_2 {
    private final long subsegmentDuration;
    private final r_2 timesUs;
    private final r_2 positions;
    private long durationUs;

    public SegmentIndexSeekMap(long durationUs, long firstOffset, long subsegmentDuration) {
        this.durationUs = durationUs;
        this.subsegmentDuration = subsegmentDuration;
        this.timesUs = new r_2();
        this.positions = new r_2();
        // Seeds the tables with time 0 at firstOffset, so they are never empty and every lookup
        // finds an index.
        this.timesUs.a(0L);
        this.positions.a(firstOffset);
    }

    // True when the time lies less than 100 ms after the last indexed point.
    public boolean isNearLastTime(long timeUs) {
        r_2 times = this.timesUs;
        // 100,000 time units. Example: last point at 2,000,000 and a new time of 2,050,000 differ
        // by 50,000, so that point is skipped. Earlier times give a negative difference and are
        // skipped too.
        return timeUs - times.b(times.c() - 1) < 100L * 1000L;
    }

    public void addPoint(long timeUs, long lastOffset) {
        // Dropping near or earlier points keeps timesUs ascending, which the N_2.f searches rely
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
    public z_2.a_2 c(long timeUs) {
        int i = N_2.f(this.timesUs, timeUs, true, true);
        A_2 seekPoint = new A_2(this.timesUs.b(i), this.positions.b(i));
        // An exact hit, or the last indexed point, yields one seek point. Otherwise the next point
        // is paired with it.
        if (seekPoint.a == timeUs || i == this.timesUs.c() - 1) {
            return new z_2.a_2(seekPoint);
        }
        int next = i + 1;
        return new z_2.a_2(seekPoint, new A_2(this.timesUs.b(next), this.positions.b(next)));
    }

    @Override
    public long g(long position) {
        return this.timesUs.b(N_2.f(this.positions, position, true, true));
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
