/*
 * Declares shift on an AppStateInfoWrapper and two floats, plus a static helper that fills in
 * default floats before calling shift.
 */
package ui.transform;

public abstract interface Shifter {

    void shift(Synchronizer.AppStateInfoWrapper wrapper, float dx, float dy);

    public abstract static class ShifterDefaults {
        /**
         * Replaces the offsets flagged in the mask with zero before calling shift.
         */
        @SuppressWarnings("unused")
        public static void linkTo_VpY3zN4$default(Shifter $receiver, Synchronizer.AppStateInfoWrapper wrapper, float link, float fallback, int code, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: linkTo-VpY3zN4");
            }
            // Bit 2 of code sets link to Dp.j(0) and bit 4 does the same for fallback; other bits
            // are ignored. For example, code 2 replaces only link, code 6 replaces both, and code
            // 0 passes both unchanged.
            if ((code & 2) != 0) link = androidx.compose.ui.unit.Dp.j(0);
            if ((code & 4) != 0) fallback = androidx.compose.ui.unit.Dp.j(0);
            $receiver.shift(wrapper, link, fallback);
        }
    }
}
