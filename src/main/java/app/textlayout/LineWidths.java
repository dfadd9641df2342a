/*
 * Drives a cursor forward to a target position, notifying a sink along the way, and measure also
 * returns a count built from the positions it passes. measure resolves the target with F, requires
 * the cursor to start before it, advances with advanceTo, seeds the count from countTrailing and
 * then steps until the target; drawUntil only advances. Every walk reads and changes the one
 * cursor passed in.
 */
package app.textlayout;

import M0.d_2;
import M0.e1_2;
import M0.f_2;
import androidx.compose.runtime.ComposerKt;

public abstract class LineWidths {
    public static final int measure(e1_2 lineCursor, d_2 target, f_2 sink) {
        return measureRange(lineCursor, target, sink);
    }

    public static final void drawUntil(e1_2 lineCursor, f_2 sink, int targetPos) {
        advanceTo(lineCursor, sink, targetPos);
    }

    private static final int countTrailing(e1_2 lineCursor) {
        int end = lineCursor.a0();
        int start = lineCursor.c0();
        // Steps back from c0 through E0 until r0 accepts a position or the index goes negative;
        // the forward scan then starts just after that point.
        while (start >= 0 && !lineCursor.r0(start)) {
            start = lineCursor.E0(start);
        }
        int idx = start + 1;
        int i = idx;
        int trailing = 0;
        while (i < end) {
            if (lineCursor.m0(end, i)) {
                if (lineCursor.r0(i)) {
                    trailing = 0;
                }
                i++;
            } else {
                trailing += lineCursor.r0(i) ? 1 : lineCursor.C0(i);
                i += lineCursor.k0(i);
            }
        }
        return trailing;
    }

    /**
     * Requires the cursor to start before targetPos and to finish exactly on it. Both conditions
     * are checked through ComposerKt.O.
     */
    private static final int measureRange(e1_2 lineCursor, d_2 target, f_2 sink) {
        int targetPos = lineCursor.F(target);
        boolean z = true;
        ComposerKt.O(lineCursor.a0() < targetPos);
        advanceTo(lineCursor, sink, targetPos);
        int count = countTrailing(lineCursor);
        // Adds V0 while l0 rejects the target; when l0 accepts, it reports A0 of the current
        // position to the sink and restarts the count if q0 holds, then advances with g1.
        while (lineCursor.a0() < targetPos) {
            if (!lineCursor.l0(targetPos)) {
                count += lineCursor.V0();
            } else {
                if (lineCursor.q0()) {
                    sink.g(lineCursor.A0(lineCursor.a0()));
                    count = 0;
                }
                lineCursor.g1();
            }
        }
        if (lineCursor.a0() != targetPos) {
            z = false;
        }
        ComposerKt.O(z);
        return count;
    }

    private static final void advanceTo(e1_2 lineCursor, f_2 sink, int targetPos) {
        while (!lineCursor.n0(targetPos)) {
            lineCursor.W0();
            if (lineCursor.r0(lineCursor.c0())) {
                sink.i();
            }
            lineCursor.T();
        }
    }
}
