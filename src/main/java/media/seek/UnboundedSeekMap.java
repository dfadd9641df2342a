/*
 * Wraps d_2 as a g_2: fields f and c of loadFrame go to d_2, e() returns -1, and g() delegates to
 * the inherited b().
 */
package media.seek;

import uu.y_2;

import xu.d_2;

final class UnboundedSeekMap extends d_2 implements g_2 {
    public UnboundedSeekMap(long startTime, long capacity, y_2.a_2 loadFrame, boolean ignoreProgram) {
        super(startTime, capacity, loadFrame.f, loadFrame.c, ignoreProgram);
    }

    @Override
    public long e() {
        return -1L;
    }

    @Override
    public long g(long position) {
        return b(position);
    }
}
