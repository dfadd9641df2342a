// Stand-in for EasingInterpolator's com.daasuu.ei.Ease, which the registry does not serve. Written from the app's
// caller (BasicMapDriverMarkerAnimator uses SINE_OUT and SINE_IN_OUT).
package com.daasuu.ei;

public enum Ease {
    SINE_OUT,
    SINE_IN_OUT
}
