/*
 * Holds fixed specs and the suspending routine that moves an Animatable to target f, either
 * through a spec picked by StateAnimationMapper or by snapping when none applies. The routine
 * takes a Continuation and returns COROUTINE_SUSPENDED while suspended, otherwise Unit.
 */
package compose.material.internal;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import compose.animation.AnimationSpecs;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import compose.animation.FiniteSpec;
import compose.interaction.InteractionState;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class TextFieldAnimationSpecs {
    /**
     * Cubic Bezier easing with control points (0.4, 0) and (0.6, 1), shared by longSpec and
     * indicatorSpec.
     */
    private static final Easing easingCurve = new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f);
    private static final AnimationSpec shortSpec = new AnimationSpec(120, 0, AnimationSpecs.getDefaultEasing(), 2, null);
    private static final AnimationSpec longSpec = new AnimationSpec(150, 0, easingCurve, 2, null);
    private static final AnimationSpec indicatorSpec = new AnimationSpec(120, 0, easingCurve, 2, null);

    /**
     * Returns shortSpec, not an easing; StateAnimationMapper uses it for every enter.
     */
    public static final AnimationSpec getEasingCurve() {
        return shortSpec;
    }

    /**
     * Returns longSpec, which StateAnimationMapper uses for Pressed, Hovered and Focused exits.
     */
    public static final AnimationSpec getShortSpec() {
        return longSpec;
    }

    /**
     * Returns indicatorSpec, which is used only for the Dragged exit.
     */
    public static final AnimationSpec getLongSpec() {
        return indicatorSpec;
    }

    public static final Object animateIndicator(Animatable animatable, float f, InteractionState interactionState, InteractionState interactionState2, Continuation continuation) {
        FiniteSpec selectEnterSpec;
        // A non-null interactionState2 wins and selects an enter spec. Only when it is null does
        // interactionState select an exit spec, and with both null there is no spec.
        if (interactionState2 != null) {
            selectEnterSpec = StateAnimationMapper.INSTANCE.selectEnterSpec(interactionState2);
        } else if (interactionState != null) {
            selectEnterSpec = StateAnimationMapper.INSTANCE.selectExitSpec(interactionState);
        } else {
            selectEnterSpec = null;
        }
        if (selectEnterSpec != null) {
            Object animateTo = Animatable.animateTo(animatable, Dp.fromFloat(f), selectEnterSpec, null, null, continuation, 12, null);
            if (animateTo == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return animateTo;
            }
            return Unit.INSTANCE;
        }
        // Reached when no spec applies, for example a state of none of the four mapped types, so
        // the value jumps straight to f.
        Object snapTo = animatable.snapTo(Dp.fromFloat(f), continuation);
        if (snapTo == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return snapTo;
        }
        return Unit.INSTANCE;
    }
}
