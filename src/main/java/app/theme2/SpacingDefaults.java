package app.theme2;

import M0.C0_2;
import M0.m0_2;

public abstract class SpacingDefaults {
    public static final m0_2 zeroSpacing() {
        // Builds a spacing value with every side set to zero, for places that need an explicit "no
        // spacing" rather than a default.
        return C0_2.a((float) 0);
    }
}
