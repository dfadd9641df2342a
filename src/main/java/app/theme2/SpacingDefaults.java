/*
 * Each call creates a new snapshot-backed float state starting at 0, never a shared one.
 */
package app.theme2;

import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.MutableFloatState;

public abstract class SpacingDefaults {
    public static final MutableFloatState zeroSpacing() {
        return PrimitiveSnapshotStateKt.mutableFloatStateOf((float) 0);
    }
}
