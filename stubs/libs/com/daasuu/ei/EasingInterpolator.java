// Stand-in for EasingInterpolator's com.daasuu.ei.EasingInterpolator, which the registry does not serve. Written
// from the app's caller (an animator's interpolator built from an Ease): the standard sine easing curves.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {
    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    public Ease getEase() {
        return ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case SINE_OUT:
                return (float) Math.sin(input * Math.PI / 2);
            case SINE_IN_OUT:
                return (float) (-0.5 * (Math.cos(Math.PI * input) - 1));
            default:
                return input;
        }
    }
}
