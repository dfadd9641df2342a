/*
 * Declares move on an ActionModel and two floats, plus a static helper that fills in default
 * floats before calling move.
 */
package ui.transform;

public abstract interface Mover {

    void move(Synchronizer.ActionModel wrapper, float x, float y);

    public abstract static class MoverDefaults {
        /**
         * Replaces the offsets flagged in the mask with zero before calling move.
         */
        @SuppressWarnings("unused")
        public static void linkTo_VpY3zN4$default(Mover $receiver, Synchronizer.ActionModel wrapper, float link, float fallback, int code, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: linkTo-VpY3zN4");
            }
            // Bit 2 of code picks the default, Dp.j(0), for link and bit 4 picks it for fallback;
            // other bits are ignored. For example, code 6 replaces both, code 4 replaces only
            // fallback, and code 0 passes both through.
            if ((code & 2) != 0) link = androidx.compose.ui.unit.Dp.j(0);
            if ((code & 4) != 0) fallback = androidx.compose.ui.unit.Dp.j(0);
            $receiver.move(wrapper, link, fallback);
        }
    }
}
