/*
 * Holds one shared instance that exposes two haptic type codes, each computed once at class load
 * by passing an Android HapticFeedbackConstants value through HapticSupport.platformType.
 */
package app.haptics;

import android.view.HapticFeedbackConstants;

public final class HapticTypes {
    public static final HapticTypes INSTANCE = new HapticTypes();

    private static final int primaryType;
    private static final int secondaryType;

    static {
        // Both codes are set once here and never change afterwards, so the getters need no
        // locking.
        primaryType = HapticSupport.platformType(HapticFeedbackConstants.LONG_PRESS);
        secondaryType = HapticSupport.platformType(HapticFeedbackConstants.TEXT_HANDLE_MOVE);
    }

    private HapticTypes() {
    }

    public final int getPrimaryType() {
        return primaryType;
    }

    public final int getSecondaryType() {
        return secondaryType;
    }
}
