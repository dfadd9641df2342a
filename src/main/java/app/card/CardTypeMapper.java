/*
 * Maps a nullable CardBrand to an int code, a label drawable id and an icon drawable id. Each
 * method first turns the brand into a case number through WhenMappings and then picks its result
 * by that number. Null becomes case -1, and the five known constants become cases 1 to 5. Null and
 * UNKNOWN get the same fallback results. A constant absent from the table maps to 0, which makes
 * every method throw NoWhenBranchMatchedException.
 */
package app.card;

import app.checkout.model2.CardBrand;
import app.resources.DrawableIds;
import kotlin.NoWhenBranchMatchedException;

public abstract class CardTypeMapper {
    /**
     * Returns 4 only for AMEX, and 3 for null, VISA, MASTER, MADA and UNKNOWN. For example, MADA
     * has case 3, matches the first test and returns 3.
     */
    public static final int toCardBrandCode(CardBrand cardBrand) {
        int brandCase = cardBrand == null ? -1 : WhenMappings.$EnumSwitchMapping$0[cardBrand.ordinal()];
        if (brandCase == -1 || brandCase == 1 || brandCase == 2 || brandCase == 3) {
            return 3;
        }
        if (brandCase == 4) {
            return 4;
        }
        if (brandCase == 5) {
            return 3;
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final int toCardBrandLabel(CardBrand cardBrand) {
        int brandCase = cardBrand == null ? -1 : WhenMappings.$EnumSwitchMapping$0[cardBrand.ordinal()];
        // Null (case -1) skips every check and gets the unknown-brand drawable, and so does
        // UNKNOWN (case 5), because it passes the != 5 test.
        if (brandCase != -1) {
            if (brandCase == 1) {
                return DrawableIds.visaCardLabel;
            }
            if (brandCase == 2) {
                return DrawableIds.masterCardLabel;
            }
            if (brandCase == 3) {
                return DrawableIds.madaCardLabel;
            }
            if (brandCase == 4) {
                return DrawableIds.amexCardLabel;
            }
            if (brandCase != 5) {
                throw new NoWhenBranchMatchedException();
            }
        }
        return DrawableIds.unknownCardBrand;
    }

    /**
     * Uses the same case numbers as toCardBrandLabel but returns icon ids instead of label ids.
     */
    public static final int toCardBrandIcon(CardBrand cardBrand) {
        int brandCase = cardBrand == null ? -1 : WhenMappings.$EnumSwitchMapping$0[cardBrand.ordinal()];
        if (brandCase != -1) {
            if (brandCase == 1) {
                return DrawableIds.visaCardIcon;
            }
            if (brandCase == 2) {
                return DrawableIds.masterCardIcon;
            }
            if (brandCase == 3) {
                return DrawableIds.madaCardIcon;
            }
            if (brandCase == 4) {
                return DrawableIds.amexCardIcon;
            }
            if (brandCase != 5) {
                throw new NoWhenBranchMatchedException();
            }
        }
        return DrawableIds.unknownCardBrand;
    }

    public abstract static class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // The array is indexed by ordinal. Slots not set below keep Java's default 0, which
            // none of the mapping methods accept.
            int[] mapping = new int[CardBrand.values().length];
            // If a constant does not exist at run time, NoSuchFieldError is caught and that slot
            // stays 0.
            try {
                mapping[CardBrand.VISA.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[CardBrand.MASTER.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[CardBrand.MADA.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[CardBrand.AMEX.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[CardBrand.UNKNOWN.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
