/*
 * Declares a conversion from PayLater bottom-sheet Args and MobileSettings to a PayLaterState. A
 * static helper fills in a default for settings.
 */
package app.more.navigation;

import app.presenter2.PayLaterInfoBottomSheetFeature;

import com.ixbevex.coreentity.entity.settings.MobileSettings;

public interface MoreRouter {
    PayLaterState convert(PayLaterInfoBottomSheetFeature.Args args, MobileSettings settings);

    public static abstract class ConvertDefaults {
        // Bit 2 of the mask means settings was left out and falls back to null.
        public static PayLaterState convert(MoreRouter moreRouter, PayLaterInfoBottomSheetFeature.Args args, MobileSettings settings, int n, Object object) {
            // A non-null last argument is rejected before the mask is read. For example, n = 2
            // calls convert(args, null), while n = 0 or n = 1 keeps the given settings.
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: convert");
            }

            if ((n & 2) != 0) {
                settings = null;
            }

            return moreRouter.convert(args, settings);
        }
    }

}
