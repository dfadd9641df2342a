/*
 * Maps an interaction state to the spec that TextFieldAnimationSpecs.animateIndicator animates
 * with. Pressed, Hovered, Dragged and Focused all enter with getEasingCurve. On exit, Dragged uses
 * getLongSpec and the other three use getShortSpec. Any other state, or null, returns null, which
 * makes the caller snap instead of animate.
 */
package compose.material.internal;

import compose.animation.FiniteSpec;
import compose.interaction.Dragged;
import compose.interaction.Focused;
import compose.interaction.Hovered;
import compose.interaction.Interaction;
import compose.interaction.InteractionState;

final class StateAnimationMapper {
    public static final StateAnimationMapper INSTANCE = new StateAnimationMapper();

    private StateAnimationMapper() {
    }

    public final FiniteSpec selectEnterSpec(InteractionState interactionState) {
        if (interactionState instanceof Interaction.Pressed) {
            return TextFieldAnimationSpecs.getEasingCurve();
        }
        if (interactionState instanceof Hovered) {
            return TextFieldAnimationSpecs.getEasingCurve();
        }
        if (interactionState instanceof Dragged) {
            return TextFieldAnimationSpecs.getEasingCurve();
        }
        if (interactionState instanceof Focused) {
            return TextFieldAnimationSpecs.getEasingCurve();
        }
        return null;
    }

    public final FiniteSpec selectExitSpec(InteractionState interactionState) {
        // Order matters only on exit: a state that is both Hovered and Dragged gets getShortSpec,
        // because Hovered is tested first.
        if (interactionState instanceof Interaction.Pressed) {
            return TextFieldAnimationSpecs.getShortSpec();
        }
        if (interactionState instanceof Hovered) {
            return TextFieldAnimationSpecs.getShortSpec();
        }
        if (interactionState instanceof Dragged) {
            return TextFieldAnimationSpecs.getLongSpec();
        }
        if (interactionState instanceof Focused) {
            return TextFieldAnimationSpecs.getShortSpec();
        }
        return null;
    }
}
