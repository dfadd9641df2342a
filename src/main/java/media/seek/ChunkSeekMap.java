/*
 * Seek table built once from a segment index. create() walks the index, keeping a running position
 * and a running millisecond time for each row, and hands both tables to the constructor. The
 * constructor derives the duration from the last time when it is given Long.MIN_VALUE + 1.
 * c(timeUs) and g(position) both go through interpolate(). They map time to position, or position
 * to time, along a straight line between neighbouring rows.
 */
package media.seek;

import Pu.k_2;

import android.util.Pair;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.SeekMap;

final class ChunkSeekMap implements g_2 {
    /**
     * positions and timesMs are parallel arrays: index k holds the cumulative position and time
     * after k segments.
     */
    private final long[] positions;
    private final long[] timesMs;
    private final long durationUs;

    private ChunkSeekMap(long[] positions, long[] timesMs, long durationUs) {
        this.positions = positions;
        this.timesMs = timesMs;
        // If durationUs equals Long.MIN_VALUE + 1, the duration is taken from the last chunk time
        // passed through Util.y0.
        this.durationUs = durationUs == -9223372036854775807L ? Util.y0(timesMs[timesMs.length - 1]) : durationUs;
    }

    /**
     * Example: firstPosition 50, c 10, e {100, 200}, d 5, f {1000, 2000} give positions {50, 160,
     * 370} and timesMs {0, 1005, 3010}.
     */
    public static ChunkSeekMap create(long firstPosition, k_2 segmentIndex, long durationUs) {
        int segmentCount = segmentIndex.e.length;
        // One row more than there are segments, because row 0 holds the start (firstPosition, 0).
        // An index with no segments gives a single row, and the constructor then reads timesMs[0]
        // as the last time.
        int sampleCount = segmentCount + 1;
        long[] positions = new long[sampleCount];
        long[] timesMs = new long[sampleCount];
        long position = firstPosition;
        long timeMs = 0L;
        positions[0] = position;
        timesMs[0] = 0L;
        for (int i = 1; i <= segmentCount; i++) {
            int previous = i - 1;
            // Each step adds c plus e[i-1] to the position and d plus f[i-1] to the time, so both
            // columns are running sums.
            position += (long) (segmentIndex.c + segmentIndex.e[previous]);
            timeMs += (long) (segmentIndex.d + segmentIndex.f[previous]);
            positions[i] = position;
            timesMs[i] = timeMs;
        }
        return new ChunkSeekMap(positions, timesMs, durationUs);
    }

    // Linearly maps a value from one table onto the matching entry of the other.
    private static Pair interpolate(long value, long[] values, long[] mappedValues) {
        double ratio;
        int index = Util.i(values, value, true, true);
        long lowerValue = values[index];
        long lowerMapped = mappedValues[index];
        int nextIndex = index + 1;
        // Past the last row there is nothing to interpolate toward, so that row is returned as is;
        // its first element is then the table value, not the input value.
        if (nextIndex == values.length) {
            return Pair.create(lowerValue, lowerMapped);
        }
        long upperValue = values[nextIndex];
        long upperMapped = mappedValues[nextIndex];
        // Equal neighbours would divide by zero; a ratio of 0 yields the lower mapped value.
        if (upperValue == lowerValue) {
            ratio = 0.0d;
        } else {
            ratio = ((double) value - lowerValue) / (upperValue - lowerValue);
        }
        // Example: values {0, 1000, 3000}, mapped {50, 160, 370}, value 2000 at index 1 gives
        // ratio 0.5, and 160 + (long)(0.5 * 210) = 265. The cast drops any fraction toward zero.
        return Pair.create(value, lowerMapped + ((long) (ratio * (upperMapped - lowerMapped))));
    }

    @Override
    public long e() {
        // Returns -1, whereas SegmentIndexSeekMap returns its subsegment duration from the same
        // method.
        return -1L;
    }

    @Override
    public SeekMap.SeekPoints c(long timeUs) {
        // The input passes through Util.q with bounds 0 and durationUs, then through Util.Q0,
        // before the timesMs lookup. The SeekPoint time is the interpolated first element passed
        // back through Util.y0.
        Pair interpolate = interpolate(Util.Q0(Util.q(timeUs, 0L, this.durationUs)), this.timesMs, this.positions);
        return new SeekMap.SeekPoints(new SeekPoint(Util.y0(((Long) interpolate.first).longValue()), ((Long) interpolate.second).longValue()));
    }

    @Override
    public long g(long position) {
        // Reverse lookup: positions are searched instead of times, and the mapped time passes
        // through Util.y0, the same step c() applies to its seek time.
        return Util.y0(((Long) interpolate(position, this.positions, this.timesMs).second).longValue());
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
