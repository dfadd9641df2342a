/*
 * Turns an abstract haptic type into real feedback on one Android View by checking it against the
 * primary code and then the secondary code from HapticSupport.types.
 */
package app.haptics;

import android.view.HapticFeedbackConstants;
import android.view.View;

public final class ViewHapticPerformer implements HapticPerformer {
    private final View view;

    public ViewHapticPerformer(View view) {
        this.view = view;
    }

    @Override
    public void performHaptic(int type) {
        HapticSupport.HapticTypeSet haptics = HapticSupport.types;
        // The primary check comes first, so a type that matches both codes plays the long-press
        // effect, and a type that matches neither plays nothing.
        if (HapticSupport.isType(type, haptics.getPrimaryType())) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        } else if (HapticSupport.isType(type, haptics.getSecondaryType())) {
            view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE);
        }
    }
}
